/*
 * Abstract data-binding base with no views or variables that only forwards its constructor
 * arguments to ViewDataBinding.
 */
package app.feed.databinding;

import android.view.View;

public abstract class EmptyBaseBinding extends androidx.databinding.ViewDataBinding {


    public EmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
