/*
 * Binds a FeedCard's first entry into a video news card and turns clicks on three views into calls
 * on an OnMatchActionListener. Each setter stores its value, sets a dirty bit under the instance
 * lock and requests a rebind. executeBindings takes and clears the bits, then refreshes the item
 * views only when the card changed or everything was invalidated. It attaches click listeners and
 * fonts only on full invalidation. Clicks reach onPositionClick, which reads the current card,
 * position and listener at click time, so a new listener or position needs no rebind.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.FeedHelper;
import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import master.feed.news.video.R;

@SuppressWarnings("unchecked")
public class YoutubeNewsItemBinding extends YoutubeNewsItemCompactBaseBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids to slots in the array that mapBindings fills, here slots 15 to 20. The
     * remaining slots come from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlYoutube, 15);
        sViewsWithIds.put(R.id.ivYouTubeThumbnail, 16);
        sViewsWithIds.put(R.id.news_item_share_small, 17);
        sViewsWithIds.put(R.id.news_item_whatsapp_share_small, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.divider2, 20);
    }

    // views
    @NonNull
    public final CardView rootCard;
    /**
     * Slot 1 of the mapped views. Its click listener carries id 1, which onPositionClick handles
     * as case 1.
     */
    @NonNull
    public final LinearLayout contentLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mContentClickListener;
    /**
     * All three listeners are built once in the constructor, with ids 1, 2 and 3. They are
     * attached to views only when executeBindings sees the full-invalidation bit.
     */
    @Nullable
    public final View.OnClickListener mSmallShareClickListener;
    @Nullable
    public final View.OnClickListener mWhatsappClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    public YoutubeNewsItemBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // mapBindings allocates 21 slots and places the untagged views using sViewsWithIds. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private YoutubeNewsItemBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slots are passed to the superclass constructor in its parameter order. Each cast throws
        // ClassCastException if the layout holds a different view class at that slot.
        super(bindingComponent, root, 0
                , (View) bindings[19]
                , (View) bindings[20]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[14]
                , (View) bindings[13]
                , (AppCompatImageView) bindings[9]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[10]
                , (AppCompatImageView) bindings[12]
                , (CircleImageView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[17]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[18]
                , (RelativeLayout) bindings[15]
                , (AppCompatTextView) bindings[3]
        );
        this.likeButton.setTag(null);
        this.commentButton.setTag(null);
        this.shareButton.setTag(null);
        this.youtubeOverlay.setTag(null);
        this.whatsappButton.setTag(null);
        this.smallShareButton.setTag(null);
        // The card root and content layout are kept only in this class, so they are read from
        // slots 0 and 1 here rather than passed up.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.publisherAvatar.setTag(null);
        this.timeView.setTag(null);
        this.publisherName.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mContentClickListener = new PositionClickListener(this, 1);
        mSmallShareClickListener = new PositionClickListener(this, 2);
        mWhatsappClickListener = new PositionClickListener(this, 3);
        synchronized (this) {
            // Dirty bits: 0x1 card, 0x2 action listener, 0x8 position, 0x10 full invalidation.
            // Starting at 0x10 makes the first executeBindings bind both the item views and the
            // listeners and fonts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * @param viewSource 1 for the content layout, 2 for the small share button, 3 for the WhatsApp button
     * @param sourceView the view which received the click
     */
    @Override
    public final void onPositionClick(int viewSource, View sourceView) {
        // localize variables for thread safety
        FeedCard feedGroup = mFeedGroup;
        Integer position = mPosition;
        OnMatchActionListener feedActions = mFeedActions;

        // Each case calls the listener only when one is set, so clicks before setFeedActions are
        // dropped. Position and card may still be null and are passed on as they are. For example,
        // a WhatsApp button click arrives as viewSource 3 and calls onShowSummary with false as
        // the last argument.
        switch (viewSource) {
            case 1: {
                if (feedActions != null) {
                    feedActions.onShowLive(sourceView, position);
                }
                break;
            }
            case 2: {
                if (feedActions != null) {
                    feedActions.onShowCommentary(sourceView, position, feedGroup);
                }
                break;
            }
            case 3: {
                if (feedActions != null) {
                    feedActions.onShowSummary(sourceView, position, feedGroup, false);
                }
                break;
            }
        }
    }

    @Override
    public void setFeedGroup(@Nullable FeedCard feedGroup) {
        this.mFeedGroup = feedGroup;
        synchronized (this) {
            // The lock makes this OR atomic with the take-and-clear in executeBindings, so a card
            // set during a rebind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setFeedActions(@Nullable OnMatchActionListener feedActions) {
        this.mFeedActions = feedActions;
        synchronized (this) {
            // No view update in executeBindings depends on this bit. The new listener takes effect
            // on the next click, which reads mFeedActions directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // As with the listener, no view is refreshed for this bit; the next click reads
            // mPosition directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FeedCard feedGroup = mFeedGroup;
        // Mask 0x11 re-reads the item views when the card was set or everything was invalidated.
        // For example, if only setPosition ran since the last rebind, dirtyFlags is 0x8, this mask
        // gives 0 and no view is touched.
        long feedGroupFlags = dirtyFlags & 0x11L;
        String feedGroupItems0PublisherProfilePic;
        String feedGroupItems0Platform;
        String feedGroupItems0Reacted;
        String feedGroupItems0PublishedOn;
        String feedGroupItems0ContentTitle;
        boolean feedGroupItems0Video;
        boolean publishedOnIsNull;
        String feedGroupItems0ContentMediaList0;
        String feedGroupItems0PublisherName;
        String feedGroupItems0ContentDescription;
        if (feedGroupFlags != 0L) {
            List<FeedEntry> feedGroupItems;
            if (feedGroup != null) {
                // read feedGroup.items
                feedGroupItems = feedGroup.getItems();
            } else {
                feedGroupItems = null;
            }
            FeedEntry feedGroupItems0;
            if (feedGroupItems != null) {
                // getFromList returns null for an empty list, so a card without items binds every
                // item field as null.
                feedGroupItems0 = ViewDataBinding.getFromList(feedGroupItems, 0);
            } else {
                feedGroupItems0 = null;
            }
            FeedContent feedGroupItems0Content;
            Boolean feedGroupItems0VideoBoxed;
            if (feedGroupItems0 != null) {
                feedGroupItems0PublisherProfilePic = feedGroupItems0.getPublisherProfilePic();
                feedGroupItems0Platform = feedGroupItems0.getPlatform();
                feedGroupItems0Reacted = feedGroupItems0.isReacted();
                feedGroupItems0Content = feedGroupItems0.getContent();
                // isVideo yields a boxed Boolean, which safeUnbox below turns into false when
                // null.
                feedGroupItems0VideoBoxed = feedGroupItems0.isVideo();
                feedGroupItems0PublisherName = feedGroupItems0.getPublisherName();
                feedGroupItems0PublishedOn = feedGroupItems0.getPublishedOn();
            } else {
                feedGroupItems0PublishedOn = null;
                feedGroupItems0PublisherProfilePic = null;
                feedGroupItems0Platform = null;
                feedGroupItems0Reacted = null;
                feedGroupItems0Content = null;
                feedGroupItems0VideoBoxed = null;
                feedGroupItems0PublisherName = null;
            }
            List<String> feedGroupItems0ContentMediaList;
            if (feedGroupItems0Content != null) {
                feedGroupItems0ContentMediaList = feedGroupItems0Content.getMediaList();
                feedGroupItems0ContentDescription = feedGroupItems0Content.getDescription();
                feedGroupItems0ContentTitle = feedGroupItems0Content.getTitle();
            } else {
                feedGroupItems0ContentMediaList = null;
                feedGroupItems0ContentTitle = null;
                feedGroupItems0ContentDescription = null;
            }
            feedGroupItems0Video = ViewDataBinding.safeUnbox(feedGroupItems0VideoBoxed);
            publishedOnIsNull = feedGroupItems0PublishedOn == null;
            if (feedGroupFlags != 0L) {
                if (publishedOnIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (feedGroupItems0ContentMediaList != null) {
                // read feedGroup.items[0].content.mediaList[0]
                feedGroupItems0ContentMediaList0 = ViewDataBinding.getFromList(feedGroupItems0ContentMediaList, 0);
            } else {
                feedGroupItems0ContentMediaList0 = null;
            }
        } else {
            // These defaults never reach a view, because the item block below is guarded by the
            // same 0x11 mask.
            feedGroupItems0PublishedOn = null;
            feedGroupItems0PublisherProfilePic = null;
            feedGroupItems0Platform = null;
            feedGroupItems0ContentMediaList0 = null;
            feedGroupItems0PublisherName = null;
            feedGroupItems0Reacted = null;
            feedGroupItems0ContentTitle = null;
            feedGroupItems0Video = false;
            publishedOnIsNull = false;
            feedGroupItems0ContentDescription = null;
        }
        long listenerFlags = dirtyFlags & 0x10L;
        // The roboto_regular font resource is chosen only on full invalidation. Otherwise 0 is
        // computed, but the font calls share the same guard, so it is never applied.
        int fontFamily = listenerFlags != 0L ? R.font.roboto_regular : 0;
        long itemFlags = dirtyFlags & 0x11L;
        if (itemFlags != 0L) {
            // a missing publish time is shown as an empty string
            if (publishedOnIsNull) {
                feedGroupItems0PublishedOn = "";
            }
        } else {
            feedGroupItems0PublishedOn = null;
        }
        if (itemFlags != 0L) {
            // Every item view is rewritten from the same entry. Null values from a missing card or
            // entry are passed to each FeedCard helper unchanged.
            FeedCard.setLiked(this.likeButton, feedGroupItems0Reacted);
            FeedCard.setPlatform(this.commentButton, feedGroupItems0Platform);
            FeedCard.setYoutubeView(this.shareButton, feedGroupItems0Video, feedGroupItems0Platform);
            FeedCard.setYoutubeView(this.youtubeOverlay, feedGroupItems0Video, feedGroupItems0Platform);
            FeedCard.loadImage(this.thumbnailView, feedGroupItems0ContentMediaList0, false, null);
            FeedCard.loadImage(this.publisherAvatar, feedGroupItems0PublisherProfilePic, R.id.tvPublisherImage, feedGroupItems0PublisherName);
            FeedCard.setFormattedTime(this.timeView, feedGroupItems0PublishedOn);
            TextViewBindingAdapter.setText(this.publisherName, feedGroupItems0PublisherName);
            FeedCard.setTitle(this.titleView, feedGroupItems0ContentTitle, feedGroupItems0ContentDescription);
        }
        // Listeners and fonts are set only on full invalidation. The listener objects are final
        // and created once, so a new card reuses them without reattaching.
        if (listenerFlags != 0L) {
            this.whatsappButton.setOnClickListener(mWhatsappClickListener);
            this.smallShareButton.setOnClickListener(mSmallShareClickListener);
            this.contentLayout.setOnClickListener(mContentClickListener);
            FeedCard.setFontFamily(this.titleLayout, fontFamily);
            FeedCard.setFontFamily(this.timeView, fontFamily);
            FeedCard.setFontFamily(this.publisherName, fontFamily);
            FeedCard.setFontFamily(this.titleView, fontFamily);
            FeedCard.setFontFamily(this.subtitleView, fontFamily);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the listener and position bits that refresh no
        // view.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them. Nothing is lost, because 0x10
            // alone makes both the item and listener blocks run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3, 9 and 12 are the same ids the setters report through notifyPropertyChanged. Id 2
        // is accepted and returns true. Any other id returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setFeedGroup((FeedCard) variable);
        } else if (9 == variableId) {
            setFeedActions((OnMatchActionListener) variable);
        } else if (2 == variableId) {
            // the handler is accepted but not used by this layout
            FeedHelper handler = (FeedHelper) variable;
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding tracks no observable fields (local field count 0), so
        // no field change triggers a rebind.
        return false;
    }
}
