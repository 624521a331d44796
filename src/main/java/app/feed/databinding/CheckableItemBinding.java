/*
 * Binds a checkable list row. Construction maps the row's views into a five-slot array, passes
 * them to the base constructor, tags the root and marks bit 0x1 dirty. The next executeBindings
 * consumes that bit and sets the regular font on the label. A later pass with no dirty bit changes
 * nothing, and only invalidateAll sets the bit again.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

import master.feed.news.video.R;

/**
 * Only label has a binding. The other views are mapped by id and receive only a font on the
 * initial pass.
 */
public class CheckableItemBinding extends BaseCheckableBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 4 hold the views that have ids but no binding expressions. Slots 0 and 1 hold the
    // content layout and the label, which is why the mapped array has 5 slots.
    sViewsWithIds.put(R.id.iconLayout, 2);
    sViewsWithIds.put(androidx.media.R.id.icon, 3);
    sViewsWithIds.put(R.id.check, 4);
  }

  public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // views are mapped once and handed to the base constructor
  private CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
    );
    // Only the two views handed to the base as bound views have their tags cleared here, before
    // the root is tagged with this binding.
    this.content.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced with bit 0x1 rather than OR-ed. That is the only bit
        // executeBindings tests, so the next pass reapplies the font.
        mDirtyFlags = 0x1L;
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
      return true;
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
    // The flags are copied and cleared under the lock. A setter that runs during this pass then
    // leaves its bit for the next pass instead of having it wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // font resource
    int fontFamily = 0;

    if ((dirtyFlags & 0x1L) != 0) {
        fontFamily = R.font.roboto_regular;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        FeedCard.setFontFamily(label, fontFamily);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
