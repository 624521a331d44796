package app.feed.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import master.feed.news.video.R;

/**
 * View binding of layout activity_web (web search): tabLayout holds the trending searches, content
 * the recent ones, filterLayout the search engines, webContainer the search button.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout appBar;
    @NonNull public final ImageView backButton;
    @NonNull public final LinearLayout searchView;
    @NonNull public final EditText searchInput;
    @NonNull public final FrameLayout webContainer;
    @NonNull public final LinearLayout filterLayout;
    @NonNull public final TextView googleFilter;
    @NonNull public final TextView bingFilter;
    @NonNull public final LinearLayout tabLayout;
    @NonNull public final LinearLayout content;
    @NonNull public final WebView webView;

    private ActivityWebBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        appBar = rootView.findViewById(R.id.appBar);
        backButton = rootView.findViewById(R.id.backButton);
        searchView = rootView.findViewById(R.id.searchView);
        searchInput = rootView.findViewById(R.id.searchInput);
        webContainer = rootView.findViewById(R.id.webContainer);
        filterLayout = rootView.findViewById(R.id.filterLayout);
        googleFilter = rootView.findViewById(R.id.googleFilter);
        bingFilter = rootView.findViewById(R.id.bingFilter);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        content = rootView.findViewById(R.id.content);
        webView = rootView.findViewById(R.id.webView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityWebBinding((LinearLayout) inflater.inflate(R.layout.activity_web, null, false));
    }
}
