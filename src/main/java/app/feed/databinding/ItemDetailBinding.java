/*
 * Declares the binding contract for an item detail row with icon, name, price and change views. It
 * also holds bindable position, FeedEntry detail, anchor view and click listener values; a
 * concrete subclass maps the views and binds these values.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView changeView;
    // variables
    @Bindable
    public java.lang.Integer mPosition;
    @Bindable
    public app.feed.cards.FeedEntry mDetail;
    @Bindable
    public android.view.View mAnchorView;
    @Bindable
    public app.feed.listeners2.OnItemClickListener mListener;

    /**
     * Stores the icon, name, price and change views in the order given, after ViewDataBinding
     * receives the component, root and field count.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundView
        , AppCompatImageView iconView
        , AppCompatImageView badgeView
        , TextView nameView
        , TextView priceView
        , androidx.appcompat.widget.AppCompatTextView changeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.changeView = changeView;
    }
}
