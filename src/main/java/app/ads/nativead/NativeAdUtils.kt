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
import app.feed.AppConstants
import com.google.android.gms.ads.nativead.NativeAdView
import f.j.b.f.a.l_2
import f.j.b.f.a.r_2
import f.j.b.f.h.a.bn
import f.j.b.f.h.a.bo
import f.j.b.f.h.a.hu
import f.j.b.f.h.a.i20
import f.j.b.f.h.a.k50
import f.j.b.f.h.a.l50
import f.j.b.f.h.a.lq
import f.j.b.f.h.a.mq
import f.j.b.f.h.a.so
import f.j.b.f.h.a.um
import f.j.b.f.h.a.vq
import f.j.b.f.h.a.wn
import f.j.b.f.h.a.yq
import f.j.b.f.h.a.zq
import kotlin.jvm.internal.Ref
import master.feed.news.video.R

/**
 * Holds at most one native ad and one view process-wide; each new load or show overwrites both.
 */
object NativeAdUtils {

    var nativeAd: f.j.b.f.a.c0.b? = null

    /**
     * The view keeps its inflating context alive until it is replaced.
     */
    @SuppressLint("StaticFieldLeak")
    var nativeAdView: NativeAdView? = null

    fun loadAd(
        application: Context,
        adUnit: String,
        listener: InterstitialAdListener?,
    ) {
        // Ref lets the load callbacks and FullScreenAdCallback share and clear one reference.
        val mInterstitialAd = Ref.ObjectRef<f.j.b.f.a.a0.a>()
        val adRequest = f.j.b.f.a.f_2(f.j.b.f.a.f_2.a())
        f.j.b.f.a.a0.a.a(application,
            adUnit,
            adRequest, object : f.j.b.f.a.a0.b() {
                override fun a(adError: l_2) {
                    Log.d("AdUtils", adError.b)
                    mInterstitialAd.element = null
                    listener?.onAdFailedToLoad(adError, null)
                }

                override fun b(interstitialAd: f.j.b.f.a.a0.a) {
                    Log.d("AdUtils", "Ad was loaded.")
                    mInterstitialAd.element = interstitialAd
                    listener?.onAdLoaded(interstitialAd)
                    // The full-screen callback is attached after onAdLoaded, so a listener that
                    // shows the ad synchronously inside onAdLoaded gets no show or dismiss events.
                    mInterstitialAd.element?.b(FullScreenAdCallback("AdUtils", listener, mInterstitialAd))
                }
            })
    }

    /**
     * Fails with ClassCastException unless the ad is a k50 and the layout's headline view is a
     * TextView; the callers catch this.
     */
    fun populateNativeAdView(nativeAd: f.j.b.f.a.c0.b, adView: NativeAdView) {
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
        val nativeAdImpl = nativeAd as k50
        // A RemoteException leaves the headline empty instead of aborting.
        val headline = try {
            nativeAdImpl.a_4.c()
        } catch (e: RemoteException) {
            f.j.b.f.c.a.G2("", e)
            null
        }
        headlineView.text = headline
        // Media content is required (!!) whenever the layout has a media view.
        if (adView.mediaView != null) {
            adView.mediaView!!.setMediaContent(nativeAd.c()!!)
        }
        val body = try {
            nativeAdImpl.a_4.f()
        } catch (e: RemoteException) {
            f.j.b.f.c.a.G2("", e)
            null
        }
        // Body is fetched again for the text, so it can still end up null if the second call
        // throws.
        if (body == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = try {
                nativeAdImpl.a_4.f()
            } catch (e: RemoteException) {
                f.j.b.f.c.a.G2("", e)
                null
            }
        }
        // Missing optional fields use INVISIBLE to keep layout space, except body and icon, which
        // use GONE.
        if (nativeAd.b() == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button?)?.text = nativeAd.b()
        }
        if (nativeAdImpl.c == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(
                nativeAdImpl.c?.b_3
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.d() == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView?)?.text = nativeAd.d()
        }
        if (nativeAd.f() == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView?)?.text = nativeAd.f()
        }
        if (nativeAd.e() == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)?.rating = nativeAd.e()!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.a() == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView?)?.text = nativeAd.a()
            adView.advertiserView?.visibility = View.VISIBLE
        }
        // Binding comes after all assets are set so the registered views match the filled ones.
        adView.setNativeAd(nativeAd)
        val vc = (nativeAd.c() as vq?)?.a()
        // The video callback is registered only when the controller reports true for a(); the
        // callback itself does nothing.
        if (vc != null && vc.a()) {
            vc.b(object : r_2.a() {})
        }
    }

    @SuppressLint("InflateParams")
    fun showNativeAd(
        view: LinearLayout,
        @LayoutRes layoutId: Int,
        adUnit: String,
        shownListener: ShownListener?
    ) {
        // When ads are off the container is left untouched and shownListener never fires.
        if (!AppConstants.AdManager.adsEnabled) {
            return
        }
        try {
            // A cached ad is reinflated into a fresh view, so one ad may be shown in several
            // places; only the last view is kept.
            if (nativeAd != null) {
                nativeAdView = LayoutInflater.from(view.context).inflate(
                    layoutId, null
                ) as NativeAdView
                try {
                    populateNativeAdView(nativeAd!!, nativeAdView!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                view.removeAllViews()
                view.addView(nativeAdView)
                nativeAdView?.visibility = View.VISIBLE
                shownListener?.onShown()
            } else {
                val context: Context = view.context
                // Throws on a null context; the outer catch swallows it.
                f.j.b.f.c.a.i(context, "context cannot be null")
                val adLoaderBuilder = wn(bo.f.b, context, adUnit, i20()).d(context, false) as so
                val listener = NativeAdInflateCallback(view, layoutId, shownListener)
                try {
                    adLoaderBuilder.E1(l50(listener))
                } catch (e: RemoteException) {
                    f.j.b.f.c.a.K2("Failed to add google native ad listener", e)
                }
                // Load failures are ignored, so shownListener simply never fires.
                val adListener = object : f.j.b.f.a.c() {
                    override fun c(loadAdError: l_2) {
                    }

                    override fun j0() {
                    }
                }
                try {
                    adLoaderBuilder.N2(um(adListener))
                } catch (e: RemoteException) {
                    f.j.b.f.c.a.K2("Failed to set AdListener.", e)
                }
                // Each builder step logs its RemoteException and goes on, so one failed option
                // does not stop the load.
                try {
                    adLoaderBuilder.N1(
                        hu(
                            4,
                            false,
                            -1,
                            false,
                            1,
                            null,
                            false,
                            0
                        )
                    )
                } catch (e: RemoteException) {
                    f.j.b.f.c.a.K2("Failed to specify native ad options", e)
                }
                val adLoader = try {
                    f.j.b.f.a.e(context, adLoaderBuilder.c(), bn.a)
                } catch (e: RemoteException) {
                    f.j.b.f.c.a.G2("Failed to build AdLoader.", e)
                    // Fallback loader built on yq(zq()) so the request below still has an object
                    // to run on.
                    f.j.b.f.a.e(context, yq(zq()), bn.a)
                }
                val builder2 = lq()
                // register the test device
                builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val adRequest = mq(builder2)
                try {
                    // Runs asynchronously; NativeAdInflateCallback does the display when the ad
                    // arrives.
                    adLoader.c.W(adLoader.a_4.a(adLoader.b, adRequest))
                } catch (e: RemoteException) {
                    f.j.b.f.c.a.G2("Failed to load ad.", e)
                }
            }
        } catch (e: Exception) {
        }
    }

}
