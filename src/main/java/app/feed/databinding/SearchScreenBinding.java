/*
 * Holds references to the views of a search screen, all supplied ready-made to the constructor;
 * getRoot returns the RelativeLayout passed first.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding with no inflate or bind factory here, so whoever builds it must find
 * every view first.
 */
public final class SearchScreenBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Assigned from the resultRecycler argument, while recyclerView gets trendingRecycler.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Arguments are positional and two share the RecyclerView type, so swapping trendingRecycler
     * and resultRecycler compiles but exchanges recyclerView and secondRecyclerView.
     */
    public SearchScreenBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView back,
                                @NonNull TextView title, @NonNull ProgressBar progress,
                                @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView trendingRecycler,
                                @NonNull RecyclerView resultRecycler, @NonNull EditText editText,
                                @NonNull FrameLayout content) {
        this.rootLayout = root;
        this.backButton = back;
        this.titleText = title;
        this.progressBar = progress;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = trendingRecycler;
        this.secondRecyclerView = resultRecycler;
        this.searchInput = editText;
        this.contentFrame = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
