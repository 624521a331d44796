package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

public class HashtagListBinding extends HashtagsBinding2 {
    @NonNull
    public final LinearLayout root;
    public long dirtyFlags = -1L;

    public HashtagListBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // The mapped array supplies the flexbox argument to the super call, which has to run
        // first. That is why the public constructor maps the layout and delegates with the result.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, null));
    }

    private HashtagListBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (FlexboxLayout) views[1]);
        this.hashtagsLayout.setTag(null);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 0x1 marks the section and 0x2 a full rebind. Starting with 0x2 makes the first
            // pass fill the flexbox even when no section has been set, in which case it passes a
            // null list.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSection(@Nullable FeedCard section) {
        this.section = section;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedCard section = this.section;
        List<FeedEntry> sectionItems = null;

        // Either bit re-reads the items. With a null section the list stays null and is still
        // handed to setHashtagsList.
        if ((dirtyFlags & 0x3L) != 0) {
            if (section != null) {
                // read section.items
                sectionItems = section.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FeedCard.setHashtagsList(this.hashtagsLayout, sectionItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3, the same id setSection notifies, is accepted; any other id returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setSection((FeedCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
