/*
 * Abstract binding that exposes four views of a ranking row, a circular profile image and three
 * text views, as final fields for a subclass to use.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemPlayerRankingBinding2 extends ViewDataBinding {
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTime;

  public ItemPlayerRankingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView profileImage, AppCompatTextView tvName, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTime) {
    // The root and local field count go to ViewDataBinding first; the four views are then stored
    // exactly as the caller passed them.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
  }
}
