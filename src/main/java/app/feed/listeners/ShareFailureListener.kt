/*
 * Serves as the failure callback when building a share link. It builds share text from the plain
 * post URL, the stored SHARE_MESSAGE preference, a prefix string and the package name. The text
 * then goes to WhatsApp or to the system chooser, depending on the whatsApp flag.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.NewsPrefs
import master.feed.news.video.R

/**
 * Falls back to sharing the plain post URL when building the share link fails
 */
class ShareFailureListener(
    private val whatsApp: Boolean,
    private val postUrl: String,
    private val context: Context
) : com.google.android.gms.tasks.OnFailureListener {

    override fun onFailure(e: Exception) {
        try {
            if (whatsApp) {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.setPackage("com.whatsapp")
                // After trimIndent the raw string is the URL followed by two line breaks, so the
                // stored message starts after one empty line.
                val shareBody = """
                        $postUrl
                        
                        
                        """.trimIndent() +
                        NewsPrefs.getInstance()!!
                            .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                i.putExtra(Intent.EXTRA_TEXT, shareBody)
                try {
                    context.startActivity(i)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                        .show()
                }

            } else {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                val shareBody = """
                        $postUrl
                        
                        
                        """.trimIndent() +
                        NewsPrefs.getInstance()!!
                            .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                i.putExtra(Intent.EXTRA_TEXT, shareBody)
                context.startActivity(
                    Intent.createChooser(
                        i,
                        "Share via"
                    )
                )
            }
        } catch (exc: Exception) {
            // Any other exception, including a null NewsPrefs instance hitting the !!, ends in a
            // generic share error toast.
            Toast.makeText(context, context.getString(R.string.error_share_post), Toast.LENGTH_SHORT).show()
        }
    }

}
