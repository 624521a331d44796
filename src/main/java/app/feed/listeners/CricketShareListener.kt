/*
 * Receives a short dynamic link once it has been built and shares it as plain text: the link, a
 * resource suffix, the app name, a second suffix and the activity's package name. The flag given
 * at construction picks the path. One path sends the intent only to the WhatsApp package, and the
 * other opens the system chooser over any app that accepts text.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.activity.PWACricketActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import master.feed.news.video.R

class CricketShareListener(
    private val context: Context,
    private val activity: PWACricketActivity,
    private val useWhatsApp: Boolean
) : OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        // Same text as the matches share, but a null app name throws instead of being printed.
        val subject = "${shortDynamicLink.shortLink}" +
                "  ${context.getString(R.string.dynamic_link_url_suffix)}" +
                " ${AppConstants2.appName!!}" +
                " ${context.getString(R.string.dynamic_link_url_suffix2)}" +
                "${activity.packageName}"
        // setPackage limits the intent to that one package, so if it is not installed
        // startActivity throws ActivityNotFoundException, which is caught below and shown as a
        // toast instead of crashing.
        if (useWhatsApp) {
            val whatsIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage("com.whatsapp")
                putExtra(Intent.EXTRA_TEXT, subject)
            }
            try {
                context.startActivity(whatsIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show()
            }
        } else {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, subject)
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share via"))

        }
    }
}
