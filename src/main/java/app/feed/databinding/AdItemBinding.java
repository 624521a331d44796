/*
 * Declares the data-binding contract for an ad row. It holds the row's container view, a bindable
 * text and abstract setters that AdItemBindingImpl fills in.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    // variables
    @Bindable
    public java.lang.String mText;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding, then keeps
     * the container view that the subclass mapped.
     */
    public AdItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    // abstract setters

    public abstract void setItem(@Nullable app.feed.cards.FeedCard Item);
    public abstract void setText(@Nullable java.lang.String Text);
}
