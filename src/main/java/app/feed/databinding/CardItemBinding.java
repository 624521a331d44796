/*
 * Abstract binding for a tab card. It keeps the CardView and its title TextView and exposes three
 * bindable inputs: a position, a FeedEntry and an OnTabClickListener. Each input is set through an
 * abstract setter that a subclass implements.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnTabClickListener;
import app.feed.cards.FeedEntry;

public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    /**
     * mPosition is an Integer, not an int, so a position that has never been set stays null rather
     * than 0. Every setter accepts null.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public FeedEntry mItem;
    @Bindable
    public OnTabClickListener mListener;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView cardView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable FeedEntry item);

    public abstract void setListener(@Nullable OnTabClickListener listener);
}
