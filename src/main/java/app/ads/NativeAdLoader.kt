package app.ads

import android.content.Context
import android.widget.LinearLayout
import app.ads.nativead.NativeAdUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Loads native ads into the feed's ad containers.
 */
object NativeAdLoader {
    /** A native ad of adUnit, drawn with layoutId, in container. */
    fun load(container: LinearLayout, layoutId: Int, adUnit: String) {
        NativeAdUtils.showNativeAd(container, layoutId, adUnit, null)
    }

    // Cricket (area 9)
    /** The same as load, under the name the rankings view calls it by. */
    fun loadAd(container: LinearLayout, layoutId: Int, adUnit: String) = load(container, layoutId, adUnit)

    /** A banner of adUnit in container, in place of what it held. */
    fun loadBannerAd(context: Context, adUnit: String, container: LinearLayout) {
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = adUnit
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** The same as loadBannerAd, under the name the match details screen calls it by. */
    fun loadBanner(context: Context, adUnit: String, container: LinearLayout) = loadBannerAd(context, adUnit, container)
}
