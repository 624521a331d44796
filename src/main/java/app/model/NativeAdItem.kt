/*
 * Pairs a LinearLayout with its layout id, ad unit, flag and screen.
 */
package app.model

import android.widget.LinearLayout

data class NativeAdItem(
    val view: LinearLayout,
    val layoutId: Int,
    val adUnit: String,
    val showNew: Boolean,
    val screen: String
)
