package app.ads

import android.app.Activity
import android.view.ViewGroup
import android.content.Context
import android.widget.LinearLayout
import app.feed.AdManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Loads the feed's native ads into their containers and banners into theirs; nothing loads while
 * ads are off.
 */
object NativeAdLoader {
    /** A native ad of adUnit, drawn with layoutId, in container. */
    fun load(container: LinearLayout, layoutId: Int, adUnit: String) = loadNative(container, adUnit, NativeAdBinder(container, layoutId))

    /** As load; on the live-matches strip (screen "liveMatches") the strip hears when the ad shows. */
    fun loadAd(container: LinearLayout, layoutId: Int, adUnit: String, screen: String = "") =
        loadNative(container, adUnit, NativeAdListener(container, layoutId, screen))

    /**
     * The listener decides how the loaded ad is drawn and who is told.
     */
    private fun loadNative(container: LinearLayout, adUnit: String, listener: NativeAd.OnNativeAdLoadedListener) {
        // With ads off, nothing is requested and the container is left as it is.
        if (!AdManager.adsEnabled) return
        // A fresh loader is built for every request.
        AdLoader.Builder(container.context, adUnit)
            .forNativeAd(listener)
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** A banner of adUnit in container, in place of what it held. */
    fun loadBanner(activity: Activity, adUnit: String, container: ViewGroup) {
        // Checked before the container is cleared, so with ads off the container keeps what it
        // held.
        if (!AdManager.adsEnabled) return
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = adUnit
        // Cleared first, so loading again replaces the banner instead of stacking another one.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
