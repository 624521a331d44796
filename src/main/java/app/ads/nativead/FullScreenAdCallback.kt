/*
 * Logs an interstitial ad's full-screen events under the given tag and forwards each to the
 * optional listener. When the ad shows, it empties the reference holder it shares with the load
 * callback in NativeAdUtils.loadAd.
 */
package app.ads.nativead

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

class FullScreenAdCallback(
    val tag: String,
    val listener: InterstitialAdListener?,
    val adRef: Ref.ObjectRef<InterstitialAd>,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d(tag, "Ad was dismissed.")
        listener?.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d(tag, "Ad failed to show.")
        listener?.onAdFailedToShow(adError)
    }

    override fun onAdShowedFullScreenContent() {
        Log.d(tag, "Ad showed fullscreen content.")
        // The holder is emptied as soon as the ad shows, before onAdShown runs, and is not touched
        // on dismiss or on a failure to show.
        adRef.element = null
        listener?.onAdShown()
    }
}
