/*
 * Declares the abstract base of a data-binding class for an author card. It holds the title,
 * avatar, name and stats views and three bindable variables: a tab entry, an item action listener
 * and a position. A concrete subclass implements the setters.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.feed.listeners2.OnItemActionListener;
import app.feed.cards.FeedEntry;

public abstract class AuthorCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final AppCompatTextView statsView;
    @Bindable
    public FeedEntry tab;
    @Bindable
    public OnItemActionListener author;
    @Bindable
    public Integer position;

    /**
     * Receives views that were already mapped from the layout. Only four of them are kept in
     * fields; the card, the progress bar and the stats layout are passed in but not stored.
     */
    public AuthorCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CardView card, AppCompatTextView titleView, CircleImageView avatarView,
                             TextView nameView, ProgressBar statsProgress, RelativeLayout statsLayout,
                             AppCompatTextView statsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.statsView = statsView;
    }

    public abstract void setTab(@Nullable FeedEntry tab);

    public abstract void setAuthor(@Nullable OnItemActionListener author);

    public abstract void setPosition(@Nullable Integer position);
}
