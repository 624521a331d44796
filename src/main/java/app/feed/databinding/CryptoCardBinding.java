/*
 * Binds a feed card to a layout with a list, a title and a subtitle, and fills the list from the
 * card's entries. The constructor maps the views into slots, hands slots 4 and 5 to the
 * superclass, and forces a first full rebind. setItem and invalidateAll only set dirty bits and
 * request a rebind. executeBindings later reads those bits and updates only the views whose inputs
 * changed.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import master.feed.news.video.R;

public class CryptoCardBinding extends CardItemBaseBinding {

	/**
	 * Maps layout ids to slot indices in the array built by mapBindings; slots 4 and 5 feed the
	 * superclass constructor.
	 */
	@Nullable
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
		VIEW_IDS.put(R.id.cryptoPriceAlert, 4);
		VIEW_IDS.put(R.id.allCryptoCoins, 5);
	}

	/**
	 * Bit 0x1 means the item changed and bit 0x2 means a full rebind; executeBindings clears both
	 * under the lock.
	 */
	public long mDirtyFlags = -1L;
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final TextView subtitle;

	public CryptoCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
		// Six slots: 0 to 3 for this class's views and 4 to 5 for the ids in VIEW_IDS.
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, VIEW_IDS));
	}

	private CryptoCardBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (LinearLayout) bindings[5], (CardView) bindings[4]);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		this.title = (AppCompatTextView) bindings[2];
		this.title.setTag(null);
		this.subtitle = (TextView) bindings[3];
		this.subtitle.setTag(null);
		this.setRootTag(root);
		this.mDirtyFlags = 2L;
		// Sets the flags to 0x2 so the first executeBindings applies both the fonts and the list.
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags inside the lock keeps bits set by a concurrent setter for
		// the next pass instead of losing them.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		FeedCard item = mItem;
		String cardTypeString = null;
		List<FeedEntry> items = null;
		// 0x3 covers both bits; after setItem alone the flags are 0x1, so the list is reloaded but
		// 0x1 & 0x2 is 0 and the fonts are skipped.
		if((dirtyFlags & 0x3L) != 0) {
			if(item != null) {
				cardTypeString = item.getCardType();
				items = item.getItems();
			}
		}
		int fontFamily = 0;
		if((dirtyFlags & 0x2L) != 0) {
			fontFamily = R.font.roboto_regular;
		}
		if((dirtyFlags & 0x3L) != 0) {
			FeedCard.setCryptoWatchlist(recyclerView, items, cardTypeString);
		}
		if((dirtyFlags & 0x2L) != 0) {
			FeedCard.setFontFamily(title, fontFamily);
			FeedCard.setFontFamily(subtitle, fontFamily);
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
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Only variable id 3 is accepted; any other id returns false and changes nothing.
		boolean variableSet = (3 == variableId);
		if(variableSet) {
			setItem(((FeedCard) variable));
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable FeedCard item) {
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object _androidxDatabindingViewDataBindingSafeUnboxLocalFieldId, int fieldId) {
		// Nothing here is observable, so a field change never triggers a rebind.
		return false;
	}


}
