/*
 * Callbacks for an interstitial load and its display; NativeAdUtils.loadAd passes null as the ad
 * on load failure.
 */
package app.ads.nativead

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

interface InterstitialAdListener {
    fun onAdLoaded(ad: InterstitialAd?)
    fun onAdFailedToLoad(error: LoadAdError, ad: InterstitialAd?)
    fun onAdShown()
    fun onAdFailedToShow(error: AdError?)
    fun onAdDismissed()
}
