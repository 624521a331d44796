/*
 * Declares the bindable FeedCard variable for a crypto item list layout and leaves its setter
 * abstract, so the concrete binding decides how a new card triggers a rebind.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CryptoItemsBase extends ViewDataBinding {
    @Bindable
    public app.feed.cards.FeedCard mReels;

    public CryptoItemsBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setReels(@Nullable app.feed.cards.FeedCard Reels);

}
