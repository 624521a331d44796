/*
 * Declares two text views and a bindable CryptoSearchItem for a two-line text layout, leaving
 * setDetails and setCount abstract for the concrete binding. The constructor forwards setup to
 * ViewDataBinding and stores the two views in argument order; mDetails starts null.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBase extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @Bindable
    public app.feed.adapter.CryptoSearchItem mDetails;

    public TextPairBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setDetails(@Nullable app.feed.adapter.CryptoSearchItem Details);

    public abstract void setCount(@Nullable Integer count);

}
