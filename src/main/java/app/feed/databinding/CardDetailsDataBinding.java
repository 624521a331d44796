/*
 * Abstract data-binding base with two bindable variables, a FeedCard and an OnViewDetachListener.
 * Subclasses such as ItemLanguageCardBinding implement both setters: each stores its value,
 * notifies and requests a rebind.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnViewDetachListener;
import app.feed.cards.FeedCard;

public abstract class CardDetailsDataBinding extends ViewDataBinding {

    @Bindable
    public FeedCard mCard;

    @Bindable
    public OnViewDetachListener mDetails;
    public CardDetailsDataBinding(Object component, View root, int variableCount) {
        super(component, root, variableCount);
    }
    public abstract void setCard(@Nullable FeedCard card);
    public abstract void setDetails(@Nullable OnViewDetachListener details);
}
