/*
 * Abstract data-binding base holding one bindable FeedCard in mItem; concrete subclasses must
 * implement setItem to accept a new card or null.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

public abstract class CardDataBinding extends ViewDataBinding {
    @Bindable
    public FeedCard mItem;
    public CardDataBinding(Object component, View root, int variableCount) {
        super(component, root, variableCount);
    }
    public abstract void setItem(@Nullable FeedCard Item);
}
