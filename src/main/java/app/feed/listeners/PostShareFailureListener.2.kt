/*
 * Fallback share run when a task fails: it shares the raw post URL with the stored share message,
 * the share_link_prefix string and the package name, either straight to WhatsApp or through a
 * system chooser. Any other error while building or starting the share shows an error toast.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.NewsPrefs
import com.google.android.gms.tasks.OnFailureListener
import master.feed.news.video.R

class PostShareFailureListener(private val useWhatsApp: Boolean, private val postUrl: String, private val context: Context) : OnFailureListener {
    override fun onFailure(e: Exception) {
        try {
            if (useWhatsApp) {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                // Restricting the intent to that package makes startActivity throw
                // ActivityNotFoundException when the app is absent, which the toast below handles.
                share.setPackage("com.whatsapp")
                // The trimmed raw string leaves the URL followed by two newlines, so for a url P
                // the text is P, a blank line, then the SHARE_MESSAGE value, the prefix and the
                // package name with no separators.
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    """
                                        $postUrl
                                        
                                        
                                        """.trimIndent() + NewsPrefs.getInstance()!!
                        .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                )
                try {
                    context.startActivity(share)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    """
                                        $postUrl
                                        
                                        
                                        """.trimIndent() + NewsPrefs.getInstance()!!
                        .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                )
                // The chooser lets the user pick any app that accepts plain text.
                context.startActivity(Intent.createChooser(share, "Share via"))
            }
        } catch (ex: Exception) {
            Toast.makeText(context, context.getString(R.string.error_share_post), Toast.LENGTH_SHORT).show()
        }
    }
}
