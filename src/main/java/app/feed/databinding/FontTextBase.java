/*
 * Declares the single text view of a one-label layout for a data-binding subclass; the constructor
 * forwards setup to ViewDataBinding and stores the label.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FontTextBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    public FontTextBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
