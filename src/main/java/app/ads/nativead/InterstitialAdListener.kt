package app.ads.nativead

import f.j.b.f.a.l_2

/**
 * Callbacks for interstitial ads started by NativeAdUtils.loadAd.
 */
interface InterstitialAdListener {
    fun onAdLoaded(ad: f.j.b.f.a.a0.a)
    /**
     * ad is always null when called from loadAd.
     */
    fun onAdFailedToLoad(error: l_2, ad: f.j.b.f.a.a0.a?)
    fun onAdShown()
    fun onAdFailedToShow(error: f.j.b.f.a.a)
    fun onAdDismissed()
}
