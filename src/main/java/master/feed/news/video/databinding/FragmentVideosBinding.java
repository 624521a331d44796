/*
 * Wraps a fragment view that is already inflated, with a FrameLayout root, giving typed access to
 * its single video feed view.
 */
package master.feed.news.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.calvetec.newsfeedsdk.customview.VideoFeed;
import master.feed.news.video.R;

/**
 * View binding of layout fragment_videos.
 */
public final class FragmentVideosBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final VideoFeed videoFeed;

    private FragmentVideosBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        videoFeed = rootView.findViewById(R.id.videoFeed);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideosBinding bind(@NonNull View rootView) {
        // bind does not inflate; the fragment passes in the view it created, and a root of another
        // type throws ClassCastException.
        return new FragmentVideosBinding((FrameLayout) rootView);
    }
}
