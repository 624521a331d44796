package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.feed.cards.FeedCard;

/**
 * Base for bindings that lay out a card's hashtags in a flexbox. The concrete subclass decides how
 * the card's items fill the layout.
 */
public abstract class HashtagsBinding2 extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout hashtagsLayout;
    @Bindable
    public FeedCard section;

    public HashtagsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            FlexboxLayout hashtagsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hashtagsLayout = hashtagsLayout;
    }

    /**
     * Implementations must flag the section dirty so the flexbox is rebuilt on the next binding
     * pass.
     */
    public abstract void setSection(@Nullable FeedCard section);
}
