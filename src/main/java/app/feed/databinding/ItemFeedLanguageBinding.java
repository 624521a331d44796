/*
 * Binds a language row: the entry's native name and language name fill two text views, and a full
 * refresh sets both to the regular font. setItem stores the entry, sets a dirty bit and asks for a
 * rebind. executeBindings copies and clears the bits under the lock and updates only the views
 * those bits cover.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.feed.cards.FeedCard;
import app.feed.cards.FeedEntry;
import master.feed.news.video.R;

public class ItemFeedLanguageBinding extends LanguageBinding {
  /**
   * Pending-change bits: 0x1 is the entry and 0x2 a full refresh. All bits start set until
   * invalidateAll in the constructor leaves 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView nativeNameText;

  @NonNull
  public final AppCompatTextView languageText;

  public ItemFeedLanguageBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemFeedLanguageBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // bindings[0] to bindings[2] are the root container and the two texts, the three views
    // mapBindings was asked to find.
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.nativeNameText = (AppCompatTextView) bindings[1];
    this.nativeNameText.setTag(null);
    this.languageText = (AppCompatTextView) bindings[2];
    this.languageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 7 is accepted; any other id returns false and changes nothing.
    if (7 == variableId) {
      setItem((FeedEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FeedEntry Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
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
    FeedEntry item = mItem;
    String itemNativeName = null;
    String itemLanguage = null;

    // 0x3 covers both the entry and a full refresh; a null entry clears both texts to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.nativeName
        itemNativeName = item.getNativeName();
        // read item.language
        itemLanguage = item.getLanguage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.nativeNameText, itemNativeName);
      TextViewBindingAdapter.setText(this.languageText, itemLanguage);
    }
    // Fonts are set only on a full refresh. setItem alone gives dirtyFlags 0x1, and 0x1 & 0x2 is
    // zero, so the fonts are left untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      FeedCard.setFontFamily(this.nativeNameText, R.font.roboto_regular);
      FeedCard.setFontFamily(this.languageText, R.font.roboto_regular);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
