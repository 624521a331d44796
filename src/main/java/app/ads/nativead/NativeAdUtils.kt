/*
 * Loads interstitial ads, and loads, caches and displays native ads. loadAd reports a loaded
 * interstitial to the listener and attaches a FullScreenAdCallback that shares a reference holder
 * with the load callback. showNativeAd reuses the cached nativeAd when present, inflating a new
 * view and filling it through populateNativeAdView. Otherwise it starts an AdLoader whose
 * NativeAdInflateCallback caches the result and does the same display steps. Because showNativeAd
 * never clears nativeAd, once one ad has loaded, every later call shows that same ad.
 */
package app.ads.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.feed.AdManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import master.feed.news.video.R

object NativeAdUtils {

    /**
     * Set by NativeAdInflateCallback; while it is non-null, showNativeAd never starts a new load.
     */
    var nativeAd: NativeAd? = null

    /**
     * The view inflated most recently, replaced on each display; the annotation silences the lint
     * check on a static field that holds a View.
     */
    @SuppressLint("StaticFieldLeak")
    var nativeAdView: NativeAdView? = null

    /**
     * Starts an asynchronous interstitial load and returns at once, with results arriving only
     * through the listener. The loaded ad is not stored here, so the caller must keep the instance
     * passed to onAdLoaded in order to show it.
     */
    fun loadAd(
        application: Context,
        adUnit: String,
        listener: InterstitialAdListener?,
    ) {
        // A mutable holder shared by two callbacks: the load callback fills it, and
        // FullScreenAdCallback empties it once the ad shows.
        val mInterstitialAd = Ref.ObjectRef<InterstitialAd>()
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(application,
            adUnit,
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("AdUtils", adError.message)
                    mInterstitialAd.element = null
                    listener?.onAdFailedToLoad(adError, null)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("AdUtils", "Ad was loaded.")
                    mInterstitialAd.element = interstitialAd
                    listener?.onAdLoaded(interstitialAd)
                    // The full-screen callback is attached only after the listener's onAdLoaded
                    // has returned.
                    mInterstitialAd.element?.fullScreenContentCallback = FullScreenAdCallback("AdUtils", listener, mInterstitialAd)
                }
            })
    }

    /**
     * Fails with ClassCastException unless the layout's headline view is a TextView; the callers
     * catch this.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Each asset slot is bound by view ID; a slot whose ID is absent from the layout stays
        // null, and the optional updates below skip it through safe calls.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headlines)
        adView.bodyView = adView.findViewById(R.id.ad_body_text)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action_button)
        adView.iconView = adView.findViewById(R.id.ad_icons)
        adView.priceView = adView.findViewById(R.id.ad_price_text)
        adView.starRatingView = adView.findViewById(R.id.ad_stars_bar)
        adView.storeView = adView.findViewById(R.id.ad_store_text)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser_text)
        val headlineView = adView.headlineView as TextView
        // A RemoteException while reading is logged and gives null, which leaves the headline text
        // empty.
        val headline = try {
            nativeAd.headline
        } catch (e: RemoteException) {
            Log.e("AdUtils", "", e)
            null
        }
        headlineView.text = headline
        if (adView.mediaView != null) {
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
        }
        val body = try {
            nativeAd.body
        } catch (e: RemoteException) {
            Log.e("AdUtils", "", e)
            null
        }
        // The first read only decides visibility; the text is set from a second read that has its
        // own RemoteException handling.
        if (body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = try {
                nativeAd.body
            } catch (e: RemoteException) {
                Log.e("AdUtils", "", e)
                null
            }
        }
        // A missing call to action, price, store, rating or advertiser makes its view INVISIBLE,
        // so it keeps its layout space. A missing body or icon becomes GONE and collapses.
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button?)?.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView?)?.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView?)?.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView?)?.text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // Registering the ad with the container, after all assets are bound, lets the SDK track
        // impressions and clicks on the asset views set above.
        adView.setNativeAd(nativeAd)
        val vc = nativeAd.mediaContent?.videoController
        // The video callback is registered only when the ad has video content; the callback
        // itself does nothing.
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }
    }

    /**
     * Returns at once when ads are disabled. Otherwise it shows the cached ad right away, or
     * starts a load and shows the result later from NativeAdInflateCallback. Exceptions raised on
     * either path are caught without logging.
     */
    @SuppressLint("InflateParams")
    fun showNativeAd(
        view: LinearLayout,
        @LayoutRes layoutId: Int,
        adUnit: String,
        shownListener: ShownListener?
    ) {
        if (!AdManager.adsEnabled) {
            return
        }
        try {
            // The cached path repeats NativeAdInflateCallback's display steps. Inflating with a
            // null root gives a new view with no parent, which addView requires.
            if (nativeAd != null) {
                nativeAdView = LayoutInflater.from(view.context).inflate(
                    layoutId, null
                ) as NativeAdView
                try {
                    populateNativeAdView(nativeAd!!, nativeAdView!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Replaces whatever the container held before, such as an earlier ad view.
                view.removeAllViews()
                view.addView(nativeAdView)
                nativeAdView?.visibility = View.VISIBLE
                shownListener?.onShown()
            } else {
                val context: Context = view.context
                val adLoaderBuilder = AdLoader.Builder(context, adUnit)
                val listener = NativeAdInflateCallback(view, layoutId, shownListener)
                adLoaderBuilder.forNativeAd(listener)
                // Load failures and clicks are ignored, so on failure the container keeps its old
                // contents and shownListener is never called.
                val adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    }

                    override fun onAdClicked() {
                    }
                }
                adLoaderBuilder.withAdListener(adListener)
                adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
                val adLoader = adLoaderBuilder.build()
                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            }
        } catch (e: Exception) {
        }
    }

}
