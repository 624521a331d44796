package app.ads.nativead

import android.util.Log
import f.j.b.f.a.k_2
import kotlin.jvm.internal.Ref

/**
 * Shared full-screen callback; tag is only used as the log tag.
 */
class FullScreenAdCallback(
    val tag: String,
    val listener: InterstitialAdListener?,
    val adRef: Ref.ObjectRef<f.j.b.f.a.a0.a>,
) : k_2() {

    override fun a() {
        Log.d(tag, "Ad was dismissed.")
        listener?.onAdDismissed()
    }

    override fun b(adError: f.j.b.f.a.a) {
        Log.d(tag, "Ad failed to show.")
        listener?.onAdFailedToShow(adError)
    }

    /**
     * The ad reference is cleared once shown, so the same loaded instance cannot be shown twice
     * through it.
     */
    override fun c() {
        Log.d(tag, "Ad showed fullscreen content.")
        adRef.element = null
        listener?.onAdShown()
    }
}
