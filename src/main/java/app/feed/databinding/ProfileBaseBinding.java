/*
 * Abstract data-binding base for an Interest row. It keeps the title text view plus a bindable
 * touch listener, position and Interest item, and subclasses implement the three setters.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.feed.listeners2.OnItemTouchListener;
import app.model.Interest;

public abstract class ProfileBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @Bindable
    public OnItemTouchListener mProfile;
    @Bindable
    public java.lang.Integer mPosition;
    @Bindable
    public Interest mItem;

    /**
     * Forwards the component, root and field count to ViewDataBinding and keeps titleView as a
     * final field.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView bookmark, android.widget.ImageView iconView, android.widget.LinearLayout contentLayout, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setProfile(@Nullable OnItemTouchListener profile);
    public abstract void setPosition(@Nullable java.lang.Integer position);
    public abstract void setItem(@Nullable Interest item);
}
