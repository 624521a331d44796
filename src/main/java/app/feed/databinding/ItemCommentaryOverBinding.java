/*
 * Abstract binding that exposes seven views of one layout as final fields: two LinearLayouts, a
 * ProgressBar, three RecyclerViews and an AppCompatTextView named emptyView. It declares no
 * variables and no binding logic of its own. A subclass therefore supplies executeBindings and the
 * other abstract ViewDataBinding methods, and calls this constructor with the views it has found.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemCommentaryOverBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView recyclerViewMiddle;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final AppCompatTextView emptyView;

  /**
   * footer, scores and status are accepted but not stored. Only the seven fields above are
   * reachable through this binding, so callers needing those views must find them another way.
   */
  public ItemCommentaryOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, LinearLayout container, ProgressBar progressBar,
      RecyclerView recyclerViewTop, RecyclerView recyclerViewMiddle,
      RecyclerView recyclerViewBottom, AppCompatTextView emptyView, AppCompatTextView footer,
      AppCompatTextView scores, AppCompatTextView status) {
    // The superclass must be built first; each view field is final, so this constructor is the
    // only place it can be set, and it keeps whatever object the caller passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerViewTop = recyclerViewTop;
    this.recyclerViewMiddle = recyclerViewMiddle;
    this.recyclerViewBottom = recyclerViewBottom;
    this.emptyView = emptyView;
  }
}
