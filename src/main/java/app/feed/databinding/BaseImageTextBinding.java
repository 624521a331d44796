/*
 * Abstract base binding that holds three views, an image, a divider and a title, as final public
 * fields set once in the constructor; the component, root and observable field count go on to
 * ViewDataBinding.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseImageTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView title;

    public BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.view.View divider
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.divider = divider;
        this.title = title;
    }

}
