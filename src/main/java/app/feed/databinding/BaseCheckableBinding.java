package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding five views common to checkable rows. It declares no bindable inputs of its own.
 */
public abstract class BaseCheckableBinding extends ViewDataBinding {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView label;
    /**
     * Parameter order is icon, avatar, container, content, label, which differs from the field
     * declaration order.
     */
    public BaseCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon, de.hdodenhof.circleimageview.CircleImageView avatar, android.widget.FrameLayout container, android.widget.LinearLayout content, android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.container = container;
        this.content = content;
        this.label = label;
    }

}
