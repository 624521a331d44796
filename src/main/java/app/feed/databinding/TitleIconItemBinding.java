/*
 * Binds a layout of a title and an icon through ImageTextBase, without any data variables. The
 * constructor maps the root and the two views, and each binding pass only clears the dirty flag.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media.R;

public class TitleIconItemBinding extends ImageTextBase {

    @Nullable
    public static final android.util.SparseIntArray sViewIds;

    static {
        // Puts the title view in slot 1 and the icon in slot 2. Slot 0, read below as the root
        // LinearLayout, is not filled from this map.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title, 1);
        sViewIds.put(R.id.icon, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TitleIconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }
    private TitleIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the icon first and the title second, the reverse of their slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings reports true from here until
                // executeBindings resets it.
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
        // No view receives a value in this pass; it only resets the flags, so nothing here changes
        // the title or the icon.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces the value
     * with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
