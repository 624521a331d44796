/*
 * Abstract data-binding base holding one bindable FeedEntry in mItem. Subclasses implement
 * setItem, and getItem returns the current entry, which is null until one is assigned.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedEntry;

public abstract class ItemDataBinding extends ViewDataBinding {

    @Bindable
    public FeedEntry mItem;
    public ItemDataBinding(Object component, View root, int variableCount) {
        super(component, root, variableCount);
    }
    public abstract void setItem(@Nullable FeedEntry item);

    @Nullable
    public FeedEntry getItem() {
        return mItem;
    }
}
