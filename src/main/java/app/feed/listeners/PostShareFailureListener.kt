/*
 * Runs when the task it is attached to fails: the exception is ignored and the plain post URL is
 * shared instead. The message is the URL, the stored SHARE_MESSAGE preference, a share-link prefix
 * string and the app's package name. Depending on the constructor flag, it goes only to WhatsApp
 * or through the system chooser. Any exception while building or launching the share, including a
 * null NewsPrefs instance, ends in an error toast.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.NewsPrefs
import f.j.b.f.m.OnFailureListener
import master.feed.news.video.R

class PostShareFailureListener(
    private val useWhatsApp: Boolean,
    private val postUrl: String,
    private val context: Context
): OnFailureListener {
    override fun onFailure(e: Exception) {
        try {
            if (useWhatsApp) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    setPackage("com.whatsapp")
                    // trimIndent drops the blank first and last lines and the indentation, leaving
                    // the URL followed by two line breaks before the preference text.
                    val shareMessage = """
                                        $postUrl
                                        
                                        
                                        """.trimIndent() + NewsPrefs.getInstance()!!
                        .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                    putExtra(Intent.EXTRA_TEXT, shareMessage)
                }
                try {
                    context.startActivity(shareIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        "Whatsapp have not been installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    val shareMessage = """
                                        $postUrl
                                        
                                        
                                        """.trimIndent() + NewsPrefs.getInstance()!!
                        .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                    putExtra(Intent.EXTRA_TEXT, shareMessage)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.error_share_post), Toast.LENGTH_SHORT).show()
        }
    }
}
