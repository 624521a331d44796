package app.feed.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

/**
 * An abstract base class for accessing bound variables from an Android view.
 */
public abstract class ItemSectionBinding extends ViewDataBinding {

  @Bindable
  public FeedCard section;

  /**
   * This binding exposes no view fields; its only state is the bindable section.
   */
  public ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSection(@Nullable FeedCard section);
}
