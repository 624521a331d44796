/*
 * Holds the podcast player screen's views: artwork, title and publisher, play and pause buttons, a
 * likes count, a duration, play and mute icons, a report button and a close button. inflate
 * creates activity_podcast_player and the private constructor finds all eleven views once by id.
 * The screen then works through these fields and sets getRoot as its content.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import master.feed.news.video.R;

/**
 * View binding of layout activity_podcast_player.
 */
public final class ActivityPodcastPlayerBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The controls here are typed as TextView, so only TextView methods are reachable on them
     * without a cast.
     */
    @NonNull public final TextView closeButton;
    @NonNull public final ImageView podcastImage;
    @NonNull public final TextView podcastTitle;
    @NonNull public final TextView publisherName;
    @NonNull public final TextView playButton;
    @NonNull public final TextView pauseButton;
    @NonNull public final TextView tvLikes;
    @NonNull public final TextView durationView;
    @NonNull public final TextView playIcon;
    @NonNull public final TextView muteIcon;
    @NonNull public final TextView reportButton;

    private ActivityPodcastPlayerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.closeButton);
        podcastImage = rootView.findViewById(R.id.podcastImage);
        podcastTitle = rootView.findViewById(R.id.podcastTitle);
        publisherName = rootView.findViewById(R.id.publisherName);
        playButton = rootView.findViewById(R.id.playButton);
        pauseButton = rootView.findViewById(R.id.pauseButton);
        tvLikes = rootView.findViewById(R.id.tvLikes);
        durationView = rootView.findViewById(R.id.durationView);
        playIcon = rootView.findViewById(R.id.playIcon);
        muteIcon = rootView.findViewById(R.id.muteIcon);
        reportButton = rootView.findViewById(R.id.reportButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached with a null parent, so the root's own layout_* attributes are not
        // applied; its root element must be a LinearLayout for the cast.
        return new ActivityPodcastPlayerBinding((LinearLayout) inflater.inflate(R.layout.activity_podcast_player, null, false));
    }
}
