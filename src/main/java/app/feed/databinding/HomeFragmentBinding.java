/*
 * Holds direct references to the views of a home screen layout and exposes the root through
 * ViewBinding. The root is a RelativeLayout holding an action button, an image, two progress bars,
 * a recycler list and title and subtitle texts. There are no bindable variables or rebinding
 * logic, so callers change the views directly.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HomeFragmentBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Every view is required and stored in a final field, so the object is complete once
     * constructed and its references never change.
     */
    public HomeFragmentBinding(@NonNull final RelativeLayout root,
        @NonNull final AppCompatButton actionButton,
        @NonNull final AppCompatImageView imageView,
        @NonNull final ProgressBar progressBar,
        @NonNull final ProgressBar loadingIndicator,
        @NonNull final RecyclerView recyclerView,
        @NonNull final AppCompatTextView titleView,
        @NonNull final AppCompatTextView subtitleView) {
        this.root = root;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.loadingIndicator = loadingIndicator;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the same RelativeLayout held in root, typed as View to satisfy the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
