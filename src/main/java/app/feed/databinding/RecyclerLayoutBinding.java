/*
 * View-binding holder that keeps a root LinearLayout, an image, a content layout, two text views,
 * a RelativeLayout and a RecyclerView. All of them are final fields set once by the constructor,
 * and getRoot exposes the root as ViewBinding requires.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView footerText;

    public RecyclerLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull LinearLayout contentLayout, @NonNull TextView emptyText,
            @NonNull LinearLayout headerLayout, @NonNull ProgressBar progressBar, @NonNull RelativeLayout overlayLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.overlayLayout = overlayLayout;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    /**
     * Returns rootView, which is never null because the constructor requires it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
