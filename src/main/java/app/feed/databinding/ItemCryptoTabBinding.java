/*
 * Data binding for one crypto tab. setTab, or setVariable with id 13, stores the entry and marks
 * it dirty. The framework later calls executeBindings, which writes the entry's value as the label
 * text and picks a bold or normal typeface from its selected flag. mDirtyFlags, guarded by the
 * binding's lock, carries what changed between those two steps.
 */
package app.feed.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.cards.FeedEntry;

/**
 * One tab of a crypto card (item_crypto_tab): the tab's name, in bold while it is selected, bound
 * to the tab's entry (variable 13).
 */
public class ItemCryptoTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView label;
    @Nullable
    public FeedEntry mTab;
    /** 0x1 tab, 0x2 full rebind. */
    public long mDirtyFlags = -1L;

    public ItemCryptoTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two bound views by their binding tags, the root layout
        // at index 0 and the label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemCryptoTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers from the views; setRootTag then ties this
        // binding to root.
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag rather than ORing it, so any pending bits are replaced by the
            // full-rebind bit, which executeBindings handles the same way as a tab change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable 13, the tab, is handled; any other id returns false so the caller knows
        // nothing was set.
        if (13 == variableId) {
            setTab((FeedEntry) variable);
            return true;
        }
        return false;
    }

    public void setTab(@Nullable FeedEntry tab) {
        this.mTab = tab;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setTab that arrives during binding sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedEntry tab = mTab;
        // Example: after setTab the flags are 0x1, and 0x3 & 0x1 is nonzero, so text and typeface
        // both update; a selected tab shows bold, and a null tab gets null text in normal weight.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, tab != null ? tab.getValue() : null);
            this.label.setTypeface(null, tab != null && tab.getSelected() ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
