/*
 * Binds a hashtags block. The view model's item list fills a RecyclerView, and a show-more text is
 * visible only when that list holds more than nine entries. Each setter stores its variable, sets
 * its dirty bit and schedules a rebind. executeBindings updates the list and the visibility on a
 * view-model change, and installs the font and the click listener on a full invalidate. Tapping
 * show-more reads the current view model, position and listener at that moment and forwards them
 * to onOpenStats.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.PositionClickCallback;

import java.util.List;

import master.feed.news.video.R;

public class HashtagsBinding extends HashtagsBaseBinding implements PositionClickCallback {
  // views
  @NonNull
  public final LinearLayout hashtagsContainer;
  @NonNull
  public final RecyclerView hashtagsList;
  @Nullable
  public final View.OnClickListener clickListener;

  public HashtagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has three slots: 0 is the container, 1 is the list, and 2 is the show-more text
    // handed to the base constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // views are mapped once and handed to the base constructor
  private HashtagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
    );
    this.hashtagsContainer = (LinearLayout) bindings[0];
    this.hashtagsContainer.setTag(null);
    this.hashtagsList = (RecyclerView) bindings[1];
    this.hashtagsList.setTag(null);
    this.showMoreText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onPositionClick(int arg1, View view) {
    // localize variables for thread safety
    // viewModel
    FeedCard mViewModel = this.mViewModel;
    // position
    Integer mPosition = this.mPosition;
    // listener
    OnMatchActionListener mListener = this.mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (mListener) != (null);
    if (listenerJavaLangObjectNull) {

      mListener.onOpenStats(view, mViewModel, mPosition);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 drives the font and click-listener setup. Because mask 0x11 combines it with
        // the view-model bit, it also refreshes the list and the visibility.
        mDirtyFlags = 0x10L;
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
    if (3 == variableId) {
      setViewModel((FeedCard) variable);
    }
    else if (12 == variableId) {
      setPosition((Integer) variable);
    }
    else if (9 == variableId) {
      setListener((OnMatchActionListener) variable);
    }
    else if (14 == variableId) {
      // The root view is stored directly, with no dirty bit or property notification, and no
      // binding step reads it.
      this.mRootView = (View) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FeedCard ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnMatchActionListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // The listener bit (0x4) and the position bit (0x2) schedule a rebind, but no step in
      // executeBindings tests them. The click handler reads these fields when the text is tapped.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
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
    FeedCard mViewModel = this.mViewModel;
    // viewModel.items
    List<FeedEntry> viewModelItems = null;
    // font resource
    int fontFamily = 0;
    // viewModelItems.size()
    int viewModelItemsSize = 0;
    // viewModelItems.size() > 9 ? 0 : 8
    int viewModelItemsSize9X0X8 = 0;
    // viewModelItems.size() > 9
    boolean viewModelItemsSize9 = false;
    // viewModelItems != null
    boolean viewModelItemsJavaLangObjectNull = false;


    if ((dirtyFlags & 0x11L) != 0) {

            if (mViewModel != null) {
              // read viewModel.items
              viewModelItems = mViewModel.getItems();
            }

            // read viewModelItems != null
            viewModelItemsJavaLangObjectNull = (viewModelItems) != (null);
            if (viewModelItemsJavaLangObjectNull) {

              // read viewModelItems.size()
              viewModelItemsSize = viewModelItems.size();
            }

            // read viewModelItems.size() > 9
            viewModelItemsSize9 = (viewModelItemsSize) > (9);

            if ((dirtyFlags & 0x11L) != 0) {
                if(viewModelItemsSize9) {
                        dirtyFlags |= 0x40L;

                }
                else {
                        dirtyFlags |= 0x20L;

                }
            }

            // read viewModelItems.size() > 9 ? 0 : 8
            viewModelItemsSize9X0X8 = ((viewModelItemsSize9) ? (0) : (8));
    }
    if ((dirtyFlags & 0x10L) != 0) {
        fontFamily = R.font.roboto_regular;
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // A null list is passed unchanged to setHashtagsPlatforms.
        FeedCard.setHashtagsPlatforms(this.hashtagsList, viewModelItems);
        this.showMoreText.setVisibility(viewModelItemsSize9X0X8);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        FeedCard.setFontFamily(showMoreText, fontFamily);
        this.showMoreText.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): position
      flag 2 (0x4L): listener
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModelItems.size() > 9 ? 0 : 8
      flag 6 (0x40L): viewModelItems.size() > 9 ? 0 : 8
    flag mapping end*/
}
