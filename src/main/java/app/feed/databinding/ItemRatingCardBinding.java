/*
 * Binds a rating prompt card. On a full rebind it sets fonts, writes a prompt built from a string
 * resource and the app name, and attaches a click listener to the rating text. That listener
 * reports the tap and the bound position to the bound OnMatchActionListener. The setters store
 * position and listener with bits 0x2 and 0x8, but executeBindings acts only on bit 0x10, the
 * full-rebind bit set at construction and by invalidateAll.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.AppConstants2;
import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.ui.click.PositionClickListener;

import master.feed.news.video.R;

public class ItemRatingCardBinding extends RatingBaseBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Slots 4 (emoji image) and 5 (rating bar) are found by id. Slots 0 to 3 come from the
     * layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView cardRoot;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivEmoji, 4);
        viewIndexMap.put(R.id.ratingBar, 5);
    }

    @Nullable
    public final View.OnClickListener clickListener;

    public ItemRatingCardBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private ItemRatingCardBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[4],
                (TextView) bindings[3],
                (RatingBar) bindings[5],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.ratingText.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // The listener exists before the first rebind so the full pass can attach it to
        // ratingText. Id 1 is handed back to onPositionClick.
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int callbackId, View v) {
        // Position and listener are read at tap time, so values set after binding still apply.
        // Without a listener the tap does nothing.
        Integer position1 = this.mPosition;
        OnMatchActionListener ratingModel = this.mRatingModel;
        if (ratingModel != null) {
            ratingModel.onShowSquad(v, position1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException at its cast.
        if (3 == variableId) {
            setLiveMatch((FeedCard) variable);
            return true;
        } else if (12 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (5 == variableId) {
            AppConstants2 live2Ad = (AppConstants2) variable;
            return true;
        } else if (9 == variableId) {
            setRatingModel((OnMatchActionListener) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLiveMatch(@Nullable FeedCard feedItem) {
    }

    @Override
    public void setRatingModel(@Nullable OnMatchActionListener ratingModel) {
        this.mRatingModel = ratingModel;
        synchronized (this) {
            // No mask in executeBindings tests 0x8, so this only keeps hasPendingBindings true
            // until the next pass. The listener itself is used when a tap is handled.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // Bit 0x2 is likewise never tested in executeBindings; the position is read only by
            // onPositionClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int largeFont = 0;
        int mediumFont = 0;
        String ratingLabel = null;

        // The label is the "enjoying" string, a space, the app name and " ?".
        if ((dirtyFlags & 0x10L) != 0L) {
            // ratingText gets the regular font; nameView and dateView get the medium one.
            mediumFont = R.font.roboto_regular;
            largeFont = R.font.roboto_medium;
            String appName = AppConstants2.Companion.getAppName();
            // nameView serves only as a way to reach the Resources for the string lookup.
            String enjoyingText = this.nameView.getResources().getString(R.string.enjoying);
            // Example: with the enjoying string "Enjoying" and the app name "News", the label is
            // "Enjoying News ?".
            ratingLabel = enjoyingText + " " + appName + " ?";
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            FeedCard.setFontFamily(this.ratingText, mediumFont);
            this.ratingText.setOnClickListener(this.clickListener);
            FeedCard.setFontFamily(this.nameView, largeFont);
            TextViewBindingAdapter.setText(this.nameView, ratingLabel);
            FeedCard.setFontFamily(this.dateView, largeFont);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 drives work in executeBindings, so setting it alone redoes the whole card.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
