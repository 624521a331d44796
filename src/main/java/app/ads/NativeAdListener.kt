/*
 * Receives a loaded native ad, fills a freshly inflated ad view with it and shows that view as the
 * container's only child. The ad and view are kept in NativeAdUtils' shared fields, so each load
 * replaces the previous ones.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ads.nativead.NativeAdUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdListener(private val nativeAdContainer: LinearLayout, private val layout: Int, private val screen: String): NativeAd.OnNativeAdLoadedListener {
        override fun onNativeAdLoaded(loadedAd: NativeAd) {
                // Show the ad.
                NativeAdUtils.nativeAd = loadedAd
             NativeAdUtils.nativeAdView= LayoutInflater.from(nativeAdContainer.context).inflate(layout, null) as NativeAdView
                // If populating fails, the error is printed and the view is still added and shown.
                try {
                        NativeAdUtils.populateNativeAdView(
                               NativeAdUtils.nativeAd!!,
                               NativeAdUtils.nativeAdView!!)
                } catch (e: Exception) {
                       e.printStackTrace()
                }
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(NativeAdUtils.nativeAdView)
                NativeAdUtils.nativeAdView!!.visibility = View.VISIBLE
                // Only the liveMatches screen fires the extra callback.
                if (screen == "liveMatches"){
                        NewsPrefs.liveMatchesAd?.execute()
                }
        }
}
