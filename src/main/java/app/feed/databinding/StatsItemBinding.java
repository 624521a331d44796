package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a player's score line: the player's name and the stats beside it, filled in by the
 * adapter that shows the line.
 */
public abstract class StatsItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView stats;

    public StatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView name,
            AppCompatTextView stats) {
        // The class declares no bound variables, so the adapter writes both texts itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.stats = stats;
    }
}
