/*
 * Abstract binding base with no views of its own; the constructor only forwards component, root
 * and observable field count to ViewDataBinding.
 */
package app.feed.databinding;

import android.view.View;

public abstract class BasePlainBinding extends androidx.databinding.ViewDataBinding {


    public BasePlainBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
