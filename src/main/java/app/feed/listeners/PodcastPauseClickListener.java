/*
 * Shared click listener that tells the AudioPlaybackHub singleton to stop playback, whichever view
 * was clicked.
 */
package app.feed.listeners;

import android.view.View;

import app.ads.AudioPlaybackHub;

public final class PodcastPauseClickListener implements View.OnClickListener {

    public static final PodcastPauseClickListener INSTANCE = new PodcastPauseClickListener();

    /**
     * The view argument is unused, so one instance can serve any pause control.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioPlaybackHub.INSTANCE.setPlaying(false);
    }
}
