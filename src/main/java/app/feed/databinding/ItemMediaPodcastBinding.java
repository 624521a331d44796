/*
 * Binds a podcast card on top of ItemImageBinding2. The constructor maps five views, passes
 * bindings[1] to the superclass as the image view, and attaches one PositionClickListener to the
 * root. setItem, setHandler and setPosition each store their value, set a dirty bit and request a
 * rebind. executeBindings reacts only to the item bit and the full-rebind bit, while the handler
 * and position are read when the root is tapped.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import master.feed.news.video.R;
import app.feed.FeedHelper;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedImage;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.feed.listeners2.OnMatchActionListener;
import app.ui.click.PositionClickListener;

/**
 * Binds a podcast card with title, duration, publisher and image taken from the card's first
 * entry. A tap anywhere on the root opens details.
 */
public class ItemMediaPodcastBinding extends ItemImageBinding2 implements PositionClickListener.PositionClickCallback {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @Nullable
    public final View.OnClickListener mCallback61;
    /**
     * Pending-change bits: 1 item, 2 position, 8 handler, 16 full rebind.
     */
    public long mDirtyFlags;

    public ItemMediaPodcastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no index map, mapBindings finds all five views by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views resolved in a single mapping pass.
    private ItemMediaPodcastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[1] goes to the superclass, and this code later reaches it as this.image.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // value with 16.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        this.mCallback61 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.ui.click.PositionClickListener.PositionClickCallback
    public final void onPositionClick(int callbackId, View view) {
        // The callback id is ignored because only the root has a listener. The values are read at
        // tap time, so a click after setPosition(4) reports 4 even though that setter refreshed no
        // view.
        FeedCard feedCard = this.item;
        Integer num = this.position;
        OnMatchActionListener onMatchActionListener = this.handler;
        if (onMatchActionListener != null) {
            onMatchActionListener.onShowDetails(view, num, feedCard);
        }
    }

    @Override
    public void setItem(@Nullable FeedCard feedCard) {
        this.item = feedCard;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable OnMatchActionListener onMatchActionListener) {
        this.handler = onMatchActionListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer num) {
        this.position = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock makes a setter that runs during the pass
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedCard feedCard = this.item;
        String publisherName;
        String duration;
        String description;
        String title;
        String imageUrl;
        // Mask 17 means item (1) or full rebind (16). A null card, an empty item list, or an entry
        // without content leaves all five values null.
        if ((dirtyFlags & 17) != 0) {
            List<FeedEntry> items = feedCard != null ? feedCard.getItems() : null;
            FeedEntry feedEntry = items != null ? ViewDataBinding.getFromList(items, 0) : null;
            FeedContent content;
            if (feedEntry != null) {
                publisherName = feedEntry.getPublisherName();
                content = feedEntry.getContent();
            } else {
                publisherName = null;
                content = null;
            }
            List<List<FeedImage>> images;
            if (content != null) {
                duration = content.getDuration();
                description = content.getDescription();
                images = content.getImages();
                title = content.getTitle();
            } else {
                duration = null;
                description = null;
                images = null;
                title = null;
            }
            // The image is the first image of the first image list.
            List fromList = images != null ? ViewDataBinding.getFromList(images, 0) : null;
            // getFromList returns null for an empty list, so a card with no image lists, or with
            // an empty first list, sends a null URL to loadImage. For example, images [[a, b],
            // [c]] yield a's URL.
            FeedImage feedImage = fromList != null ? (FeedImage) ViewDataBinding.getFromList(fromList, 0) : null;
            imageUrl = feedImage != null ? feedImage.getUrl() : null;
        } else {
            publisherName = null;
            duration = null;
            description = null;
            title = null;
            imageUrl = null;
        }
        // The root listener and the fonts depend on no variable, so only a full rebind sets them.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback61);
            FeedCard.setFontFamily(this.mboundView2, R.font.roboto_regular);
            FeedCard.setFontFamily(this.mboundView3, R.font.roboto_regular);
            FeedCard.setFontFamily(this.mboundView4, R.font.roboto_regular);
        }
        if ((dirtyFlags & 17) != 0) {
            // setTitle receives both the title and the description for the same view; both are
            // null when the entry has no content.
            FeedCard.setTitle(this.mboundView2, title, description);
            FeedCard.setPodcastDuration(this.mboundView3, duration);
            TextViewBindingAdapter.setText(this.mboundView4, publisherName);
            FeedCard.loadImage(this.image, imageUrl, false, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 drops no pending change, because 16 alone passes both masks checked in
            // executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled = true;
        if (3 == variableId) {
            setItem((FeedCard) obj);
        } else if (12 == variableId) {
            setPosition((Integer) obj);
        } else if (2 == variableId) {
            FeedHelper feedHelper = (FeedHelper) obj;
        } else if (9 == variableId) {
            setHandler((OnMatchActionListener) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
