/*
 * Binds a layout made of one RelativeLayout container with no variables and no bound expressions.
 * The constructor clears the container's binding tag and calls invalidateAll. executeBindings only
 * clears the dirty flags, so after the first pass hasPendingBindings returns false until
 * invalidateAll is called again.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReelsPlaceholderBinding extends StubBinding  {

    @NonNull
    public final android.widget.RelativeLayout container;

    public long mDirtyFlags = -1L;
    public ReelsPlaceholderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One tagged view: index 0, the root RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only resets the flags under the lock,
        // which is what makes hasPendingBindings turn false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
