/*
 * Holds direct references to the views of a feed section layout and nothing else: no bindable
 * variables, dirty flags or rebinding. Callers read the fields and update the views themselves.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FeedSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameters come in a different order from the field declarations, with emptyText and
   * iconView before cardView. Callers must match this parameter order exactly, because several
   * parameters share a type.
   */
  public FeedSectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatImageView iconView, @NonNull CardView cardView,
      @NonNull LinearLayout contentLayout, @NonNull CardView footerCard,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.iconView = iconView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.footerCard = footerCard;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the LinearLayout that was passed in as rootView.
    return rootView;
  }

}
