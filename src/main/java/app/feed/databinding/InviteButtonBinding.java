/*
 * Binds a row holding a title text and an action button. On the first bind, or after
 * invalidateAll, it sets the title to the invite string followed by the suffix from AppConstants,
 * gives both views the medium Roboto font and wires the button to a PositionClickListener. The
 * listener and position setters only record their value and raise a dirty bit. executeBindings
 * acts only on the full-rebind bit, so those two values take effect when the button is clicked:
 * onPositionClick reads them then and forwards the click to the listener's onShowHighlights.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import master.feed.news.video.R;

import app.feed.AppConstants;
import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.ui.click.PositionClickListener;

public class InviteButtonBinding extends ActionItemBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Bit mask of pending work: 16 means a full rebind (raised by the constructor and
     * invalidateAll), 8 a new listener and 2 a new position; zero means nothing is pending. It
     * starts at -1 only until the constructor sets it.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback3;

    public InviteButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root LinearLayout, 1 the title text and 2 the
        // action button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private InviteButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (AppCompatTextView) bindings[1]);
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback3 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only the full-rebind bit is raised, so the first executeBindings sets the title,
            // both fonts and the click listener.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable OnMatchActionListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Id 9 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(9);
        // A rebind is requested, but executeBindings ignores bit 8, so no view changes; the new
        // listener is read on the next click.
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FeedCard viewModel) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String viewModelInviteTitle;
        int viewModelFontFamily;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both values are computed only when bit 16 is set. Example: after setPosition alone the
        // flags are 2, and 2 & 16 is 0, so the title stays null, the font stays 0 and the block
        // below is skipped.
        if ((16 & dirtyFlags) != 0) {
            viewModelFontFamily = R.font.roboto_medium;
            String inviteSuffix = AppConstants.INSTANCE.getInviteSuffix();
            // The suffix is appended directly after the "invite" string resource, with no
            // separator added here.
            viewModelInviteTitle = this.titleText.getResources().getString(R.string.invite) + inviteSuffix;
        } else {
            viewModelInviteTitle = null;
            viewModelFontFamily = 0;
        }
        if ((dirtyFlags & 16) != 0) {
            FeedCard.setFontFamily(this.actionButton, viewModelFontFamily);
            this.actionButton.setOnClickListener(this.mCallback3);
            FeedCard.setFontFamily(this.titleText, viewModelFontFamily);
            TextViewBindingAdapter.setText(this.titleText, viewModelInviteTitle);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_1) {
        // Both fields are read at click time, so the latest setPosition and setListener values
        // apply without a rebind. A null listener makes the click do nothing, while a null
        // position is passed on unchanged.
        Integer itemModelPosition = this.mPosition;
        OnMatchActionListener adapterListener = this.mListener;
        if (adapterListener != null) {
            adapterListener.onShowHighlights(callbackArg_1, itemModelPosition);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view model and constants variables are accepted but not bound by this layout
        if (3 == variableId) {
            FeedCard viewModel = (FeedCard) variable;
        } else if (12 == variableId) {
            setPosition((Integer) variable);
        } else if (5 == variableId) {
            AppConstants appConstants = (AppConstants) variable;
        } else if (9 != variableId) {
            return false;
        } else {
            setListener((OnMatchActionListener) variable);
        }
        return true;
    }
}
