/*
 * Holds references to the views of a news feed screen rooted in a RelativeLayout, using view
 * binding with no data binding. The constructor stores whatever views it is given, and getRoot
 * returns the root so the caller can attach the screen.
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

public final class NewsFeedBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order, and titleText and subtitleText share a type, so a
     * caller that swaps them still compiles.
     */
    public NewsFeedBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout content, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.icon = icon;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
