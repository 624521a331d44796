/*
 * Declares the views of a share bar layout (a title, a subtitle, an icon and two share icons) for
 * a data-binding subclass. The constructor forwards setup to ViewDataBinding and stores the five
 * views in argument order. Title and subtitle share a type, as do the three icons, so swapped
 * arguments of the same type still compile.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShareBarBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView whatsappIcon;

    public ShareBarBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatImageView shareIcon
        , androidx.appcompat.widget.AppCompatImageView whatsappIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.shareIcon = shareIcon;
        this.whatsappIcon = whatsappIcon;
    }

}
