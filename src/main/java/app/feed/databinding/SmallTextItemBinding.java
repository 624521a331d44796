/*
 * Abstract binding for a single AppCompatTextView item that shows an Interest. Like the card
 * bindings, it takes a position, an item and a listener, here an OnItemTouchListener, each set
 * through an abstract setter a subclass implements.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnItemTouchListener;
import app.model.Interest;

public abstract class SmallTextItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView rootText;

    /**
     * All three inputs are nullable. mPosition is an Integer, so it stays null until setPosition
     * gives it a value.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public Interest mItem;
    @Bindable
    public OnItemTouchListener mListener;

    /**
     * Only the text view is stored. The root and local field count go straight to ViewDataBinding.
     */
    public SmallTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView rootText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootText = rootText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setItem(@Nullable Interest item);

    public abstract void setListener(@Nullable OnItemTouchListener listener);
}
