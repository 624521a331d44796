/*
 * Base binding for a language item with an icon and two text views, plus three bindable fields for
 * subclasses to fill and bind: a Language, a position-change listener and a count. It declares no
 * setters of its own.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.listeners2.OnPositionChangeListener;
import app.model.Language;

public abstract class LanguageItemBinding extends ViewDataBinding {
  @Bindable
  public Language mStats;

  @Bindable
  public OnPositionChangeListener mCounter;

  @Bindable
  public Integer mCount;

  public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  /**
   * The three views are fixed at construction and never reassigned.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;
}
