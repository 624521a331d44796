/*
 * Inflates the upcoming-matches layout and gathers its notification section, loading bar and match
 * list into a ViewBinding. inflate looks the views up one by one and returns a binding only when
 * all three are found; otherwise it throws, naming the first missing id.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import master.feed.news.video.R;

public final class UpcomingMatchesBinding implements ViewBinding {
    @NonNull
    public final NotificationSettingBinding notificationLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView upcomingRecyclerView;
    @NonNull
    public final RelativeLayout rootLayout;

    public UpcomingMatchesBinding(@NonNull RelativeLayout root, @NonNull NotificationSettingBinding notificationLayout,
                                   @NonNull ProgressBar progressBar, @NonNull RecyclerView upcomingRecyclerView) {
        this.rootLayout = root;
        this.notificationLayout = notificationLayout;
        this.progressBar = progressBar;
        this.upcomingRecyclerView = upcomingRecyclerView;
    }

    @NonNull
    public static UpcomingMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated with attachToParent false so the view is built detached. It is added to parent
        // afterwards only when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_upcoming_matches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Records which lookup failed. For example, if layoutNoti and pbLoading exist but
        // rvUpcomingMatches does not, id becomes R.id.rvUpcomingMatches and the exception message
        // names that resource.
        int id;
        View layoutNoti = root.findViewById(R.id.layoutNoti);
        if (layoutNoti != null) {
            NotificationSettingBinding notification = NotificationSettingBinding.bind(layoutNoti);
            ProgressBar progressBar = root.findViewById(R.id.pbLoading);
            if (progressBar != null) {
                RecyclerView upcomingRecyclerView = root.findViewById(R.id.rvUpcomingMatches);
                if (upcomingRecyclerView != null) {
                    // The cast assumes the layout's root is a RelativeLayout.
                    return new UpcomingMatchesBinding((RelativeLayout) root, notification, progressBar, upcomingRecyclerView);
                }
                id = R.id.rvUpcomingMatches;
            } else {
                id = R.id.pbLoading;
            }
        } else {
            id = R.id.layoutNoti;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
