/*
 * Shows an entry's value in a tab label and passes clicks on the card to a tab listener together
 * with the position. The setters for item, position and listener set bits 0x1, 0x2 and 0x4, and
 * invalidateAll sets 0x8. executeBindings resets the text when 0x1 or 0x8 is set, and applies the
 * font and click listener only on 0x8. The listener and position are not bound into views;
 * onPositionClick reads them when a click happens.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnTabClickListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class TabItemBinding extends CardItemBinding implements PositionClickListener.PositionClickCallback {

	@Nullable
	public final View.OnClickListener mCallback7;
	/**
	 * The bits are item 0x1, position 0x2, listener 0x4 and full rebind 0x8.
	 */
	public long mDirtyFlags = -1L;

	public TabItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
		// Two slots: the card in slot 0 and the text view in slot 1.
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
	}

	private TabItemBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (CardView) bindings[0], (TextView) bindings[1]);
		this.carGroup.setTag(null);
		this.rowTv.setTag(null);
		this.setRootTag(root);
		// Id 1 is sent back as itemPosition, which onPositionClick does not use.
		this.mCallback7 = new PositionClickListener(this, 1);
		this.mDirtyFlags = 0x8L;
		this.invalidateAll();
	}

	@Override
	public final void onPositionClick(int itemPosition, View v) {
		// Reading the fields at click time lets setPosition or setListener take effect without a
		// rebind; a null listener makes the click a no-op.
		Integer position = mPosition;
		OnTabClickListener listener = mListener;
		boolean enabled = (listener != null);
		if(enabled) {
			listener.onTabClicked(v, position);
		}
	}

	@Override
	public void setListener(@Nullable OnTabClickListener listener) {
		this.mListener = listener;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void setPosition(@Nullable Integer position) {
		this.mPosition = position;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public void setItem(@Nullable FeedEntry item) {
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		FeedEntry item = mItem;
		String value = null;
		// 0x9 is item plus full; setItem alone gives 0x1 and resets the text, and a null item
		// clears it.
		if((dirtyFlags & 0x9L) != 0) {
			if(item != null) {
				value = item.getValue();
			}
		}
		int fontFamily = 0;
		if((dirtyFlags & 0x8L) != 0) {
			fontFamily = R.font.roboto_regular;
		}
		// Font and click listener are set only on a full rebind, since neither depends on the
		// variables.
		if((dirtyFlags & 0x8L) != 0) {
			FeedCard.setFontFamily(this.rowTv, fontFamily);
			this.carGroup.setOnClickListener(mCallback7);
		}
		if((dirtyFlags & 0x9L) != 0) {
			TextViewBindingAdapter.setText(this.rowTv, value);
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
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Ids 13, 12 and 9 map to item, position and listener; other ids return false.
		boolean variableSet = true;
		if(13 == variableId) {
			setItem(((FeedEntry) variable));
		}
		else if(12 == variableId) {
			setPosition(((Integer) variable));
		}
		else if(9 == variableId) {
			setListener(((OnTabClickListener) variable));
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object _androidxDatabindingViewDataBindingSafeUnboxLocalFieldId, int fieldId) {
		// No observable fields are bound, so this is always false.
		return false;
	}


}
