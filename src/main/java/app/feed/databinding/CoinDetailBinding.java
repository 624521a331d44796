/*
 * Declares the binding contract for a coin detail card. It holds eleven views: a card, avatar and
 * icon images, name, symbol, price, change, volume, market cap and rank texts, and a divider. It
 * also holds a bindable position, a swipe listener and a FeedCard item. Only these holders are
 * defined here; a concrete subclass maps the views and implements the three abstract setters.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CoinDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final CircleImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView symbolView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView changeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView volumeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView marketCapView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rankView;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    public java.lang.Integer mPosition;
    /**
     * Holds an OnSwipeListener and is paired with the abstract setAlert.
     */
    @Bindable
    public app.feed.listeners2.OnSwipeListener mAlert;
    @Bindable
    public app.feed.cards.FeedCard mItem;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores each view
     * in the order given. All eleven fields are final and annotated non-null, so callers must
     * supply every view, and the references cannot change after construction.
     */
    public CoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , CircleImageView avatarView
        , CircleImageView iconView
        , androidx.appcompat.widget.AppCompatTextView nameView
        , androidx.appcompat.widget.AppCompatTextView symbolView
        , androidx.appcompat.widget.AppCompatTextView priceView
        , androidx.appcompat.widget.AppCompatTextView changeView
        , androidx.appcompat.widget.AppCompatTextView volumeView
        , androidx.appcompat.widget.AppCompatTextView marketCapView
        , androidx.appcompat.widget.AppCompatTextView rankView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.symbolView = symbolView;
        this.priceView = priceView;
        this.changeView = changeView;
        this.volumeView = volumeView;
        this.marketCapView = marketCapView;
        this.rankView = rankView;
        this.divider = divider;
    }

    // abstract setters

    public abstract void setPosition(@Nullable java.lang.Integer Position);
    /**
     * Every setter takes a nullable value, so an implementation has to handle a missing position,
     * listener or item.
     */
    public abstract void setAlert(@Nullable app.feed.listeners2.OnSwipeListener Alert);
    public abstract void setItem(@Nullable app.feed.cards.FeedCard Item);
}
