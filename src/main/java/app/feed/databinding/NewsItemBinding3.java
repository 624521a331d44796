/*
 * Binds a news card by taking the first entry of the card's item list and filling the publisher
 * picture, name and time, the title and description, the first media image, and the platform,
 * reaction and video views. It also sets up three click targets that report to an
 * OnMatchActionListener. The setters set item 0x1, listener 0x2 and position 0x8, and
 * invalidateAll sets 0x10. Content views refresh when 0x1 or 0x10 is set, while click listeners
 * and fonts refresh only on 0x10. Listener and position changes update no view, because
 * onPositionClick reads them when a click happens.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.feed.FeedHelper;
import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedContent;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class NewsItemBinding3 extends VideoItemBaseBinding implements PositionClickListener.PositionClickCallback {

	/**
	 * Slots 15 to 20 hold views with no expressions of their own; they reach the superclass only
	 * through the constructor.
	 */
	@Nullable
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	@Nullable
	public final View.OnClickListener shareClickListener;
	@Nullable
	public final View.OnClickListener whatsappClickListener;
	@Nullable
	public final View.OnClickListener cardClickListener;

	static {
		VIEW_IDS.put(R.id.rlYoutube, 15);
		VIEW_IDS.put(R.id.ivYouTubeThumbnail, 16);
		VIEW_IDS.put(R.id.news_item_share_small, 17);
		VIEW_IDS.put(R.id.news_item_whatsapp_share_small, 18);
		VIEW_IDS.put(R.id.divider, 19);
		VIEW_IDS.put(R.id.divider2, 20);
	}

	@NonNull
	public final CardView card;
	@NonNull
	public final LinearLayout container;
	/**
	 * The bits are item 0x1, listener 0x2, position 0x8 and full rebind 0x10.
	 */
	public long mDirtyFlags = -1L;

	public NewsItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 21 slots: 0 to 14 plus the six slots listed in VIEW_IDS.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
	}

	private NewsItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes the views in its own parameter order, not slot order; for example
		// slots 19 and 20 come first.
		super(bindingComponent, root, 0,
				(View) bindings[19], (View) bindings[20], (AppCompatImageView) bindings[13],
				(AppCompatImageView) bindings[9], (AppCompatImageView) bindings[4], (View) bindings[3],
				(AppCompatImageView) bindings[14], (ImageView) bindings[16], (LinearLayout) bindings[12],
				(TextView) bindings[6], (AppCompatImageView) bindings[2], (CircleImageView) bindings[7],
				(AppCompatTextView) bindings[11], (TextView) bindings[10], (AppCompatImageView) bindings[17],
				(AppCompatTextView) bindings[5], (AppCompatImageView) bindings[18], (RelativeLayout) bindings[15],
				(AppCompatTextView) bindings[8]);
		this.commentIcon.setTag(null);
		this.likeIcon.setTag(null);
		this.whatsappIcon.setTag(null);
		this.reactionsBackground.setTag(null);
		this.shareButton.setTag(null);
		this.reactionsLayout.setTag(null);
		// The flags are set here and again by invalidateAll at the end of the constructor, so the
		// first pass is always a full rebind.
		mDirtyFlags = 0x10L;
		this.card = (CardView) bindings[0];
		this.card.setTag(null);
		this.container = (LinearLayout) bindings[1];
		this.container.setTag(null);
		this.likesCount.setTag(null);
		this.whatsappShareButton.setTag(null);
		this.publisherImage.setTag(null);
		this.publisherName.setTag(null);
		this.descriptionText.setTag(null);
		this.publishedOnText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// The ids passed here are dispatched back to onPositionClick.
		shareClickListener = new PositionClickListener(this, 3);
		whatsappClickListener = new PositionClickListener(this, 2);
		cardClickListener = new PositionClickListener(this, 1);
		invalidateAll();
	}

	/**
	 * Dispatches on the id given to each PositionClickListener: 1 is the card, 2 is the WhatsApp
	 * share, 3 is the share button.
	 */
	@Override
	public final void onPositionClick(int viewId, View view) {
		// Each case reads the fields at click time, and a null handler makes the click a no-op.
		// Case 1 passes only the position; cases 2 and 3 also pass the item, but in different
		// argument orders.
		FeedCard item = null;
		OnMatchActionListener handler = null;
		Integer position = null;
		switch (viewId) {
			case 1: {
				position = this.mPosition;
				handler = this.mListener;
				boolean _handlerNonNull = handler != null;
				if (_handlerNonNull) {
					handler.onShowLive(view, position);
				}

				break;
			}
			case 2: {
				item = this.mItem;
				position = this.mPosition;
				handler = this.mListener;
				boolean _handlerNonNull = handler != null;
				if (_handlerNonNull) {
					handler.onShowCommentary(view, position, item);
				}
				break;
			}
			case 3: {
				item = this.mItem;
				position = this.mPosition;
				handler = this.mListener;
				boolean _handlerNonNull = handler != null;
				if (_handlerNonNull) {
					handler.onOpenStats(view, item, position);
				}
				break;
			}
		}
	}

	@Override
	public void setItem(@Nullable FeedCard item) {
		// Bit 0x1 alone is enough to refresh every content view through the 0x11 mask in
		// executeBindings.
		super.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setListener(@Nullable OnMatchActionListener handler) {
		// Bit 0x2 is never tested in executeBindings; the handler is only used in onPositionClick.
		super.mListener = handler;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void setPosition(@Nullable Integer position) {
		super.mPosition = position;
		synchronized(this) {
			// Bit 0x8 is likewise not tested when binding, so a position change redraws nothing.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		FeedCard item = super.mItem;
		String publisherImageUrl = null;
		String platform = null;
		String liked = null;
		FeedContent content = null;
		Boolean isVideo = null;
		String publisherName = null;
		String publishedOn = null;
		String title = null;
		String image = null;
		String description = null;
		boolean isVideoBoolean = false;
		// 0x11 is item plus full: after setItem the flags are 0x1, so content is refreshed but
		// listeners and fonts are skipped; after invalidateAll they are 0x10, so both steps run.
		if((dirtyFlags & 0x11L) != 0) {
			List<FeedEntry> entries = null;
			if(item != null) {
				entries = item.getItems();
			}
			FeedEntry entry = null;
			if(entries != null) {
				// getFromList returns null for a null list or an out-of-range index, so a card
				// with no entries leaves every value null.
				entry = ViewDataBinding.getFromList(entries, 0);
			}
			if(entry != null) {
				publisherImageUrl = entry.getPublisherProfilePic();
				platform = entry.getPlatform();
				liked = entry.isReacted();
				content = entry.getContent();
				isVideo = entry.isVideo();
				publisherName = entry.getPublisherName();
				publishedOn = entry.getPublishedOn();
			}
		}
		if((dirtyFlags & 0x11L) != 0) {
			// safeUnbox turns a null Boolean into false, so a missing entry or a null flag is
			// treated as not a video.
			boolean isVideoUnboxed = ViewDataBinding.safeUnbox(isVideo);
			List<String> mediaList = null;
			if(content != null) {
				mediaList = content.getMediaList();
				description = content.getDescription();
				title = content.getTitle();
			}
			if(mediaList != null) {
				// As above, getFromList returns null for an empty media list.
				image = ViewDataBinding.getFromList(mediaList, 0);
			}
			isVideoBoolean = isVideoUnboxed;
		}
		int dirtyFontFamily = 0;
		if((dirtyFlags & 0x10L) != 0) {
			dirtyFontFamily = R.font.roboto_regular;
		}
		// Runs even when the entry is missing, so the views are reset with null values rather than
		// keeping stale data from a recycled row.
		if((dirtyFlags & 0x11L) != 0) {
			FeedCard.setLiked(commentIcon, liked);
			FeedCard.setPlatform(likeIcon, platform);
			FeedCard.setYoutubeView(this.whatsappIcon, isVideoBoolean, platform);
			FeedCard.setYoutubeView(this.reactionsBackground, isVideoBoolean, platform);
			FeedCard.loadImage(this.whatsappShareButton, image, false, null);
			FeedCard.loadImage(this.publisherImage, publisherImageUrl, R.id.tvPublisherImage, publisherName);
			FeedCard.setFormattedTime(this.publisherName, publishedOn);
			TextViewBindingAdapter.setText(this.descriptionText, publisherName);
			FeedCard.setTitle(this.publishedOnText, title, description);
		}
		if((dirtyFlags & 0x10L) != 0) {
			// The ids are wired as share button to 3, reactionsLayout to 2 and container to 1,
			// matching the cases in onPositionClick.
			this.shareButton.setOnClickListener(shareClickListener);
			this.reactionsLayout.setOnClickListener(whatsappClickListener);
			this.container.setOnClickListener(cardClickListener);
			FeedCard.setFontFamily(this.likesCount, dirtyFontFamily);
			FeedCard.setFontFamily(this.publisherName, dirtyFontFamily);
			FeedCard.setFontFamily(this.descriptionText, dirtyFontFamily);
			FeedCard.setFontFamily(this.publishedOnText, dirtyFontFamily);
			FeedCard.setFontFamily(this.titleText, dirtyFontFamily);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object _androidxDatabindingViewDataBindingSafeUnboxLocalFieldId, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Ids 3, 9 and 12 go to their setters and id 2 is also accepted; any other id returns
		// false.
		boolean variableSet = true;
		if(3 == variableId) {
			setItem(((FeedCard) variable));
		}
		else if(9 == variableId) {
			setListener(((OnMatchActionListener) variable));
		}
		else if(2 == variableId) {
			// The helper variable is accepted but not stored by this layout.
			FeedHelper helper = (FeedHelper) variable;
		}
		else if(12 == variableId) {
			setPosition(((Integer) variable));
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
