/*
 * Shared click listener with the same behavior as ActionClickListener: it calls onDismiss on
 * NewsPrefs.Companion.getFeedAd() when that is non-null, otherwise nothing happens.
 */
package app.crypto.alert;

import android.view.View;

import app.ads.NewsPrefs;
import app.feed.listeners2.Dismissable;

public final class SecondaryClickListener implements View.OnClickListener {
    public static final SecondaryClickListener INSTANCE = new SecondaryClickListener();

    @Override
    public final void onClick(View view) {
        Dismissable dismissable = NewsPrefs.Companion.getFeedAd();
        if (dismissable != null) {
            dismissable.onDismiss();
        }
    }
}
