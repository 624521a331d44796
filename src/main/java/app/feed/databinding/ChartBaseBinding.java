/*
 * Abstract data-binding base for a chart row. It holds a line chart, open, close, high, low and
 * volume text views, a trend icon and a bindable FeedEntry. A concrete subclass passes the views
 * in through the constructor and implements the item and position setters.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.feed.cards.FeedEntry;

public abstract class ChartBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.TextView openValue;
    @NonNull
    public final android.widget.TextView closeValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView trendIcon;
    @NonNull
    public final android.widget.TextView highValue;
    @NonNull
    public final android.widget.TextView lowValue;
    @NonNull
    public final android.widget.TextView volumeValue;
    @Bindable
    public FeedEntry mItem;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding, then
     * keeps each child view as a final field so callers reach it without a lookup.
     */
    public ChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.mikephil.charting.charts.LineChart chart, android.widget.TextView openValue, android.widget.TextView closeValue, androidx.appcompat.widget.AppCompatImageView trendIcon, android.widget.TextView highValue, android.widget.TextView lowValue, android.widget.TextView volumeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.openValue = openValue;
        this.closeValue = closeValue;
        this.trendIcon = trendIcon;
        this.highValue = highValue;
        this.lowValue = lowValue;
        this.volumeValue = volumeValue;
    }
    public abstract void setPosition(@Nullable java.lang.Integer position);
    public abstract void setItem(@Nullable FeedEntry item);
}
