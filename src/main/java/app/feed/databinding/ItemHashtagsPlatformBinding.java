/*
 * Binds one FeedEntry to a hashtag row and sends taps on the row to a HashtagClickListener. The
 * constructor collects six views, passes five to the superclass, keeps the root LinearLayout,
 * creates one click listener and marks everything dirty. The setters for entry, listener and
 * position store their value, set a dirty bit and request a rebind. executeBindings writes the
 * entry's link and id into the avatar and name views, and on a full pass sets fonts and attaches
 * the listener. onPositionClick reads the entry, position and listener at tap time.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import master.feed.news.video.R;

import app.feed.adapter.HashtagClickListener;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;

public class ItemHashtagsPlatformBinding extends app.feed.databinding.UserItemBinding implements PositionClickListener.PositionClickCallback  {

    /**
     * Maps the resource ids of cvProfilePic and rlImage to slots 4 and 5 of the six-entry array
     * that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvProfilePic, 4);
        sViewsWithIds.put(R.id.rlImage, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Pending-change bits, read and written under the lock on this: 0x1 entry, 0x2 position, 0x4
     * listener, 0x8 full pass. It starts at -1 and becomes 0x8 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener clickListener;

    public ItemHashtagsPlatformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemHashtagsPlatformBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is kept here as rootLayout, and slots 1 to 5 go to the superclass; a slot whose
        // view does not match its cast throws ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[4], (CircleImageView) bindings[1], (TextView) bindings[3], (RelativeLayout) bindings[5], (AppCompatTextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Runs after every final field is set, so the first pass can attach clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7, 12 and 9 select entry, position and listener; any other id returns false, and a
        // wrong object type throws ClassCastException.
        if (7 == variableId) {
            setPlayerItem((FeedEntry) variable);
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else if (9 == variableId) {
            setUserModel((HashtagClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerItem(@Nullable FeedEntry PlayerItem) {
        this.playerItem = PlayerItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setUserModel(@Nullable HashtagClickListener UserModel) {
        this.userModel = UserModel;
        synchronized (this) {
            // The listener and position are read only in onPositionClick, so bits 0x4 and 0x2 are
            // never tested in executeBindings; they only keep hasPendingBindings true until the
            // next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by a setter during this pass
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedEntry playerItem = this.playerItem;
        java.lang.String playerItemId = null;
        java.lang.String playerItemLink = null;
        boolean playerItemLinkEmptyJavaLangStringObjectVariable = false;
        java.lang.String playerItemLinkEmptyJavaLangStringObject = null;

        int androidxDatabindingViewDataBindingSafeUnboxPlayerItemLinkEmptyJavaLangStringObjectVariableRobotoMedium = 0;

        // Runs when the entry changed or on a full pass, since 0x9 combines 0x1 and 0x8; with a
        // null entry, link and id both stay null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (playerItem != null) {
                    // read playerItem.link
                    playerItemLink = playerItem.getLink();
                    // read playerItem.id
                    playerItemId = playerItem.getId();
                }

                // read playerItem.link == null
                playerItemLinkEmptyJavaLangStringObjectVariable = (playerItemLink == null);
            if((dirtyFlags & 0x9L) != 0) {
                if(playerItemLinkEmptyJavaLangStringObjectVariable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // 8 = 0000 0000 0000 0000 1000
        if ((dirtyFlags & 0x8L) != 0) {
            // The font resource is set only on a full pass; it stays 0 otherwise, but it is used
            // only under the same 0x8 test.
            androidxDatabindingViewDataBindingSafeUnboxPlayerItemLinkEmptyJavaLangStringObjectVariableRobotoMedium = R.font.roboto_regular;
        }

        // A null link is passed on as an empty string, so setImage never receives null for it,
        // while a non-null link is passed unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

                if (playerItemLinkEmptyJavaLangStringObjectVariable) {
                    playerItemLinkEmptyJavaLangStringObject = "";
                }
                else {
                    playerItemLinkEmptyJavaLangStringObject = playerItemLink;
                }
        }

        // Example: an entry with a null link and an id of "abc" calls setImage with an empty link
        // and "abc", and nameText shows "abc".
        if ((dirtyFlags & 0x9L) != 0) {
            app.feed.cards.FeedEntry.setImage(this.avatarImage, playerItemLinkEmptyJavaLangStringObject, playerItemId, master.feed.news.video.R.id.cvProfilePic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, playerItemId);
        }
        // Fonts and the click listener depend on no variable, so they are applied only on a full
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {
            app.feed.cards.FeedCard.setFontFamily(this.nameText, androidxDatabindingViewDataBindingSafeUnboxPlayerItemLinkEmptyJavaLangStringObjectVariableRobotoMedium);
            this.rootLayout.setOnClickListener(clickListener);
            app.feed.cards.FeedCard.setFontFamily(this.scoreText, androidxDatabindingViewDataBindingSafeUnboxPlayerItemLinkEmptyJavaLangStringObjectVariableRobotoMedium);
        }
    }

    /**
     * The tapped view, the entry and the position go to onHashtagClicked as they are, even when
     * the entry or position is null.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FeedEntry playerItem = this.playerItem;
        Integer position = this.position;
        HashtagClickListener userModel = this.userModel;
        boolean userModelJavaLangObjectNull = false;

        // With no listener set, the tap is ignored.
        userModelJavaLangObjectNull = (userModel) != (null);
        if (userModelJavaLangObjectNull) {
            userModel.onHashtagClicked(callbackArg_0, playerItem, position);
        }
    }

    /**
     * Always returns false, since this binding observes no local fields; the superclass was given
     * a local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
