/*
 * Gives the post page typed handles on its views: the publisher header, caption and image,
 * description, a WebView, the related-posts block, a loading spinner, a two-tab header, and the
 * like, share and WhatsApp actions. inflate creates activity_news_feed_page with no parent, and
 * the private constructor resolves all eighteen child views by id. One inflate call therefore
 * yields a fully wired binding whose getRoot becomes the activity's content.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import master.feed.news.video.R;

/**
 * View binding of layout activity_news_feed_page (the post page).
 */
public final class ActivityNewsFeedPageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    /**
     * A CircleImageView draws its picture clipped to a circle, so the publisher image shows round.
     */
    @NonNull public final CircleImageView publisherImage;
    @NonNull public final TextView publisherName;
    @NonNull public final TextView previousPost;
    @NonNull public final TextView reportPost;
    @NonNull public final TextView captionText;
    @NonNull public final ImageView postImage;
    @NonNull public final TextView descriptionText;
    @NonNull public final WebView webView;
    @NonNull public final TextView relatedTitle;
    /**
     * A LinearLayout rather than a RecyclerView, so it holds its child views directly.
     */
    @NonNull public final LinearLayout relatedLayout;
    @NonNull public final ProgressBar loading;
    @NonNull public final TextView titleText;
    @NonNull public final TextView tabOneText;
    @NonNull public final TextView tabTwoText;
    @NonNull public final TextView tvLikes;
    @NonNull public final TextView shareButton;
    @NonNull public final TextView whatsappButton;

    /**
     * The lookups run once; views added to the tree later are not picked up by these fields.
     */
    private ActivityNewsFeedPageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        publisherImage = rootView.findViewById(R.id.publisherImage);
        publisherName = rootView.findViewById(R.id.publisherName);
        previousPost = rootView.findViewById(R.id.previousPost);
        reportPost = rootView.findViewById(R.id.reportPost);
        captionText = rootView.findViewById(R.id.captionText);
        postImage = rootView.findViewById(R.id.postImage);
        descriptionText = rootView.findViewById(R.id.descriptionText);
        webView = rootView.findViewById(R.id.webView);
        relatedTitle = rootView.findViewById(R.id.relatedTitle);
        relatedLayout = rootView.findViewById(R.id.relatedLayout);
        loading = rootView.findViewById(R.id.loading);
        titleText = rootView.findViewById(R.id.titleText);
        tabOneText = rootView.findViewById(R.id.tabOneText);
        tabTwoText = rootView.findViewById(R.id.tabTwoText);
        tvLikes = rootView.findViewById(R.id.tvLikes);
        shareButton = rootView.findViewById(R.id.shareButton);
        whatsappButton = rootView.findViewById(R.id.whatsappButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsFeedPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes from the XML are dropped; the cast
        // needs the layout's root to be a LinearLayout.
        return new ActivityNewsFeedPageBinding((LinearLayout) inflater.inflate(R.layout.activity_news_feed_page, null, false));
    }
}
