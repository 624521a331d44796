package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnViewAttachListener;
import app.feed.cards.FeedCard;

/**
 * Base for card bindings driven by a feed card and a view-attach listener. It has no view fields,
 * so subclasses hold their own views.
 */
public abstract class SectionBinding extends ViewDataBinding {
    @Bindable
    public FeedCard section;
    @Bindable
    public OnViewAttachListener interestListener;

    public SectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations should mark the section dirty so the card's list is rebound.
     */
    public abstract void setSection(@Nullable FeedCard section);

    public abstract void setInterestListener(@Nullable OnViewAttachListener interestListener);
}
