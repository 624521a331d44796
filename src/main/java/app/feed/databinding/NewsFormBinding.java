/*
 * Abstract binding for a form layout that keeps eighteen of its views as final fields and declares
 * three bindable variables: a FeedCard, an OnItemSelectListener presenter and an Integer position.
 * A subclass supplies the setters and the binding logic, which read the current values from the
 * public m-prefixed fields. The constructor takes twenty views, passes the root and local field
 * count to ViewDataBinding, and stores the rest.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.feed.cards.FeedCard;
import app.feed.listeners2.OnItemSelectListener;

public abstract class NewsFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final AppCompatTextView tvLabelOne;

  @NonNull
  public final AppCompatTextView tvLabelTwo;

  @NonNull
  public final AppCompatTextView tvLabelThree;

  @NonNull
  public final AppCompatTextView tvLabelFour;

  @NonNull
  public final AppCompatTextView tvLabelFive;

  @NonNull
  public final AppCompatTextView tvLabelSix;

  @NonNull
  public final AppCompatTextView tvLabelSeven;

  @NonNull
  public final AppCompatTextView tvLabelEight;

  @NonNull
  public final AppCompatTextView tvLabelNine;

  @NonNull
  public final AppCompatTextView tvLabelTen;

  @NonNull
  public final AppCompatTextView tvLabelEleven;

  /**
   * The bindable variables, written through the abstract setters below; each may be null, since
   * those setters accept null.
   */
  @Bindable
  public FeedCard mItem;

  @Bindable
  public OnItemSelectListener mPresenter;

  @Bindable
  public Integer mPosition;

  public NewsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, ImageView ivIcon, ImageView ivAvatar,
      AppCompatImageView ivMenu, AppCompatTextView tvStatus, AutoCompleteTextView etSearch,
      RecyclerView recyclerView, AppCompatTextView tvLabelOne, AppCompatTextView tvLabelTwo,
      TextInputLayout containerOrder, AppCompatTextView tvLabelThree, AppCompatTextView tvLabelFour,
      AppCompatTextView tvLabelFive, AppCompatTextView tvLabelSix, AppCompatTextView tvLabelSeven,
      AppCompatTextView tvLabelEight, AppCompatTextView tvLabelNine, AppCompatTextView tvLabelTen,
      AppCompatTextView tvLabelEleven) {
    // recyclerView and containerOrder are accepted but not stored, so no field of this class
    // exposes them; every other view argument goes to the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivIcon = ivIcon;
    this.ivAvatar = ivAvatar;
    this.ivMenu = ivMenu;
    this.tvStatus = tvStatus;
    this.etSearch = etSearch;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
    this.tvLabelFive = tvLabelFive;
    this.tvLabelSix = tvLabelSix;
    this.tvLabelSeven = tvLabelSeven;
    this.tvLabelEight = tvLabelEight;
    this.tvLabelNine = tvLabelNine;
    this.tvLabelTen = tvLabelTen;
    this.tvLabelEleven = tvLabelEleven;
  }

  /**
   * The three setters take nullable values; a subclass decides how each one updates its field and
   * schedules a rebind.
   */
  public abstract void setItem(@Nullable FeedCard item);

  public abstract void setPresenter(@Nullable OnItemSelectListener presenter);

  public abstract void setPosition(@Nullable Integer position);
}
