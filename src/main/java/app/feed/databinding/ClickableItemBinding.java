package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class ClickableItemBinding extends SectionHeaderBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public final View.OnClickListener clickListener;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView statsView;
    /**
     * Bit set of pending changes: 0x1 section, 0x2 position, 0x4 section actions and 0x10 a full
     * rebind. The setters and executeBindings share it, so it is only read or written while
     * holding the object lock.
     */
    public long dirtyFlags = -1L;

    public ClickableItemBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        super(bindings, root, 0);
        // Finds the three tagged views in the layout: slot 0 is the root, slot 1 the title and
        // slot 2 the stats view.
        Object[] views = ViewDataBinding.mapBindings(bindings, root, 3, null, null);
        this.root = (LinearLayout) views[0];
        this.root.setTag(null);
        this.titleView = (AppCompatTextView) views[1];
        this.titleView.setTag(null);
        this.statsView = (AppCompatTextView) views[2];
        this.statsView.setTag(null);
        setRootTag(root);
        // Click id 1 is the only click id, and this listener is attached to the stats view in
        // executeBindings.
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Starts with only the full-rebind bit. Because 0x10 is part of the 0x11 mask, the
            // first pass sets the fonts and the click listener and also fills the text.
            dirtyFlags = 0x10L;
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
    public void setSectionActions(@Nullable OnMatchActionListener sectionActions) {
        this.sectionActions = sectionActions;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x2 is not tested by any branch of executeBindings, and neither is the actions
            // bit 0x4. Both values only matter when onPositionClick reads them.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
        int statsVisibility = 0;
        boolean sectionSideTextNull = false;
        String sectionSideText = null;
        List<FeedEntry> sectionItems = null;
        String statsVisibilitySectionItemsId = null;

        // Mask 0x11 means a section change or a full rebind. Example: with setSection called right
        // after construction the bits are 0x11, so both the text branch and the font branch run. A
        // later setSection alone gives 0x1, so only the text and visibility are updated.
        if ((dirtyFlags & 0x11L) != 0) {
            if (section != null) {
                // read section.sideText
                sectionSideText = section.getSideText();
                // read section.items
                sectionItems = section.getItems();
            }

            // read section.sideText == null
            sectionSideTextNull = sectionSideText == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if (sectionSideTextNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read getFromList(section.items, 0)
            FeedEntry sectionItemsItem = ViewDataBinding.getFromList(sectionItems, 0);
            // read section.sideText == null ? View.GONE : View.VISIBLE
            statsVisibility = sectionSideTextNull ? View.GONE : View.VISIBLE;
            if (sectionItemsItem != null) {
                // read getFromList(section.items, 0).id
                statsVisibilitySectionItemsId = sectionItemsItem.getId();
            }
        }

        // The font resource is only resolved on a full rebind. Otherwise fontFamily stays 0, and
        // the branch that would apply it is skipped.
        int fontFamily = (dirtyFlags & 0x10L) != 0 ? R.font.roboto_regular : 0;
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, statsVisibilitySectionItemsId);
            this.statsView.setVisibility(statsVisibility);
            TextViewBindingAdapter.setText(this.statsView, sectionSideText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            FeedCard.setFontFamily(this.titleView, fontFamily);
            FeedCard.setFontFamily(this.statsView, fontFamily);
            // Attaching the listener only on a full rebind is enough, because clickListener is
            // final and never changes.
            this.statsView.setOnClickListener(this.clickListener);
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps binding variable ids to setters. Id 14 stores anchorView directly, with no dirty
        // bit and no rebind. An unknown id returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setSection((FeedCard) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else if (9 == variableId) {
            setSectionActions((OnMatchActionListener) variable);
        } else if (14 == variableId) {
            this.anchorView = (View) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // localize variables for thread safety
        FeedCard section = this.section;
        // The position argument is the click id, not the row position. The row position passed on
        // is the bound position field, which may be null.
        Integer position1 = this.position;
        OnMatchActionListener sectionActions = this.sectionActions;
        boolean sectionActionsJavaLangObjectNull = (sectionActions) != (null);

        if (sectionActionsJavaLangObjectNull) {
            sectionActions.onShowScorecard(view, position1, section);
        }
    }
}
