package app.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder(val view: LinearLayout, @LayoutRes val layoutId: Int) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The loaded ad and its inflated view go into shared nativeAdTmp and nativeAdView,
        // replacing any previous ones.
        nativeAdTmp = nativeAd
        nativeAdView = LayoutInflater.from(view.context).inflate(layoutId, null) as NativeAdView
        try {
            populateUnifiedNativeAdView(nativeAdTmp!!, nativeAdView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Clearing first keeps a single ad view in the container.
        view.removeAllViews()
        view.addView(nativeAdView)
        nativeAdView!!.visibility = View.VISIBLE
    }
}
