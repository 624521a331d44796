/*
 * Binds a live match card to the first entry in a FeedCard's item list: team names, team images,
 * series name, result and two score lines. Setters store the card (bit 0x1), the position (0x2)
 * and a swipe listener (0x4), then schedule a rebind; invalidateAll sets 0x8. executeBindings
 * refreshes the entry fields on bit 0x1 or 0x8. Bit 0x8 alone also applies the font and attaches
 * the card click listener. A tap on the card passes the current position to the listener's
 * onSwipeEnd.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.listeners2.OnSwipeListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.PositionClickCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import master.feed.news.video.R;

public class LiveMatchCardBinding extends BaseLiveMatchBinding implements PositionClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with this id has no binding expressions. It takes slot 10 of the 11-slot array and
    // is passed to the base without being tagged or bound.
    sViewsWithIds.put(R.id.viewLive, 10);
  }

  @Nullable
  public final View.OnClickListener clickListener;

  public LiveMatchCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  // views are mapped once and handed to the base constructor
  private LiveMatchCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (CircleImageView) bindings[3]
        , (CircleImageView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[7]
        , (View) bindings[10]
    );
    // Tags are cleared on the ten bound views; the view in slot 10 is left as it is.
    this.cardView.setTag(null);
    this.avatarImage.setTag(null);
    this.logoImage.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.dateText.setTag(null);
    this.sourceText.setTag(null);
    this.timeText.setTag(null);
    this.countText.setTag(null);
    this.viewsText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onPositionClick(int arg1, View view) {
    // localize variables for thread safety
    // position
    Integer mPosition = this.mPosition;
    // clickHandler
    OnSwipeListener mChannel = this.mChannel;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;

    clickHandlerJavaLangObjectNull = (mChannel) != (null);
    if (clickHandlerJavaLangObjectNull) {

      mChannel.onSwipeEnd(view, mPosition);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x8 makes the next pass redo the fonts and the click listener. Through mask
        // 0x9 it also refreshes the entry fields.
        mDirtyFlags = 0x8L;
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
    // Ids 3, 12 and 9 map to item, position and channel. Any other id is rejected with false.
    if (3 == variableId) {
      setItem((FeedCard) variable);
    }
    else if (12 == variableId) {
      setPosition((Integer) variable);
    }
    else if (9 == variableId) {
      setChannel((OnSwipeListener) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setChannel(@Nullable OnSwipeListener ClickHandler) {
    this.mChannel = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // executeBindings never tests the position bit or the channel bit. These setters therefore
      // trigger a rebind that changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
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
    // font resource
    int fontFamily = 0;
    // viewModelItems[0]
    FeedEntry viewModelItemsItem = null;
    String viewModelItemsItemSeriesname = null;
    String viewModelItemsItemTeamaImage = null;
    String viewModelItemsItemTeambImage = null;
    String viewModelItemsItemInnScore1 = null;
    String viewModelItemsItemInnScore2 = null;
    String viewModelItemsItemInnScore3 = null;
    String viewModelItemsItemInnScore4 = null;
    String viewModelItemsItemTeama = null;
    String viewModelItemsItemTeamb = null;
    String viewModelItemsItemMatchresult = null;

    // A missing card, list or first entry leaves every string null, and those nulls are still
    // written to the views below.
    if ((dirtyFlags & 0x9L) != 0) {

        if (mItem != null) {
          // read viewModel.items
          viewModelItems = mItem.getItems();
        }

        if (viewModelItems != null) {
          // read viewModelItems[0]
          viewModelItemsItem = ViewDataBinding.getFromList(viewModelItems, 0);
        }

        if (viewModelItemsItem != null) {
          viewModelItemsItemSeriesname = viewModelItemsItem.getSeriesname();
          viewModelItemsItemTeambImage = viewModelItemsItem.getTeamb_image();
          viewModelItemsItemTeamaImage = viewModelItemsItem.getTeama_image();
          viewModelItemsItemInnScore2 = viewModelItemsItem.getInn_score_2();
          viewModelItemsItemInnScore1 = viewModelItemsItem.getInn_score_1();
          viewModelItemsItemInnScore4 = viewModelItemsItem.getInn_score_4();
          viewModelItemsItemInnScore3 = viewModelItemsItem.getInn_score_3();
          viewModelItemsItemTeamb = viewModelItemsItem.getTeamb();
          viewModelItemsItemTeama = viewModelItemsItem.getTeama();
          viewModelItemsItemMatchresult = viewModelItemsItem.getMatchresult();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        fontFamily = R.font.roboto_regular;
    }
    if ((dirtyFlags & 0x8L) != 0) {
        FeedCard.setFontFamily(titleText, fontFamily);
        FeedCard.setFontFamily(subtitleText, fontFamily);
        FeedCard.setFontFamily(dateText, fontFamily);
        FeedCard.setFontFamily(sourceText, fontFamily);
        FeedCard.setFontFamily(timeText, fontFamily);
        FeedCard.setFontFamily(countText, fontFamily);
        FeedCard.setFontFamily(viewsText, fontFamily);
        this.cardView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // Team A's image goes to avatarImage and team B's to logoImage. countText and viewsText
        // take the matching team names.
        FeedEntry.setImage(this.avatarImage, viewModelItemsItemTeamaImage);
        FeedEntry.setImage(this.logoImage, viewModelItemsItemTeambImage);
        TextViewBindingAdapter.setText(this.subtitleText, viewModelItemsItemMatchresult);
        // Each score line pairs two innings: dateText gets innings 1 and 3, and sourceText gets
        // innings 2 and 4.
        FeedCard.setMatchScore(this.dateText, viewModelItemsItemInnScore1, viewModelItemsItemInnScore3);
        FeedCard.setMatchScore(this.sourceText, viewModelItemsItemInnScore2, viewModelItemsItemInnScore4);
        TextViewBindingAdapter.setText(this.timeText, viewModelItemsItemSeriesname);
        TextViewBindingAdapter.setText(this.countText, viewModelItemsItemTeama);
        TextViewBindingAdapter.setText(this.viewsText, viewModelItemsItemTeamb);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): position
      flag 2 (0x4L): clickHandler
      flag 3 (0x8L): null
    flag mapping end*/
}
