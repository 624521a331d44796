/*
 * Declares the binding contract for a coin header, with name and price text views, a bindable
 * FeedCard item and abstract setters for position and item. CoinHeaderBindingImpl supplies the
 * remaining views.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoinHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    // variables
    @Bindable
    public app.feed.cards.FeedCard mItem;

    /**
     * Stores the two views the subclass maps, after handing the component, root and field count to
     * ViewDataBinding.
     */
    public CoinHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , androidx.appcompat.widget.AppCompatTextView priceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.priceView = priceView;
    }

    // abstract setters

    public abstract void setPosition(@Nullable java.lang.Integer Position);
    public abstract void setItem(@Nullable app.feed.cards.FeedCard Item);
}
