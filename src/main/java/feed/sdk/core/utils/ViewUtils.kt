package feed.sdk.core.utils

import android.view.View

/** The pixels of dp density-independent pixels on this view's screen. */
fun View.toDp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
