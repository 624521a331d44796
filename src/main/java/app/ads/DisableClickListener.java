/*
 * Shared click listener that calls AudioPlaybackHub.INSTANCE.setEnabled(false) on every click,
 * whatever view was clicked.
 */
package app.ads;

import android.view.View;

public final class DisableClickListener implements View.OnClickListener {
    public static final DisableClickListener INSTANCE = new DisableClickListener();

    @Override
    public final void onClick(View view) {
        AudioPlaybackHub.INSTANCE.setEnabled(false);
    }
}
