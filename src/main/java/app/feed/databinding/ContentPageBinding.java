/*
 * View-binding holder for a page with a header and body layout, title and subtitle text, a loading
 * bar, a RecyclerView and several image icons. Every field is final and set once in the
 * constructor, and getRoot exposes the root LinearLayout as the ViewBinding interface requires.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentPageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatImageView topLeftIcon;

    @NonNull
    public final AppCompatImageView topRightIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView actionIcon;

    public ContentPageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView leftImage,
            @NonNull LinearLayout bodyLayout, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout footerLayout, @NonNull TextView titleText, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView listView, @NonNull AppCompatImageView topLeftIcon,
            @NonNull AppCompatImageView topRightIcon, @NonNull TextView subtitleText,
            @NonNull AppCompatImageView actionIcon) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.bodyLayout = bodyLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.loadingBar = loadingBar;
        this.listView = listView;
        this.topLeftIcon = topLeftIcon;
        this.topRightIcon = topRightIcon;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
    }

    /**
     * Returns the LinearLayout passed as rootView, which is never null because the constructor
     * requires it, so callers can attach the whole view tree through this one reference.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
