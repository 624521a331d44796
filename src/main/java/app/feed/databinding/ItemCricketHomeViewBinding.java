/*
 * Data binding for a layout whose only mapped view is a root LinearLayout and which binds no
 * variables. Construction maps that view, clears its tag and requests a rebind. executeBindings
 * only clears the dirty flag, because there is nothing to write to the views.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemCricketHomeViewBinding extends LinearLayoutDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 and is replaced by 1 in the constructor's invalidateAll. executeBindings resets
     * it to 0, after which hasPendingBindings is false until invalidateAll runs again.
     */
    public long dirtyFlags = -1L;

    public ItemCricketHomeViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view from the layout; index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCricketHomeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
