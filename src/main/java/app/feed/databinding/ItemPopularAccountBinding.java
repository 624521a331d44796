/*
 * Binds one popular account's view. The constructor maps the three views and calls invalidateAll,
 * which marks a full rebind, while setItem marks only the item bit. executeBindings takes the
 * flags and clears them under the lock. It then copies the entry's picture and name into the
 * views, and on a full rebind only it also sets the name's font.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import de.hdodenhof.circleimageview.CircleImageView;
import master.feed.news.video.R;

/**
 * One account of the popular-accounts card (item_popular_account): the publisher's picture and
 * name, bound to the account's entry (variable 7) at its position (12).
 */
public class ItemPopularAccountBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @Nullable
    public FeedEntry mItem;
    @Nullable
    public Integer mPosition;
    /** 0x1 item, 0x2 full rebind. */
    public long mDirtyFlags = -1L;

    public ItemPopularAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 3 fills an array with the root and its two child views,
        // which the private constructor reads at indexes 0 to 2, so the order and the casts there
        // must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemPopularAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Starting with the full-rebind flag makes the first executeBindings set the picture, the
        // name and the font together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the flag rather than OR-ing it drops an item bit already set, but 0x2
            // alone still passes the 0x3 test in executeBindings, so the item is bound anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either set bit, item (0x1) or full (0x2), counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 7 goes through setItem so that its dirty bit and rebind request happen. Id 12 only
        // stores the position and requests no rebind. Any other id returns false, meaning it was
        // not handled.
        if (7 == variableId) {
            setItem((FeedEntry) variable);
        } else if (12 == variableId) {
            this.mPosition = (Integer) variable;
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable FeedEntry item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a setItem that arrives during the bind sets
            // a fresh bit, and the next pass handles it.
            mDirtyFlags = 0;
        }
        FeedEntry item = mItem;
        // With mask 0x3, either a setItem alone (0x1) or an invalidateAll (0x2) refreshes the
        // picture and the name. A null entry passes null to both.
        if ((dirtyFlags & 0x3L) != 0) {
            FeedEntry.setImage(this.avatarImage, item != null ? item.getPublisherProfilePic() : null);
            TextViewBindingAdapter.setText(this.nameText, item != null ? item.getPublisherName() : null);
        }
        // The font changes only on a full rebind, so flags of 0x1 skip this step.
        if ((dirtyFlags & 0x2L) != 0) {
            FeedCard.setFontFamily(this.nameText, R.font.roboto_regular);
        }
    }
}
