package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnTabClickListener;
import app.feed.cards.FeedEntry;

/**
 * Base for tab item bindings. It exposes the tab entry, its click listener and its list position
 * as bindable fields. Subclasses store each value and schedule a rebind.
 */
public abstract class TabBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    public FeedEntry tab;
    @Bindable
    public OnTabClickListener tabListener;
    @Bindable
    public Integer position;

    public TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * Subclasses must store the value, mark it dirty and request a rebind. Assigning the field
     * directly refreshes nothing.
     */
    public abstract void setTab(@Nullable FeedEntry tab);

    public abstract void setTabListener(@Nullable OnTabClickListener tabListener);

    public abstract void setPosition(@Nullable Integer position);
}
