/*
 * Holds direct references to the views of a post detail screen whose root is a RelativeLayout,
 * using view binding with no data binding. inflate builds the tree from
 * activity_post_native_detail with no parent and looks up each view by id. It passes them by
 * position to the constructor, then fills the two mutable fields the constructor does not take.
 * getRoot returns the inflated RelativeLayout for the caller to attach. Nothing is rebound after
 * construction; the binding only keeps the references it was given.
 */
package app.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import master.feed.news.video.R;

/**
 * As a ViewBinding it only has to supply getRoot; there is no dirty tracking, and each field keeps
 * the view found at inflate time.
 */
public final class DetailFormBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final RecyclerView bottomList;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView footnoteText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView headingText;

    @NonNull
    public final AppCompatImageView headingIcon;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView topList;

    @NonNull
    public final CardView tagCard;

    @NonNull
    public final AppCompatImageView valueIcon;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final FlexboxLayout tagFlow;

    @NonNull
    public final AppCompatTextView helperText;

    /** The share icon and the likes count of the native post page (set by inflate). */
    public AppCompatImageView shareIcon;

    public AppCompatTextView tvLikes;

    /**
     * Arguments are matched by position, and many share a type. For example, firstLabel and
     * secondLabel are both AppCompatTextView, and swapping them compiles without error.
     */
    public DetailFormBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull AppCompatImageView backIcon,
            @NonNull LinearLayout bodyLayout, @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatTextView titleText, @NonNull CardView tagCard,
            @NonNull EditText searchInput, @NonNull FlexboxLayout tagFlow,
            @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
            @NonNull AppCompatImageView firstIcon, @NonNull CircleImageView avatar,
            @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView footerText,
            @NonNull LinearLayout actionLayout, @NonNull ProgressBar loadingBar,
            @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView helperText,
            @NonNull LinearLayout listLayout, @NonNull LinearLayout extraLayout,
            @NonNull RecyclerView topList, @NonNull RecyclerView bottomList,
            @NonNull ScrollView scrollView, @NonNull AppCompatTextView headingText,
            @NonNull AppCompatImageView headingIcon, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatImageView valueIcon, @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView footnoteText,
            @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatTextView badgeText,
            @NonNull AppCompatImageView endIcon, @NonNull CircleImageView trailingAvatar) {
        // Assignment only: the constructor does no lookup or check, so whatever the caller passes,
        // including null, is stored as is.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.backIcon = backIcon;
        this.bodyLayout = bodyLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.tagCard = tagCard;
        this.searchInput = searchInput;
        this.tagFlow = tagFlow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstIcon = firstIcon;
        this.avatar = avatar;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.actionLayout = actionLayout;
        this.loadingBar = loadingBar;
        this.actionText = actionText;
        this.helperText = helperText;
        this.listLayout = listLayout;
        this.topList = topList;
        this.bottomList = bottomList;
        this.scrollView = scrollView;
        this.headingText = headingText;
        this.headingIcon = headingIcon;
        this.valueText = valueText;
        this.valueIcon = valueIcon;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footnoteText = footnoteText;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.endIcon = endIcon;
    }

    /**
     * Inflates layout activity_post_native_detail; the views that layout does not hold are null.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false gives a detached tree whose root
        // layout params are not resolved against any parent; the caller must attach getRoot
        // itself.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_post_native_detail, null, false);
        // findViewById returns null when the tree has no view with that id, so a missing view
        // shows up later as a null field, not here. The literal nulls fill the closeIcon, tagFlow,
        // footerLayout, extraLayout, bottomList, badgeIcon, endIcon and trailingAvatar slots.
        DetailFormBinding binding = new DetailFormBinding(root, root.findViewById(R.id.headerLayout),
                root.findViewById(R.id.backIcon), root.findViewById(R.id.bodyLayout), null,
                root.findViewById(R.id.titleText), root.findViewById(R.id.tagCard), root.findViewById(R.id.searchInput),
                null, root.findViewById(R.id.firstLabel), root.findViewById(R.id.secondLabel),
                root.findViewById(R.id.firstIcon), root.findViewById(R.id.avatar), null,
                root.findViewById(R.id.footerText), root.findViewById(R.id.actionLayout), root.findViewById(R.id.loadingBar),
                root.findViewById(R.id.actionText), root.findViewById(R.id.helperText), root.findViewById(R.id.listLayout),
                null, root.findViewById(R.id.topList), null,
                root.findViewById(R.id.scrollView), root.findViewById(R.id.headingText), root.findViewById(R.id.headingIcon),
                root.findViewById(R.id.valueText), root.findViewById(R.id.valueIcon), root.findViewById(R.id.captionText),
                root.findViewById(R.id.hintText), root.findViewById(R.id.footnoteText), null,
                root.findViewById(R.id.badgeText), null, null);
        // Looked up after construction because the constructor has no parameters for these two
        // views.
        binding.shareIcon = root.findViewById(R.id.shareIcon);
        binding.tvLikes = root.findViewById(R.id.tvLikes);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root instance on every call.
        return rootView;
    }

}
