package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.feed.listeners2.OnTabClickListener;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class TabItemBinding2 extends TabBinding implements PositionClickListener.PositionClickCallback {
    @Nullable
    public final View.OnClickListener clickListener;
    @NonNull
    public final CardView card;
    /**
     * Pending bits: 0x1 position, 0x2 tab, 0x4 tab listener and 0x8 full rebind. They are read and
     * cleared only under the object lock.
     */
    public long dirtyFlags = -1L;

    public TabItemBinding2(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, null));
    }

    private TabItemBinding2(DataBindingComponent bindings, View root, Object[] views) {
        // The title view from slot 1 must reach the parent constructor, which runs first, so the
        // mapping happens in the delegating public constructor. Slot 0 is the card.
        super(bindings, root, 0, (TextView) views[1]);
        this.card = (CardView) views[0];
        this.card.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Id 1 is the only click id, and this listener is attached to the card.
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setTab(@Nullable FeedEntry tab) {
        this.tab = tab;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setTabListener(@Nullable OnTabClickListener tabListener) {
        this.tabListener = tabListener;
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
            // Neither this bit nor the listener bit 0x4 is tested in executeBindings. Both values
            // are read only when the card is clicked.
            dirtyFlags |= 0x1L;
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
        FeedEntry tab = this.tab;
        boolean tabSelected = false;
        int titleTextColor = 0;
        int titleBackgroundColor = 0;
        String tabValue = null;
        android.graphics.drawable.Drawable titleBackground = null;

        // Mask 0xa means a tab change or a full rebind. A null tab leaves selected false and the
        // text null, so the title is drawn unselected with no text.
        if ((dirtyFlags & 0xaL) != 0) {
            if (tab != null) {
                // read tab.selected
                tabSelected = tab.getSelected();
                // read tab.id: the innings tabs are made with their label as id
                tabValue = tab.getId();
            }

            // Example: a selected tab gets white text on a purple_500 background, and an
            // unselected tab gets black text on cricket_commentary_color. Both colours are
            // resolved through the title view.
            if (tabSelected) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            // read tab.selected ? @color/white : @color/black
            titleTextColor = getColorFromResource(titleView, tabSelected ? R.color.white : R.color.black);
            // read tab.selected ? @color/purple_500 : @color/cricket_commentary_color
            titleBackgroundColor = getColorFromResource(titleView, tabSelected ? R.color.purple_500 : R.color.cricket_commentary_color);
            // The background colour is wrapped in a drawable because setBackground takes a
            // Drawable.
            titleBackground = Converters.convertColorToDrawable(titleBackgroundColor);
        }

        // The card listener is final, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.card.setOnClickListener(this.clickListener);
        }
        // All three title attributes come from the same tab read above, so they change together on
        // every tab update.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, titleBackground);
            TextViewBindingAdapter.setText(this.titleView, tabValue);
            this.titleView.setTextColor(titleTextColor);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 is the position, 13 the tab and 9 the tab listener, matching the ids each setter
        // notifies. Any other id returns false.
        boolean variableSet = true;
        if (12 == variableId) {
            setPosition((Integer) variable);
        } else if (13 == variableId) {
            setTab((FeedEntry) variable);
        } else if (9 == variableId) {
            setTabListener((OnTabClickListener) variable);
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
        Integer position1 = this.position;
        OnTabClickListener tabListener = this.tabListener;
        boolean tabListenerJavaLangObjectNull = (tabListener) != (null);

        if (tabListenerJavaLangObjectNull) {
            tabListener.onTabClicked(view, position1);
        }
    }
}
