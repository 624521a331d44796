/*
 * Holds the matches screen's views, each looked up once by id from the inflated root so that
 * callers can reach them as fields. inflate is the only way in: it inflates the layout with no
 * parent and hands the root LinearLayout to the private constructor.
 */
package app.feed.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import master.feed.news.video.R;

/**
 * View binding of layout activity_matches (the matches screen).
 */
public final class ActivityMatchesBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backBtn;
    @NonNull public final TextView title;
    @NonNull public final TextView refresh;
    @NonNull public final TextView share;
    @NonNull public final TextView whatsappShare;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView noMatches;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final LinearLayout bannerAd;

    private ActivityMatchesBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is absent from the inflated layout, even though
        // these fields are marked NonNull, so each id here must exist in activity_matches.
        backBtn = rootView.findViewById(R.id.backBtn);
        title = rootView.findViewById(R.id.title);
        refresh = rootView.findViewById(R.id.refresh);
        share = rootView.findViewById(R.id.share);
        whatsappShare = rootView.findViewById(R.id.whatsappShare);
        headerLayout = rootView.findViewById(R.id.headerLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        noMatches = rootView.findViewById(R.id.noMatches);
        pbLoading = rootView.findViewById(R.id.pbLoading);
        bannerAd = rootView.findViewById(R.id.bannerAd);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot set to false, the root's layout params from the XML are
        // not applied, and the caller must attach the root itself. The cast requires the layout's
        // root to be a LinearLayout.
        return new ActivityMatchesBinding((LinearLayout) inflater.inflate(R.layout.activity_matches, null, false));
    }
}
