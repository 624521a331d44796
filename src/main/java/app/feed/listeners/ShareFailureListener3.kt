/*
 * Shares the plain post URL when building the dynamic link fails. The text is the URL, a blank
 * line, the SHARE_MESSAGE value from NewsPrefs, a share-link prefix resource and the package name,
 * sent to WhatsApp or a share chooser per the flag.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.NewsPrefs
import com.google.android.gms.tasks.OnFailureListener
import master.feed.news.video.R

internal class ShareFailureListener3(private val shareViaWhatsapp1: Boolean, private val postUrl: String, private val context: Context) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // This catch covers any failure, such as a null NewsPrefs instance, and shows a
        // share-error toast.
        try {
            if (shareViaWhatsapp1){
                val intent : Intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.setPackage("com.whatsapp")
                // trimIndent drops the blank first and last lines and the indentation, so a URL u
                // becomes u plus two line breaks.
                intent.putExtra(Intent.EXTRA_TEXT,
                    """
                                        $postUrl
                                        
                                        
                                        """.trimIndent() + NewsPrefs.getInstance()!!.getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName)
                try{
                    context.startActivity(intent)
                }catch (ex: ActivityNotFoundException){
                    Toast.makeText(context, "Whatsapp have not been installed.",
                        Toast.LENGTH_SHORT).show()
                }
            }else{
                val intent : Intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT,
                    """
                                        $postUrl
                                        
                                        
                                        """.trimIndent() + NewsPrefs.getInstance()!!.getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName)
                context.startActivity(Intent.createChooser(intent, "Share via"))
            }
        } catch (ex: java.lang.Exception) {
            Toast.makeText(context, context.getString(R.string.error_share_post), Toast.LENGTH_SHORT).show()
        }
    }
}
