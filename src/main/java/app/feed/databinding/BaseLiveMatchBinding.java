/*
 * Abstract data-binding base for a card layout built from a CardView, two CircleImageViews, seven
 * text views and a divider, with three bindable inputs: a swipe listener, a FeedCard and a
 * position. The views are fixed at construction, and subclasses supply the three setters that
 * decide how those inputs reach the views.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;
import app.feed.listeners2.OnSwipeListener;

public abstract class BaseLiveMatchBinding extends ViewDataBinding {

    @Bindable
    public OnSwipeListener mChannel;
    @Bindable
    public FeedCard mItem;
    @Bindable
    public Integer mPosition;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @NonNull
    public final View divider;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sourceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView viewsText;
    public BaseLiveMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView, de.hdodenhof.circleimageview.CircleImageView avatarImage, de.hdodenhof.circleimageview.CircleImageView logoImage, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView dateText, androidx.appcompat.widget.AppCompatTextView sourceText, androidx.appcompat.widget.AppCompatTextView timeText, androidx.appcompat.widget.AppCompatTextView countText, androidx.appcompat.widget.AppCompatTextView viewsText, View divider
    ) {
        // Subclasses must pass views in this parameter order (card view, the two images, the seven
        // texts, then the divider), and each one is assigned once to its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.countText = countText;
        this.viewsText = viewsText;
        this.divider = divider;
    }

    public abstract void setChannel(@Nullable OnSwipeListener Channel);

    public abstract void setItem(@Nullable FeedCard Item);

    public abstract void setPosition(@Nullable Integer Position);

}
