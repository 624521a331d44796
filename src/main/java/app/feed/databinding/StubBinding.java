package app.feed.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An abstract base class for accessing bound variables from an Android view.
 */
public abstract class StubBinding extends ViewDataBinding {

  /**
   * Declares no variables or views, so only the base ViewDataBinding behaviour is available.
   */
  public StubBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
