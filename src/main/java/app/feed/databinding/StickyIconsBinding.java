package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import master.feed.news.video.R;

public final class StickyIconsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView iconsView;

    public StickyIconsBinding(@NonNull LinearLayout root, @NonNull RecyclerView iconsView) {
        this.root = root;
        this.iconsView = iconsView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StickyIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching and then adds the root itself when attachToParent is true. In
        // that case parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_sticky_icons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView iconsView = (RecyclerView) root.findViewById(R.id.rvIcons);
        // A layout without the rvIcons view fails immediately with a NullPointerException that
        // names the missing resource.
        if (iconsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    root.getResources().getResourceName(R.id.rvIcons)));
        }
        return new StickyIconsBinding((LinearLayout) root, iconsView);
    }
}
