/*
 * Binds a crypto summary card to the first entry in a FeedCard's item list. setItem, or
 * setVariable with id 3, stores the card, sets bit 0x1 and schedules a rebind; invalidateAll sets
 * bit 0x2 instead. executeBindings snapshots the flags and, when either bit is set, reads the
 * first entry and writes six values into text views. Bit 0x2 alone also applies one font to all
 * twelve text views. Four of the views come from the base constructor, and the other nine are
 * mapped in this class.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;

import java.util.List;

import master.feed.news.video.R;

public class CryptoSummaryBinding extends BaseCryptoSummaryBinding {
  // views
  @NonNull
  public final LinearLayout summaryLayout;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView rankText;
  @NonNull
  public final TextView liquidityText;
  @NonNull
  public final TextView allTimeLowText;
  @NonNull
  public final TextView volumeText;
  @NonNull
  public final TextView marketCapText;
  @NonNull
  public final TextView changeText;
  @NonNull
  public final TextView supplyText;

  public CryptoSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 13 slots, 0 to 12, one per view, and no separate id table is passed, so each
    // view is bound by its index below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
  }

  // views are mapped once and handed to the base constructor
  private CryptoSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
    );
    // Tags are cleared on every bound view, the inherited ones first, before the root is tagged
    // with this binding.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.timeText.setTag(null);
    this.countText.setTag(null);
    this.summaryLayout = (LinearLayout) bindings[0];
    this.summaryLayout.setTag(null);
    this.priceText = (TextView) bindings[1];
    this.priceText.setTag(null);
    this.rankText = (TextView) bindings[10];
    this.rankText.setTag(null);
    this.liquidityText = (TextView) bindings[11];
    this.liquidityText.setTag(null);
    this.allTimeLowText = (TextView) bindings[12];
    this.allTimeLowText.setTag(null);
    this.volumeText = (TextView) bindings[3];
    this.volumeText.setTag(null);
    this.marketCapText = (TextView) bindings[5];
    this.marketCapText.setTag(null);
    this.changeText = (TextView) bindings[7];
    this.changeText.setTag(null);
    this.supplyText = (TextView) bindings[9];
    this.supplyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set here. executeBindings tests 0x3 for the values and 0x2 for the
        // fonts, so a full invalidate redoes both.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the only variable accepted. Any other id returns false to report that it was not
    // consumed.
    if (3 == variableId) {
      setItem((FeedCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FeedCard ViewModel) {
    this.mItem = ViewModel;
    synchronized(this) {
      // Bit 0x1 on its own makes the next pass refresh the six values but skip the font step.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    FeedCard mItem = this.mItem;
    // viewModel.items
    List<FeedEntry> viewModelItems = null;
    // viewModelItems[0]
    FeedEntry viewModelItems0 = null;
    // "#" + viewModelItems[0].marketCapRank
    String viewModelItem1RankLabel = null;
    double viewModelItem1AllTimeHigh = 0.0;
    int viewModelItem1MarketCapRank = 0;
    double viewModelItem1AllTimeLow = 0.0;
    double viewModelItem1LiquidityScore = 0.0;
    double viewModelItem1HVol = 0.0;
    double viewModelItem1MarketCap = 0.0;

    // With no card, no list or no first entry, the doubles stay 0.0 and the rank stays 0, yet the
    // views are still written. For example, the rank text becomes "#0".
    if ((dirtyFlags & 0x3L) != 0) {

        if (mItem != null) {
          // read viewModel.items
          viewModelItems = mItem.getItems();
        }

        if (viewModelItems != null) {
          // read viewModelItems[0]
          viewModelItems0 = ViewDataBinding.getFromList(viewModelItems, 0);
        }

        if (viewModelItems0 != null) {
          viewModelItem1AllTimeHigh = viewModelItems0.getAllTimeHigh();
          viewModelItem1MarketCapRank = viewModelItems0.getMarketCapRank();
          viewModelItem1AllTimeLow = viewModelItems0.getAllTimeLow();
          viewModelItem1LiquidityScore = viewModelItems0.getLiquidityScore();
          viewModelItem1HVol = viewModelItems0.getHVol();
          viewModelItem1MarketCap = viewModelItems0.getMarketCap();
        }
        // Worked example: a market cap rank of 7 gives the label "#7".
        viewModelItem1RankLabel = "#" + viewModelItem1MarketCapRank;
    }
    // font resource
    int fontFamily = 0;
    if ((dirtyFlags & 0x2L) != 0) {
        fontFamily = R.font.roboto_regular;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        FeedCard.setFontFamily(titleText, fontFamily);
        FeedCard.setFontFamily(subtitleText, fontFamily);
        FeedCard.setFontFamily(timeText, fontFamily);
        FeedCard.setFontFamily(countText, fontFamily);
        FeedCard.setFontFamily(priceText, fontFamily);
        FeedCard.setFontFamily(rankText, fontFamily);
        FeedCard.setFontFamily(liquidityText, fontFamily);
        FeedCard.setFontFamily(allTimeLowText, fontFamily);
        FeedCard.setFontFamily(volumeText, fontFamily);
        FeedCard.setFontFamily(marketCapText, fontFamily);
        FeedCard.setFontFamily(changeText, fontFamily);
        FeedCard.setFontFamily(supplyText, fontFamily);
    }
    // All-time high goes to titleText, liquidity score to subtitleText, HVol to timeText, market
    // cap to countText, the rank label to rankText and all-time low to allTimeLowText. priceText,
    // volumeText, marketCapText, changeText and supplyText only ever receive the font in this
    // class.
    if ((dirtyFlags & 0x3L) != 0) {
        FeedCard.setCryptoFormattedValue(this.titleText, viewModelItem1AllTimeHigh);
        FeedCard.setCryptoLiquidityValue(this.subtitleText, viewModelItem1LiquidityScore);
        FeedCard.setMarketCap(this.timeText, viewModelItem1HVol);
        FeedCard.setMarketCap(this.countText, viewModelItem1MarketCap);
        TextViewBindingAdapter.setText(this.rankText, viewModelItem1RankLabel);
        FeedCard.setCryptoFormattedValue(this.allTimeLowText, viewModelItem1AllTimeLow);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
