/*
 * Keeps the feed list screen's views: a back button, a title, the RecyclerView of cards, an
 * empty-state text and an overlay frame. inflate builds activity_feeds and the private constructor
 * finds each view once by id, so callers only use inflate, then getRoot and the fields.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import master.feed.news.video.R;

/**
 * View binding of layout activity_feeds.
 */
public final class ActivityFeedsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView feedTitle;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyText;
    @NonNull public final FrameLayout overlayLayout;

    /**
     * Each view must be present in the inflated tree under its id; the lookups run once and are
     * never refreshed.
     */
    private ActivityFeedsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        feedTitle = rootView.findViewById(R.id.feedTitle);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyText = rootView.findViewById(R.id.emptyText);
        overlayLayout = rootView.findViewById(R.id.overlayLayout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityFeedsBinding((LinearLayout) inflater.inflate(R.layout.activity_feeds, null, false));
    }
}
