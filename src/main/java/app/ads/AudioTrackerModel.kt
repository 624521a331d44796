/*
 * Holds the audio type, post id and callback from one AudioFocusHelper.start call.
 */
package app.ads

data class AudioTrackerModel(

    val type: Int,

    val postId: String?,

    val listener: AudioTrackerListener
)
