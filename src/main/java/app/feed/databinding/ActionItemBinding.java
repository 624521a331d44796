/*
 * Declares an abstract data-binding holder for a row with one button and one title text. Both
 * views are final fields fixed at construction. The listener and the position are bindable fields,
 * and a concrete subclass implements the three setters to fill them.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnMatchActionListener;
import app.feed.cards.FeedCard;

public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public OnMatchActionListener mListener;

  @Bindable
  public Integer mPosition;

  public ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, AppCompatTextView titleText) {
    // The base class receives the binding component, the root and the count of observed local
    // fields before the two view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable FeedCard viewModel);

  public abstract void setListener(@Nullable OnMatchActionListener listener);

  public abstract void setPosition(@Nullable Integer position);
}
