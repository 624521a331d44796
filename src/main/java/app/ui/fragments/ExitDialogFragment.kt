/*
 * Builds the exit sheet's view in onCreateView and logs a Firebase event when its native ad is
 * shown. The only mutable state is exitCallback, a public field the tap listeners can reach
 * through the fragment passed to them.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

import app.ads.nativead.NativeAdUtils
import app.ads.nativead.ShownListener

import master.feed.news.video.R

/**
 * Bottom sheet shown on exit; it builds the title from the app name and fills the ad slot, and
 * passes its taps to SheetActionClickListener and SheetDismissClickListener.
 */
class ExitDialogFragment : BottomSheetDialogFragment() {

    /**
     * Nullable and not read inside this class; it is public so code holding the fragment can use
     * it.
     */
    var exitCallback: ExitCallback? = null

    companion object{

        const val defaultCode = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.app_exit_popup, container, false)
        val adLayout = view.findViewById<LinearLayout>(R.id.adView)
        val exitText = view.findViewById<TextView>(R.id.exitText)
        // With an app_name of "News", the title reads "Exit News?".
        exitText.text = buildString { append("Exit ").append(getString(R.string.app_name)).append("?") }

        // Two different literals are compared, so the test is always true and the ad is requested.
        if ("masterFeedFlavour" != "bengaliFlavour") {
            val unitName = getString(R.string.exit_native_ad_unit)
            // The ad uses the native_ad_exit layout inside the adView container, with its unit id
            // read from resources.
            NativeAdUtils.showNativeAd(adLayout, R.layout.native_ad_exit, unitName, object : ShownListener {
                override fun onShown() {
                    // requireContext throws if the fragment is no longer attached when the ad
                    // reports shown; that error and any logging error are ignored.
                    try {
                        val bundle = Bundle()
                        bundle.putBoolean("isShown", true)
                        FirebaseAnalytics.getInstance(requireContext()).logEvent("showExitNative", bundle)
                    } catch (ignored: Exception) {

                    }
                }
            })
        }
        view.findViewById<TextView>(R.id.tvExitApp).setOnClickListener(SheetActionClickListener(this))

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener(SheetDismissClickListener(this))
        return view
    }
}
