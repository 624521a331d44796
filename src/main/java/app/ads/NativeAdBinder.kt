/*
 * Shows a newly loaded native ad inside the given LinearLayout. It inflates layoutId as a
 * NativeAdView, fills it through NativeAdUtils.populateNativeAdView, and makes it the container's
 * only child.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import app.ads.nativead.NativeAdUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder(val view: LinearLayout, @LayoutRes val layoutId: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The loaded ad and its inflated view go into NativeAdUtils' shared nativeAd and nativeAdView,
        // replacing any previous ones.
        NativeAdUtils.nativeAd = nativeAd
        // With a null parent, the layout root's own layout params are dropped, and addView gives
        // it the container's defaults.
        NativeAdUtils.nativeAdView = LayoutInflater.from(view.context).inflate(layoutId, null) as NativeAdView
        // If filling the view fails, the error is only printed, and the view is still attached and
        // shown.
        try {
            NativeAdUtils.populateNativeAdView(NativeAdUtils.nativeAd!!, NativeAdUtils.nativeAdView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        view.removeAllViews()
        view.addView(NativeAdUtils.nativeAdView)
        NativeAdUtils.nativeAdView!!.visibility = View.VISIBLE
    }
}
