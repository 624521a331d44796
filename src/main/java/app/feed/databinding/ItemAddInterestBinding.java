/*
 * Binds one interest row: it shows the label of the bound Interest in the title view and reports a
 * tap on the row root, with the bound position, to the bound touch listener. Each setter stores
 * its value, sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views that depend on them. Bit 0x8 means a full rebind;
 * it is set at construction and by invalidateAll, and it is the only bit that attaches the
 * listener and sets the font.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnItemTouchListener;
import app.model.Interest;
import app.feed.cards.FeedCard;
import app.ui.click.PositionClickListener;

import master.feed.news.video.R;

public class ItemAddInterestBinding extends ProfileBaseBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids to their slots in the bindings array for slots 2 to 4. Slots 0 and 1, the root
     * and the title, are found through the layout's binding tags, which is why their tags are
     * cleared after lookup.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    /**
     * Bits: 0x1 position, 0x2 item, 0x4 profile, 0x8 full rebind. The constructor replaces the
     * initial -1 with 0x8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    static {
        viewIndexMap = new SparseIntArray();

        viewIndexMap.put(R.id.ll_feed_category, 2);
        viewIndexMap.put(R.id.ivInterest, 3);
        viewIndexMap.put(R.id.ivClose, 4);
    }

    public ItemAddInterestBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private ItemAddInterestBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[4],
                (ImageView) bindings[3],
                (LinearLayout) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Callback id 1 is handed back to onPositionClick. The listener is built once here and
        // attached to the root only during a full rebind.
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int callbackId, View v) {
        // Position and listener are read when the tap happens, so values set after binding are the
        // ones used. With no listener the tap is ignored.
        Integer item1 = this.mPosition;
        OnItemTouchListener profile1 = this.mProfile;
        if (profile1 != null) {
            profile1.onItemTouch(v, item1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable was not handled. A value of
        // the wrong type throws ClassCastException at its cast.
        if (12 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (6 == variableId) {
            setItem((Interest) variable);
            return true;
        } else if (9 == variableId) {
            setProfile((OnItemTouchListener) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(@Nullable Interest item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable OnItemTouchListener profile) {
        this.mProfile = profile;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // No mask in executeBindings tests 0x1, so this bit changes no view; the stored
            // position matters only when a tap is handled.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the same lock the setters use. A change that
        // arrives during this pass therefore keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = null;
        int mediumFont = 0;
        Interest item1 = this.mItem;

        // 0xA means item (0x2) or full rebind (0x8). Example: after only setItem the flags are
        // 0x2; 0x2 & 0xA = 0x2, so the label is reapplied, while 0x2 & 0x8 = 0 leaves the font and
        // listener alone. A null item gives a null title.
        if ((dirtyFlags & 0xAL) != 0L) {
            if (item1 != null) {
                title = item1.getLabel();
            }
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            mediumFont = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
            FeedCard.setFontFamily(this.titleView, mediumFont);
        }
        if ((dirtyFlags & 0xAL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
            // This replaces the flags rather than ORing into them. 0x8 alone is enough because
            // both masks tested in executeBindings include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
