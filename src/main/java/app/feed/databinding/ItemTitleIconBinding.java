/*
 * Binds a FeedCard section to a row with two icons, a title and a side-text subtitle, using the
 * first of the card's entries. The setters for section, position and action listener each set
 * their own dirty bit, and invalidateAll sets 0x10. executeBindings updates views only for the
 * section bit or a full rebind. A subtitle click goes through a PositionClickListener to
 * onPositionClick, which hands the current section and position to the action listener. section,
 * position, sectionActions, anchorView and the two icon views come from IconsBinding.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import master.feed.news.video.R;

import app.ui.click.PositionClickListener;
import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

public class ItemTitleIconBinding extends IconsBinding implements PositionClickListener.PositionClickCallback {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener itemClickListener;
    /**
     * Bits: 0x1 section, 0x2 position, 0x4 action listener, 0x10 full rebind; 32 and 64 are set
     * only on the local copy inside executeBindings. The initial -1 is overwritten by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemTitleIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: 0 root, 2 title, 3 subtitle, with 1 and 4 the two icons
        // handed to the superclass constructor. The casts below must follow that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTitleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1]);
        this.firstIconView.setTag(null);
        this.secondIconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FeedCard card = section;
        String stringValueItemId = null;
        String stringValueItemLink = null;
        String cardStringValue = null;
        List<FeedEntry> cardItems = null;
        int subtitleVisibility = 0;
        boolean cardSideTextEmpty = false;
        int fontRes = 0;
        FeedEntry item = null;

        // Mask 0x11 is the section bit or a full rebind. A change of position (0x2) or listener
        // (0x4) updates no view, since those values are read only at click time.
        if ((dirtyFlags & 0x11L) != 0) {
            if (card != null) {
                // read card.sideText
                cardStringValue = card.getSideText();
                // read card.items
                cardItems = card.getItems();
            }

            // read card.sideText == null
            cardSideTextEmpty = (cardStringValue) == (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (cardSideTextEmpty) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }

            // read card.sideText == null ? View.GONE : View.VISIBLE
            subtitleVisibility = ((cardSideTextEmpty) ? (View.GONE) : (View.VISIBLE));

            if (cardItems != null) {
                // read card.items.get(0)
                item = getFromList(cardItems, 0);
            }

            if (item != null) {
                // read item.link
                stringValueItemLink = item.getLink();
                // read item.id
                stringValueItemId = item.getId();
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            fontRes = R.font.roboto_regular;
        }

        // The first entry's id is used both as the title text and for checkIsInterest on the first
        // icon, while its link is loaded into the second icon. A null sideText gives GONE and
        // hides the subtitle; any non-null value, even an empty string, gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            FeedCard.checkIsInterest(this.firstIconView, stringValueItemId);
            FeedEntry.setImage(this.secondIconView, stringValueItemLink);
            TextViewBindingAdapter.setText(this.titleText, stringValueItemId);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, cardStringValue);
        }
        // Fonts and the subtitle click listener depend on no variable, so they are applied only on
        // a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            FeedCard.setFontFamily(this.titleText, fontRes);
            FeedCard.setFontFamily(this.subtitleText, fontRes);
            this.subtitleText.setOnClickListener(itemClickListener);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setSection((FeedCard) variable);
        }
        else if (12 == variableId) {
            setPosition((Integer) variable);
        }
        else if (9 == variableId) {
            setSectionActions((OnMatchActionListener) variable);
        }
        else if (14 == variableId) {
            anchorView = (View) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(@Nullable FeedCard Section) {
        this.section = Section;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSectionActions(@Nullable OnMatchActionListener SectionActions) {
        this.sectionActions = SectionActions;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int callbackId, View view) {
        FeedCard currentSection = section;
        Integer currentPosition = position;
        OnMatchActionListener currentSectionActions = sectionActions;

        if (currentSectionActions != null) {
            currentSectionActions.onShowScorecard(view, currentPosition, currentSection);
        }
    }
}
