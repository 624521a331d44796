/* Stand-in for androidx.databinding.adapters.Converters (databinding-adapters is not served here):
 * turns a colour int bound to a drawable attribute into a drawable. */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
