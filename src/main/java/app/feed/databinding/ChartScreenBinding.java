/*
 * Holds direct references to the views of a chart screen so callers can reach them without
 * lookups. The constructor only assigns views handed to it to final fields, and getRoot returns
 * the outer LinearLayout.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Plain view holder implementing ViewBinding; it does no inflation or view lookup itself, so
 * whoever builds it must supply every reference.
 */
public final class ChartScreenBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Assigned from the constructor's logRecyclerView argument, while recyclerView receives
     * reelRecyclerView; keep that pairing if the argument order changes.
     */
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * This is what getRoot returns, so callers that attach the screen to a parent or content view
     * use this layout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Arguments are positional: title, share, close, subtitle, coordinator and footer go to
     * titleText, shareButton, closeButton, subtitleText, coordinatorLayout and footerText.
     * Swapping two arguments of the same type, such as the three AppCompatImageViews or the
     * TextViews, still compiles but wires the wrong views.
     */
    public ChartScreenBinding(@NonNull LinearLayout linearLayout, @NonNull AppBarLayout toolbar,
                               @NonNull AppCompatImageView backButton, @NonNull LineChart chart, @NonNull LinearLayout container,
                               @NonNull TextView title, @NonNull AppCompatImageView share, @NonNull AppCompatImageView close,
                               @NonNull TextView subtitle, @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar progressBar,
                               @NonNull TextView emptyText, @NonNull SwipeRefreshLayout swipeRefreshLayout,
                               @NonNull RecyclerView reelRecyclerView, @NonNull RecyclerView logRecyclerView,
                               @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull TextView footer,
                               @NonNull ViewPager2 viewPager, @NonNull ProgressBar progress) {
        this.rootLayout = linearLayout;
        this.backButton = backButton;
        this.chart = chart;
        this.container = container;
        this.titleText = title;
        this.shareButton = share;
        this.closeButton = close;
        this.subtitleText = subtitle;
        this.coordinatorLayout = coordinator;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefreshLayout;
        this.recyclerView = reelRecyclerView;
        this.secondRecyclerView = logRecyclerView;
        this.footerText = footer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
