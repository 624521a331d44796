/*
 * Binds a crypto entry row: the coin name and symbol of the bound FeedEntry go into two text
 * views, and the five value views get a regular font on a full rebind. setItem sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags and acts on 0x1 and on 0x4, the
 * full-rebind bit set at construction and by invalidateAll. The chart and the selection image are
 * only handed to the base class.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

import com.github.mikephil.charting.charts.LineChart;

import master.feed.news.video.R;

public class ItemCryptoGainersBinding extends ChartBaseBinding {

    /**
     * Slots 6 (chart) and 7 (selection image) are found by id. Slots 0 to 5 come from the layout's
     * binding tags, and those tags are cleared after lookup.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.chart, 6);
        viewIndexMap.put(R.id.cryptoSelected, 7);
    }

    public ItemCryptoGainersBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ItemCryptoGainersBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (LineChart) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (AppCompatImageView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        this.openValue.setTag(null);
        this.closeValue.setTag(null);
        this.highValue.setTag(null);
        this.lowValue.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.volumeValue.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 7 and 12 return false so the caller knows they were not handled.
        if (7 == variableId) {
            setItem((FeedEntry) variable);
            return true;
        } else if (12 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(@Nullable FeedEntry item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the setters' lock, so a setItem that arrives
            // mid-pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String coinSymbol = null;
        int mediumFont = 0;
        String coinName = null;
        FeedEntry item1 = this.mItem;

        // 0x5 means item (0x1) or full rebind (0x4). Example: setItem alone leaves 0x1; 0x1 & 0x5
        // = 1, so both texts refresh, but 0x1 & 0x4 = 0 skips the font calls. A null item sends
        // null to both views.
        if ((dirtyFlags & 0x5L) != 0L) {
            if (item1 != null) {
                coinSymbol = item1.getCoinSymbol();
                coinName = item1.getCoinName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            mediumFont = R.font.roboto_regular;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            FeedCard.setFontFamily(this.openValue, mediumFont);
            FeedCard.setFontFamily(this.closeValue, mediumFont);
            FeedCard.setFontFamily(this.highValue, mediumFont);
            FeedCard.setFontFamily(this.lowValue, mediumFont);
            FeedCard.setFontFamily(this.volumeValue, mediumFont);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // The coin name goes to openValue and the symbol to closeValue.
            TextViewBindingAdapter.setText(this.openValue, coinName);
            TextViewBindingAdapter.setText(this.closeValue, coinSymbol);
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
            // Only 0x4 is needed, because both masks in executeBindings include it and so every
            // view is redone.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
