/*
 * Shared click listener that calls AudioPlaybackHub.INSTANCE.setEnabled(true) on every click,
 * ignoring the clicked view.
 */
package app.ads;

import android.view.View;

public final class EnableClickListener implements View.OnClickListener {
    public static final EnableClickListener INSTANCE = new EnableClickListener();

    @Override
    public final void onClick(View view) {
        AudioPlaybackHub.INSTANCE.setEnabled(true);
    }
}
