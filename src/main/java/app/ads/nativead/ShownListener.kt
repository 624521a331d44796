/*
 * Notified once a native ad view has been placed in its container and made visible.
 */
package app.ads.nativead

interface ShownListener {
    fun onShown()
}
