/*
 * Declares the binding contract for a channel row: an image view, a title layout and a subtitle
 * text view. It also holds bindable position, Interest model and touch listener values, which
 * ChannelItemBindingImpl reads when binding and when the row is clicked.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final LinearLayout titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    // variables
    @Bindable
    public java.lang.Integer mPosition;
    @Bindable
    public app.model.Interest mModel;
    @Bindable
    public app.feed.listeners2.OnItemTouchListener mListener;

    /**
     * Keeps the three views mapped by the subclass after ViewDataBinding receives the component,
     * root and local field count.
     */
    public ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , LinearLayout titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
