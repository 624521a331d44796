/*
 * Binds a card's item list into a PlayerRankingView placed inside a LinearLayout root.
 * setViewModel stores the card and raises bit 1, while the constructor and invalidateAll raise bit
 * 2. executeBindings takes and clears the bits under the lock. If either bit was set, it passes
 * the card's items to FeedCard.setPlayerRankingView, or passes null when no card is set.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.customview.PlayerRankingView;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

import java.util.List;

public class PlayerRankingBinding2 extends PlayerRankingBinding {

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Pending bits: 1 means a new view model and 2 a full rebind. The value -1 lasts only until
     * the constructor sets 2.
     */
    public long dirtyFlags = -1L;

    public PlayerRankingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root LinearLayout and 1 the ranking view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, null));
    }

    private PlayerRankingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PlayerRankingView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        rankingView.setTag((Object) null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FeedCard viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 3 matches the only id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        List<FeedEntry> playerRankingList;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedCard viewModelItems = mViewModel;
        // Mask 3 covers both bits. Example: right after construction the flags are 2, and 2 & 3 =
        // 2, so the view is bound with whatever card is set at that moment, possibly null. A later
        // setViewModel makes the flags 1, and 1 & 3 = 1, so the new items are bound.
        if ((dirtyFlags & 3) != 0) {
            if (viewModelItems != null) {
                playerRankingList = viewModelItems.getItems();
            } else {
                playerRankingList = null;
            }
        } else {
            playerRankingList = null;
        }
        if ((dirtyFlags & 3) != 0) {
            FeedCard.setPlayerRankingView(rankingView, playerRankingList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every other id returns false, so this binding never takes a listener or a position.
        if (3 == variableId) {
            setViewModel((FeedCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
