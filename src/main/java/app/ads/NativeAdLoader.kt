package app.ads

import android.widget.LinearLayout
import app.ads.nativead.NativeAdUtils

/**
 * Loads native ads into the feed's ad containers.
 */
object NativeAdLoader {
    /** A native ad of adUnit, drawn with layoutId, in container. */
    fun load(container: LinearLayout, layoutId: Int, adUnit: String) {
        NativeAdUtils.showNativeAd(container, layoutId, adUnit, null)
    }
}
