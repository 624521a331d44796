/*
 * Abstract data-binding base for an item row. It has three bindable variables (a FeedEntry, an
 * OnItemClickListener and an Integer index) plus a title text view supplied by the subclass
 * constructor; subclasses implement the three setters.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnItemClickListener;
import app.feed.cards.FeedEntry;

public abstract class ItemDetailDataBinding extends ViewDataBinding {

    @Bindable
    public FeedEntry mItem;
    @Bindable
    public OnItemClickListener mDetail;
    /**
     * Boxed, so it can be null when no position has been bound.
     */
    @Bindable
    public Integer mIndex;

    @NonNull
    public final AppCompatTextView titleText;

    public ItemDetailDataBinding(Object bindingComponent, View root, int localFieldCount,
                                    AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
    }

    public abstract void setItem(@Nullable FeedEntry Item);

    public abstract void setDetail(@Nullable OnItemClickListener Detail);

    public abstract void setIndex(@Nullable Integer index);
}
