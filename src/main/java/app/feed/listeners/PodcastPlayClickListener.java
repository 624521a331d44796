/*
 * Shared click listener that tells the AudioPlaybackHub singleton to start playback, whichever
 * view was clicked.
 */
package app.feed.listeners;

import android.view.View;

import app.ads.AudioPlaybackHub;

public final class PodcastPlayClickListener implements View.OnClickListener {

    public static final PodcastPlayClickListener INSTANCE = new PodcastPlayClickListener();

    /**
     * The view argument is unused, so one instance can serve any play control.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioPlaybackHub.INSTANCE.setPlaying(true);
    }
}
