/*
 * Applies a fixed font to one text view. The constructor maps the root view as the label and calls
 * invalidateAll, and the resulting executeBindings pass calls FeedCard.setFontFamily with
 * roboto_regular. The layout has no variables, so only a full invalidate sets the single dirty bit
 * 0x1.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import master.feed.news.video.R;

public class FontTextBinding extends FontTextBase  {

    public long mDirtyFlags = -1L;
    public FontTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the super argument list because label is a final field set
        // by the base constructor; index 0 is the root view itself.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.label.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass the flags are 0, so the font is applied again only after another
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            app.feed.cards.FeedCard.setFontFamily(this.label, R.font.roboto_regular);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
