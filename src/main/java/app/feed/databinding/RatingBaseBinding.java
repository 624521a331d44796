/*
 * Abstract data-binding base for a rating row. It keeps rating, name and date text views, a
 * bindable action listener and a position, and subclasses implement setters for the listener, the
 * position and a FeedCard.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class RatingBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateView;
    /**
     * Bindable OnMatchActionListener that layout expressions can reach; setRatingModel accepts
     * null.
     */
    @Bindable
    public OnMatchActionListener mRatingModel;
    @Bindable
    public java.lang.Integer mPosition;

    /**
     * Passes the binding component, root and field count to ViewDataBinding and keeps ratingText,
     * nameView and dateView as final fields.
     */
    public RatingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconView, android.widget.TextView ratingText, android.widget.RatingBar subtitleView, androidx.appcompat.widget.AppCompatTextView nameView, androidx.appcompat.widget.AppCompatTextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingText = ratingText;
        this.nameView = nameView;
        this.dateView = dateView;
    }
    public abstract void setRatingModel(@Nullable OnMatchActionListener ratingModel);
    public abstract void setPosition(@Nullable java.lang.Integer position);
    public abstract void setLiveMatch(@Nullable FeedCard liveMatch);
}
