/*
 * Common parent for data-binding classes of a detail row: a subclass passes its six TextViews up,
 * and they become public final fields. The binding component, root and local field count go to
 * ViewDataBinding, which uses the count for the observable fields the subclass watches.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a detail row of six text views: title, description, date, source, views and count.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView viewsText;
    @NonNull
    public final TextView countText;

    /**
     * Stores the views as passed, so the subclass resolves them before this call.
     */
    public BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
            TextView descriptionText, TextView dateText, TextView sourceText, TextView viewsText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.sourceText = sourceText;
        this.viewsText = viewsText;
        this.countText = countText;
    }
}
