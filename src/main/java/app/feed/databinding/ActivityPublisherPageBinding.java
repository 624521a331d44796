/*
 * Holds the publisher page's views: back button, round publisher image, name, titleText, a contact
 * text, a loading spinner and the RecyclerView of the publisher's posts. inflate builds
 * activity_publisher_page and the private constructor binds each of the seven views once by id.
 * The page then uses getRoot as its content and these fields for updates.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import master.feed.news.video.R;

/**
 * View binding of layout activity_publisher_page; titleText is the follow button.
 */
public final class ActivityPublisherPageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final CircleImageView publisherImage;
    @NonNull public final TextView publisherName;
    @NonNull public final TextView titleText;
    @NonNull public final TextView contactPublisher;
    @NonNull public final ProgressBar loading;
    @NonNull public final RecyclerView postsList;

    /**
     * Every id must exist under rootView; the fields are final and never looked up again.
     */
    private ActivityPublisherPageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        publisherImage = rootView.findViewById(R.id.publisherImage);
        publisherName = rootView.findViewById(R.id.publisherName);
        titleText = rootView.findViewById(R.id.titleText);
        contactPublisher = rootView.findViewById(R.id.contactPublisher);
        loading = rootView.findViewById(R.id.loading);
        postsList = rootView.findViewById(R.id.postsList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublisherPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container's layout params are applied to the root; the root must
        // be a LinearLayout for the cast.
        return new ActivityPublisherPageBinding((LinearLayout) inflater.inflate(R.layout.activity_publisher_page, null, false));
    }
}
