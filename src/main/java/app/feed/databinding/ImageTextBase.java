/*
 * Declares the image and text views of an image-with-label layout for a data-binding subclass; the
 * constructor forwards setup to ViewDataBinding and stores both views in argument order.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBase extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    public ImageTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

}
