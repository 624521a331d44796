/*
 * Abstract data-binding base that holds five final view references: two ImageViews, a FrameLayout,
 * a LinearLayout and a TextView. Subclasses pass these views in once through the constructor, and
 * the class declares no bindable variables or setters.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckableBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.FrameLayout stickerBackground;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.ImageView selectedIcon;
    @NonNull
    public final android.widget.TextView label;
    /**
     * Parameter order is selectedIcon, avatar, stickerBackground, content, label, which differs
     * from the field declaration order.
     */
    public BaseCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView selectedIcon, android.widget.ImageView avatar, android.widget.FrameLayout stickerBackground, android.widget.LinearLayout content, android.widget.TextView label
    ) {
        // The fields are final, so this constructor is the only place they can be set, and the
        // ViewDataBinding super call has to come before any of these assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
        this.avatar = avatar;
        this.stickerBackground = stickerBackground;
        this.content = content;
        this.label = label;
    }

}
