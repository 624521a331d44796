/*
 * Data binding for a single-TextView row whose only effect is applying one font resource to that
 * view. mapBindings finds the view and its tag is cleared. Bit 0x1, set at construction and by
 * invalidateAll, makes the next executeBindings call FeedCard.setFontFamily. There are no
 * variables: setVariable changes nothing, and no field change triggers a rebind.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import master.feed.news.video.R;

public class ListItemStateCovidTrackerBinding extends BasePlainBinding {

    @NonNull
    public final android.widget.TextView titleText;

    public ListItemStateCovidTrackerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0
        );
        // The binding array has one slot and only slot 0 is used, so the array is not stored.
        this.titleText = (android.widget.TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0];
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, and a later invalidateAll sets 0x1 again
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTextTypeface = 0;
        if ((dirtyFlags & 0x1L) != 0) {

            titleTextTypeface = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.titleText, titleTextTypeface);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
