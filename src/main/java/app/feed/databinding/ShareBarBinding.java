/*
 * Binds a share bar layout whose only work is setting a fixed font on the title and subtitle. The
 * constructor resolves six views through mapBindings, using sViewsWithIds for the three found by
 * id instead of by binding tag. It passes five of them to ShareBarBase, keeps the root container,
 * and calls invalidateAll, so the first executeBindings pass applies roboto_regular to both texts.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;

public class ShareBarBinding extends ShareBarBase  {

    /**
     * Maps view ids to slots 3 to 5 of the bindings array, after the tagged root, title and
     * subtitle in slots 0 to 2. R.id.image comes from the androidx.transition R class imported
     * here; the other two ids come from the app's R.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(master.feed.news.video.R.id.share, 4);
        sViewsWithIds.put(master.feed.news.video.R.id.whatsappShare, 5);
    }
    @NonNull
    public final android.widget.LinearLayout container;

    public long mDirtyFlags = -1L;
    public ShareBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated before this() delegates, so the private constructor receives a
        // filled array and can pass views straight to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ShareBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order is 1 title, 3 icon, 2 subtitle, and 4 and 5 the two share icons, so the base
        // argument order does not follow the array order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Binding tags are cleared only on the tagged views at indices 0 to 2.
        this.title.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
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
        // Bit 0x1 is set only by invalidateAll, so the fonts are reapplied only after a full
        // invalidate.
        if ((dirtyFlags & 0x1L) != 0) {
            app.feed.cards.FeedCard.setFontFamily(this.title, master.feed.news.video.R.font.roboto_regular);
            app.feed.cards.FeedCard.setFontFamily(this.subtitle, master.feed.news.video.R.font.roboto_regular);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
