/*
 * Binds the first entry of a FeedCard's item list to a podcast row and forwards taps on the row to
 * an OnMatchActionListener. setSection, setCount and setUser each store their value, raise one
 * dirty bit (0x1, 0x2, 0x4) and request a rebind, while invalidateAll replaces the flags with 0x8.
 * executeBindings walks from the section to its first entry, that entry's content and its first
 * image only when 0x1 or 0x8 is set. Count and user are never pushed to views; onPositionClick
 * reads them only when the row is tapped.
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

import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.feed.cards.FeedImage;
import app.feed.listeners2.OnMatchActionListener;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class ItemCryptoPodcastsBinding extends ItemImageBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Shared by all setters, executeBindings and hasPendingBindings, always under
     * synchronized(this). The constructor's invalidateAll replaces the all-ones start with 0x8.
     */
    public long mDirtyFlags_0 = 0xffffffffffffffffL;


    public ItemCryptoPodcastsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemCryptoPodcastsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] map) {
        // Slot 1 of the 4 mapped views becomes the parent's iconView. Slots 0, 2 and 3 become
        // postLayout, titleView and publisherView.
        super(bindingComponent, root, 0
                , (AppCompatImageView) map[1]
        );

        this.postLayout = (LinearLayout) map[0];
        this.postLayout.setTag(null);
        this.titleView = (AppCompatTextView) map[2];
        this.titleView.setTag(null);
        this.publisherView = (TextView) map[3];
        this.publisherView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so that the first bind, which runs the 0x8 block, can
        // attach it to postLayout. The 1 is the source id handed back to onPositionClick.
        clickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    /**
     * The source id is not checked, since this binding creates only one listener. Section, count
     * and user are read at tap time, so a tap uses whatever was last set even if no rebind has run
     * yet.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {

        final FeedCard categoryGroup = this.section;
        final Integer position = this.count;
        final OnMatchActionListener itemModel = this.user;

        // With no listener set, a tap does nothing.
        final boolean matchModel = (itemModel) != (null);
        if (matchModel) {
            itemModel.onShowDetails(view, position, categoryGroup);
        }
    }

    @Nullable
    public final View.OnClickListener clickListener;
    @NonNull
    public final LinearLayout postLayout;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView publisherView;

    @Override
    public void setSection(@Nullable FeedCard Section) {
        this.section = Section;
        synchronized (this) {
            // Bit 0x1 is one of the two bits in mask 0x9 that executeBindings tests, so a new
            // section always refreshes the text and image.
            mDirtyFlags_0 |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags_0;
            mDirtyFlags_0 = 0;
        }
        final FeedCard section = this.section;

        final List<FeedEntry> matchComments;
        final FeedEntry matchCommentModel;
        final FeedContent matchCommentContent;
        final String matchCommentPublisherName;
        final String matchCommentContentDescription;
        final List<List<FeedImage>> matchCommentContentImages;
        final String matchRoundTitle;
        final List<FeedImage> feedImageCommentImages;
        final FeedImage feedImageCommentImagesImage;
        final String portImageUrl;

        // Mask 0x9 is section (0x1) or full invalidation (0x8). A change to count (0x2) or user
        // (0x4) alone falls to the else branch and updates no view.
        if ((dirtyFlags & 0x9L) != 0) {
            if (section != null) {
                matchComments = section.getItems();
            } else {
                matchComments = null;
            }
            if (matchComments != null) {
                // getFromList returns null for an empty list as well as a null one. So a section
                // with no items leaves every derived value null, and null is passed on as both the
                // text and the image URL.
                matchCommentModel = ViewDataBinding.getFromList(matchComments, 0);
            } else {
                matchCommentModel = null;
            }

            if (matchCommentModel != null) {
                matchCommentPublisherName = matchCommentModel.getPublisherName();
                matchCommentContent = matchCommentModel.getContent();
            } else {
                matchCommentPublisherName = null;
                matchCommentContent = null;
            }

            if (matchCommentContent != null) {
                matchCommentContentDescription = matchCommentContent.getDescription();
                matchCommentContentImages = matchCommentContent.getImages();
                matchRoundTitle = matchCommentContent.getTitle();
            } else {
                matchCommentContentDescription = null;
                matchRoundTitle = null;
                matchCommentContentImages = null;
            }

            if (matchCommentContentImages != null) {
                // Images are a list of lists, and the URL comes from the first image of the first
                // inner list. For example, [[a, b], [c]] yields the URL of a.
                feedImageCommentImages = ViewDataBinding.getFromList(matchCommentContentImages, 0);
            } else {
                feedImageCommentImages = null;
            }
            if (feedImageCommentImages != null) {
                feedImageCommentImagesImage = ViewDataBinding.getFromList(feedImageCommentImages, 0);
            } else {
                feedImageCommentImagesImage = null;
            }

            if (feedImageCommentImagesImage != null) {
                portImageUrl = feedImageCommentImagesImage.getUrl();
            } else {
                portImageUrl = null;
            }
        } else {
            matchCommentPublisherName = null;
            matchCommentContentDescription = null;
            portImageUrl = null;
            matchRoundTitle = null;
        }


        // The click listener and fonts depend on nothing a setter changes, so they are applied
        // only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            final int robotoRegular = R.font.roboto_regular;

            this.postLayout.setOnClickListener(clickListener);
            FeedCard.setFontFamily(this.titleView, robotoRegular);
            FeedCard.setFontFamily(this.publisherView, robotoRegular);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both title and description are handed to FeedCard.setTitle, which decides what
            // titleView shows.
            FeedCard.setTitle(this.titleView, matchRoundTitle, matchCommentContentDescription);
            TextViewBindingAdapter.setText(this.publisherView, matchCommentPublisherName);
            FeedCard.loadImage(this.iconView, portImageUrl, false, null);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3, 12 and 9 are cast and routed to the matching setter; any other id returns false.
        switch (variableId) {
            case 3:
                setSection(((FeedCard) variable));

                return true;
            case 12:
                setCount(((Integer) variable));

                return true;
            case 9:
                setUser(((OnMatchActionListener) variable));

                return true;
        }
        return false;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags_0 |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags_0 = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags_0 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUser(@Nullable OnMatchActionListener User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags_0 |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
