/*
 * Wraps a live-matches view that is already inflated. bind casts the view to LinearLayout, and the
 * constructor finds the title, the view-all link and the list by id. It also wraps the included
 * notification-setting layout in that layout's own binding.
 */
package app.feed.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.feed.databinding.NotificationSettingBinding;
import master.feed.news.video.R;

/**
 * View binding of layout live_matches_view (the live-matches strip of the feed).
 */
public final class LiveMatchesViewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout liveMatchLayout;
    @NonNull public final TextView liveMatchUpdatesTitle;
    @NonNull public final TextView viewAll;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final NotificationSettingBinding layoutNoti;

    private LiveMatchesViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The root itself serves as the live-match layout, so both fields point to one view.
        liveMatchLayout = rootView;
        liveMatchUpdatesTitle = rootView.findViewById(R.id.liveMatchUpdatesTitle);
        viewAll = rootView.findViewById(R.id.viewAll);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The included layout is bound through its own bind method, so its views are reached
        // through NotificationSettingBinding rather than through this class.
        layoutNoti = NotificationSettingBinding.bind(rootView.findViewById(R.id.layoutNoti));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveMatchesViewBinding bind(@NonNull View rootView) {
        return new LiveMatchesViewBinding((LinearLayout) rootView);
    }
}
