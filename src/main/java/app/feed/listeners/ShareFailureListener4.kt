/*
 * Shares a post as plain text when the task it listens to fails, so the bare post URL can still be
 * sent. The text is the URL and blank lines, followed by the stored SHARE_MESSAGE, the
 * share_link_prefix string and the app's package name. With isWhatsApp set, the intent targets
 * that app directly; otherwise it opens the system chooser. Any other failure while building or
 * starting the intent shows the error_share_post toast.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.NewsPrefs
import com.google.android.gms.tasks.OnFailureListener
import master.feed.news.video.R

class ShareFailureListener4(
    private val isWhatsApp: Boolean,
    private val postUrl: String,
    private val context: Context
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        try {
            if (isWhatsApp) {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                // Pinning the package skips the chooser; if that app is absent, startActivity
                // throws ActivityNotFoundException and the inner catch shows the not-installed
                // toast.
                sendIntent.setPackage("com.whatsapp")
                // trimIndent drops the opening and closing blank lines and the indentation,
                // leaving the URL followed by line breaks that set it apart from the message.
                val link =
                    """
                                        $postUrl
                                        
                                        
                                        """.trimIndent()
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    link + NewsPrefs.getInstance()!!
                        .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                )
                try {
                    context.startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                val link =
                    """
                                        $postUrl
                                        
                                        
                                        """.trimIndent()
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    link + NewsPrefs.getInstance()!!
                        .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                )
                context.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "Share via"
                    )
                )
            }
        } catch (error: Exception) {
            Toast.makeText(context, context.getString(R.string.error_share_post), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
