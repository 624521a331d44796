/*
 * Abstract data-binding base with no views of its own and a single bindable FeedCard item, set
 * through the abstract setItem that subclasses implement.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.feed.cards.FeedCard;

public abstract class SimpleBaseBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public FeedCard mItem;

    public SimpleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable FeedCard item);
}
