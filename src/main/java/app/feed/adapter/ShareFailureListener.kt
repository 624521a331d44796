/*
 * Reacts to a failed task by sharing a plain-text message instead: the stored share message, then
 * a link prefix, then the app's package name. With the flag set, it aims at WhatsApp directly and
 * shows a toast if WhatsApp is missing. Otherwise it opens the system chooser. Any other exception
 * along the way ends in an error toast, including a null prefs instance hitting the !! operator.
 */
package app.feed.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.ads.NewsPrefs
import com.google.android.gms.tasks.OnFailureListener
import master.feed.news.video.R

public class ShareFailureListener(private val withWhatsApp : Boolean, private val view : View) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The failure is only printed; it does not change which share path runs.
        e.printStackTrace()
        try {
            if(withWhatsApp){
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"

                // With the package set, only that app can handle the intent, so startActivity
                // throws ActivityNotFoundException when it is absent.
                sharingIntent.setPackage("com.whatsapp")

                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    NewsPrefs.getInstance()!!.getString("SHARE_MESSAGE") +  view.context.getString(R.string.share_link_prefix) + view.context.packageName
                )
                try {
                    view.context.startActivity(sharingIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(view.context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }else{
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"

                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    NewsPrefs.getInstance()!!.getString("SHARE_MESSAGE") +  view.context.getString(R.string.share_link_prefix)  + view.context.packageName
                )
                view.context.startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        "Share via"
                    )
                )
            }
        } catch (e: Exception) {
            Toast.makeText(view.context, view.context.getString(R.string.error_share_post),Toast.LENGTH_SHORT).show()
        }
    }

}
