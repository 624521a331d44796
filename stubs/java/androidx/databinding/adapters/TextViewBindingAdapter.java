/* Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters is not
 * served here): the android:text adapter. */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it reads the same already (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        CharSequence newText = text == null ? "" : text;
        // Unlike the library, a Spanned text is always set again, even when equal.
        if (TextUtils.equals(oldText, newText) && !(newText instanceof android.text.Spanned)) {
            return;
        }
        view.setText(text);
    }
}
