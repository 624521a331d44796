/*
 * Binds a FeedCard's entries to a RecyclerView of trending posts. setPosts stores the card, sets
 * bit 0x1 and requests a rebind, while the constructor and invalidateAll set the full-refresh bit
 * 0x2. executeBindings hands the card's item list to setTrendingPosts whenever either bit is set.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrendingPostsBindingImpl extends TrendingPostsBinding  {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView postsView;

    public TrendingPostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one bound view, so the array has a single slot, which holds postsView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private TrendingPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.postsView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.postsView.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 3: posts
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPosts((app.feed.cards.FeedCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosts(@Nullable app.feed.cards.FeedCard Posts) {
        this.mPosts = Posts;
        synchronized(this) {
            // There is no equality check, so setting the same card again still pushes its list on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together under the lock keeps a setPosts call that
        // overlaps this pass from being lost; its bit stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.feed.cards.FeedCard posts = mPosts;
        java.util.List<app.feed.cards.FeedEntry> postsItems = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null card passes a null list to setTrendingPosts instead of skipping the call.
                if (posts != null) {
                    // read posts.items
                    postsItems = posts.getItems();
                }
        }
        // Both checks use mask 0x3, so a posts change and a full refresh do the same work.
        if ((dirtyFlags & 0x3L) != 0) {

            app.feed.cards.FeedCard.setTrendingPosts(this.postsView, postsItems);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): posts
        flag 1 (0x2L): null
    flag mapping end*/
}
