/*
 * Abstract data-binding base for a layout with four text views and one bindable FeedCard. It
 * stores the views once at construction and leaves the setItem setter to subclasses.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

public abstract class BaseCryptoSummaryBinding extends ViewDataBinding {

    @Bindable
    public FeedCard mItem;

    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    public BaseCryptoSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView timeText, android.widget.TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
    }

    public abstract void setItem(@Nullable FeedCard Item);

}
