/*
 * Holds two LinearLayouts supplied by the caller and does no lookup itself. getRoot returns the
 * primary layout, so the secondary one is reachable only through its field.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PrimarySecondaryLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout primaryLayout;
    @NonNull
    public final LinearLayout secondaryLayout;

    public PrimarySecondaryLayoutBinding(@NonNull LinearLayout primary, @NonNull LinearLayout secondary) {
        this.primaryLayout = primary;
        this.secondaryLayout = secondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return primaryLayout;
    }
}
