package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

/**
 * Base for a section header row bound to a card, its position, its action listener and an anchor
 * view; the subclass keeps its own views.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {
    /**
     * The anchor view is bindable but has no abstract setter here, unlike the other three
     * variables.
     */
    @Bindable
    public View anchorView;
    @Bindable
    public FeedCard section;
    @Bindable
    public Integer position;
    @Bindable
    public OnMatchActionListener sectionActions;

    public SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Every setter must accept null.
     */
    public abstract void setSection(@Nullable FeedCard section);

    public abstract void setSectionActions(@Nullable OnMatchActionListener sectionActions);

    public abstract void setPosition(@Nullable Integer position);
}
