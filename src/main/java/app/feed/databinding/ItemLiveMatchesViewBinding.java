/*
 * Binds a layout whose only bound view is its LinearLayout root. It holds no variables, so
 * executeBindings has nothing to apply and only clears the flag. Bit 0x1, set at construction and
 * by invalidateAll, makes hasPendingBindings report true until that clear happens.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemLiveMatchesViewBinding extends EmptyBaseBinding {

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ItemLiveMatchesViewBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // One slot with no id map: slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemLiveMatchesViewBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
