/*
 * Data binding for a header row: a LinearLayout root with a title text view, an expand icon and a
 * line view. Its only binding applies one font resource to the title. The expand icon and line
 * view are found by resource id through sIdMap, and then all the views go to the superclass. A
 * single bit 0x1, set at construction and by invalidateAll, drives executeBindings.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import master.feed.news.video.R;

public class ItemSearchStickyHeaderBinding extends BaseImageTextBinding {

    /**
     * Maps view resource ids to binding-array slots for views found by id. Here that is slots 2
     * and 3, after the tag-mapped root (0) and title (1).
     */
    @Nullable
    public static final android.util.SparseIntArray sIdMap;
    static {
        sIdMap = new android.util.SparseIntArray();
        sIdMap.put(R.id.expandIcon, 2);
        sIdMap.put(R.id.lineView, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemSearchStickyHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title, 2 the expand icon and 3 the line view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ItemSearchStickyHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The superclass takes the image, the plain view and the text view in that order, which is
        // why the slots are passed as 2, 3, 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the two tag-mapped views have their tags cleared; the two views found through
        // sIdMap are left as they are.
        this.title.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTypeface = 0;
        if ((dirtyFlags & 0x1L) != 0) {

            titleTypeface = R.font.roboto_regular;
        }
        // The title font is applied only on a pass where bit 0x1 was set, which happens at
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            app.feed.cards.FeedCard.setFontFamily(this.title, titleTypeface);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
