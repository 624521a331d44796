/*
 * Runs when a native ad finishes loading. It stores the ad and a freshly inflated NativeAdView in
 * NativeAdUtils' shared fields, fills the view, puts it in the container in place of its children
 * and then tells the optional listener. Because the ad is stored, later showNativeAd calls reuse
 * it without loading again.
 */
package app.ads.nativead

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdInflateCallback(
    val view: LinearLayout,
    val layoutId: Int,
    val shownListener: ShownListener?
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        NativeAdUtils.nativeAd = nativeAd
        NativeAdUtils.nativeAdView = LayoutInflater.from(view.context).inflate(
            layoutId, null
        ) as NativeAdView
        // A failure while filling the view is only printed, and the view is still attached, shown
        // and reported.
        try {
            NativeAdUtils.populateNativeAdView(nativeAd, NativeAdUtils.nativeAdView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        view.removeAllViews()
        view.addView(NativeAdUtils.nativeAdView)
        NativeAdUtils.nativeAdView!!.visibility = View.VISIBLE
        shownListener?.onShown()
    }
}
