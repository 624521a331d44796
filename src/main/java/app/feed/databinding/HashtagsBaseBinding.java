/*
 * Declares the abstract binding for a hashtags block. The show-more text view is fixed at
 * construction. The view model, position, listener and a root view are bindable fields that a
 * subclass fills.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class HashtagsBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView showMoreText;

  @Bindable
  public View mRootView;

  @Bindable
  public FeedCard mViewModel;

  @Bindable
  public Integer mPosition;

  @Bindable
  public OnMatchActionListener mListener;

  public HashtagsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView showMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMoreText = showMoreText;
  }

  public abstract void setViewModel(@Nullable FeedCard viewModel);

  public abstract void setListener(@Nullable OnMatchActionListener listener);

  public abstract void setPosition(@Nullable Integer position);
}
