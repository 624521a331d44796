/*
 * Abstract data-binding base holding one bindable FeedCard. Subclasses such as
 * ItemFeedVideosHorizontalCardBinding implement setItem to store the card and schedule a rebind.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

public abstract class VideoItemBinding extends ViewDataBinding {

    @Bindable
    public FeedCard mItem;

    public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FeedCard item);

}
