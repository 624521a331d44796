/*
 * Holds a row of six player stat text views under a LinearLayout root and has no bound variables.
 * A static id map tells mapBindings which slot each view goes into, and the constructor passes
 * those views to the superclass. executeBindings has nothing to compute and only clears the flag
 * that the constructor and invalidateAll set. hasPendingBindings is therefore true only between
 * one of those calls and the next execution.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import master.feed.news.video.R;

public class PlayerScoreRowBinding extends StatsGridBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so seven
     * slots are requested.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvPlayerName, 1);
        sViewsWithIds.put(R.id.tvPlayerScore, 2);
        sViewsWithIds.put(R.id.tvPlayerBalls, 3);
        sViewsWithIds.put(R.id.tvPlayerFours, 4);
        sViewsWithIds.put(R.id.tvPlayerSixes, 5);
        sViewsWithIds.put(R.id.tvPlayerStrikeRate, 6);
    }

    public PlayerScoreRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PlayerScoreRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // By the map above, the superclass receives the views in the order balls, fours, name,
        // score, sixes, strike rate.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
