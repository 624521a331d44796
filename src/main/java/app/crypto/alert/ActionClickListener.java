/*
 * Shared click listener that asks NewsPrefs.Companion.getFeedAd() for a Dismissable and calls
 * onDismiss on it; when that returns null the click does nothing.
 */
package app.crypto.alert;

import android.view.View;

import app.ads.NewsPrefs;
import app.feed.listeners2.Dismissable;

public final class ActionClickListener implements View.OnClickListener {
    public static final ActionClickListener INSTANCE = new ActionClickListener();

    @Override
    public final void onClick(View view) {
        Dismissable dismissable = NewsPrefs.Companion.getFeedAd();
        if (dismissable != null) {
            dismissable.onDismiss();
        }
    }
}
