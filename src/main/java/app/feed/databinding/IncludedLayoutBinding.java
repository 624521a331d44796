package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of a layout included in the post detail page (ContentDetailBinding takes it but keeps
 * none of its views).
 */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Only wraps the view; with no lookups, any included root works and nothing inside it is
     * reachable here.
     */
    public IncludedLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
