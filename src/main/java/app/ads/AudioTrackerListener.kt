/*
 * Callback pair a caller hands to AudioFocusHelper.start.
 */
package app.ads

interface AudioTrackerListener {

    fun onSuccess()

    fun onFailure()

}
