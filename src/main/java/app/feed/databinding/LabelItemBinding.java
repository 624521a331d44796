/*
 * Shows an Interest's label in a text view and passes clicks on the root layout to a touch
 * listener together with the row position. The setters for position, listener and item each set
 * their own dirty bit (0x1, 0x2 and 0x4). invalidateAll sets 0x8, which executeBindings uses for
 * one-time setup of the click listener and the font. Clicks go from a PositionClickListener back
 * into onPositionClick, which reads the listener and the position at click time.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnItemTouchListener;
import app.model.Interest;
import app.feed.cards.FeedCard;
import app.ui.click.PositionClickListener;
import master.feed.news.video.R;

public class LabelItemBinding extends SmallTextItemBinding implements PositionClickListener.PositionClickCallback {

	@NonNull
	public final RelativeLayout mboundView0;
	@Nullable
	public final View.OnClickListener mCallback4;
	/**
	 * The bits are position 0x1, listener 0x2, item 0x4 and full rebind 0x8; only 0x4 and 0x8 are
	 * tested when binding.
	 */
	public long mDirtyFlags = -1L;

	public LabelItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
		// Two slots: the root layout in slot 0 and the text view in slot 1.
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
	}

	private LabelItemBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (AppCompatTextView) bindings[1]);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rootText.setTag(null);
		this.setRootTag(root);
		// Id 1 comes back as itemPosition in onPositionClick, which does not read it because only
		// one view is clickable.
		this.mCallback4 = new PositionClickListener(this, 1);
		this.mDirtyFlags = 0x8L;
		this.invalidateAll();
	}

	@Override
	public final void onPositionClick(int itemPosition, View v) {
		// The fields are read at click time, so a later setPosition or setListener takes effect
		// without a rebind; with a null listener the click does nothing.
		Integer position = mPosition;
		OnItemTouchListener listener = mListener;
		boolean enabled = (listener != null);
		if(enabled) {
			listener.onItemTouch(v, position);
		}
	}

	@Override
	public void setItem(@Nullable Interest item) {
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public void setListener(@Nullable OnItemTouchListener listener) {
		this.mListener = listener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void setPosition(@Nullable Integer position) {
		this.mPosition = position;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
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
		Interest item = mItem;
		String value = null;
		// 0xc is item 0x4 plus full 0x8; after setItem alone the flags are 0x4, so the label is
		// reset while the font and listener steps are skipped.
		if((dirtyFlags & 0xcL) != 0) {
			// A null item leaves value null, so the text is cleared.
			if(item != null) {
				value = item.getLabel();
			}
		}
		int fontFamily = 0;
		if((dirtyFlags & 0x8L) != 0) {
			fontFamily = R.font.roboto_regular;
		}
		if((dirtyFlags & 0x8L) != 0) {
			// The callback is final, so attaching it once on a full rebind is enough.
			this.mboundView0.setOnClickListener(mCallback4);
			FeedCard.setFontFamily(this.rootText, fontFamily);
		}
		if((dirtyFlags & 0xcL) != 0) {
			TextViewBindingAdapter.setText(this.rootText, value);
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
		// Ids 12, 9 and 6 map to position, listener and item; any other id returns false.
		boolean variableSet = true;
		if(12 == variableId) {
			setPosition(((Integer) variable));
		}
		else if(9 == variableId) {
			setListener(((OnItemTouchListener) variable));
		}
		else if(6 == variableId) {
			setItem(((Interest) variable));
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, @Nullable Object _androidxDatabindingViewDataBindingSafeUnboxLocalFieldId, int fieldId) {
		return false;
	}


}
