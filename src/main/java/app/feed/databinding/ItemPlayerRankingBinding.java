/*
 * Applies one font to the three text views of a ranking row and binds nothing else. The
 * constructor finds the root, three text views and a circular image view, passes the children to
 * the parent binding and requests a full rebind; executeBindings applies the font only when that
 * full-rebind bit is set, and no setter here ever sets it again.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feed.cards.FeedCard;

import master.feed.news.video.R;

public class ItemPlayerRankingBinding extends ItemPlayerRankingBinding2  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivPlayerImage is located by id into slot 4; slots 1 to 3 hold the text views and slot 0
        // the root.
        sViewsWithIds.put(master.feed.news.video.R.id.ivPlayerImage, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemPlayerRankingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three text views and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemPlayerRankingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image view at slot 4 is not among the views whose tags are cleared.
        this.tvName.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-rebind bit 0x1.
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
            // Every id is reported as set, though nothing is stored.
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
            int fontFamily = 0;
            // Only invalidateAll sets bit 0x1, so only the pass after it changes any view; other
            // passes find no bits and do nothing.
            if ((dirtyFlags & 0x1L) != 0) {

                    fontFamily = R.font.roboto_regular;
            }
        if ((dirtyFlags & 0x1L) != 0) {
            FeedCard.setFontFamily(this.tvName, fontFamily);
            FeedCard.setFontFamily(this.tvSubtitle, fontFamily);
            FeedCard.setFontFamily(this.tvTime, fontFamily);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
