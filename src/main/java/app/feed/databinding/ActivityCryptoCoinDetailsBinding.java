/*
 * Holds direct references to the coin detail screen's views: back button, title, watch icon,
 * pull-to-refresh wrapper, price chart, interval row and card list. inflate builds the layout,
 * then the private constructor looks up each view once by id. getRoot returns the LinearLayout the
 * screen sets as its content, and the screen reaches its views through these fields without
 * searching the tree again.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.LineChart;
import master.feed.news.video.R;

/**
 * View binding of layout activity_crypto_coin_details.
 */
public final class ActivityCryptoCoinDetailsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backBtn;
    @NonNull public final TextView title;
    @NonNull public final ImageView watchIcon;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final LineChart chart;
    @NonNull public final LinearLayout intervals;
    @NonNull public final RecyclerView rvCards;

    /**
     * Each field is found here once, by id, within rootView's tree, so the layout must hold a view
     * under every one of these ids.
     */
    private ActivityCryptoCoinDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backBtn = rootView.findViewById(R.id.backBtn);
        title = rootView.findViewById(R.id.title);
        watchIcon = rootView.findViewById(R.id.watchIcon);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        chart = rootView.findViewById(R.id.chart);
        intervals = rootView.findViewById(R.id.intervals);
        rvCards = rootView.findViewById(R.id.rvCards);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCryptoCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout_* attributes are not
        // applied; the cast needs the layout's root element to be a LinearLayout.
        return new ActivityCryptoCoinDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_crypto_coin_details, null, false));
    }
}
