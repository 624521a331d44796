/*
 * Holds a RelativeLayout root, a LinearLayout and a RecyclerView, and returns the RelativeLayout
 * from getRoot. It only keeps the references passed to its constructor and does no lookup of its
 * own.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerLayoutBinding2(@NonNull RelativeLayout root, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
