/*
 * Abstract data-binding base adding nothing to ViewDataBinding; its constructor only forwards its
 * three arguments.
 */
package app.feed.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutDataBinding extends ViewDataBinding {
    public LinearLayoutDataBinding(Object bindingComponent, View root, int variableCount) {
        super(bindingComponent, root, variableCount);
    }
}
