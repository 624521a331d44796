/*
 * Declares a binding with no view fields and a single bindable FeedCard of posts. The card is set
 * through the abstract setPosts, which TrendingPostsBindingImpl turns into a list update.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TrendingPostsBinding extends ViewDataBinding {

    // variables
    @Bindable
    public app.feed.cards.FeedCard mPosts;

    public TrendingPostsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // abstract setters

    public abstract void setPosts(@Nullable app.feed.cards.FeedCard Posts);
}
