/*
 * Turns a newly created Firebase short dynamic link into share text for a score card. The text is
 * sent either to WhatsApp only or through the system share chooser, as whatsAppShare selects.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import master.feed.news.video.R

class ScoreCardShareSuccessListener(
    private val context: Context,
    private val activity: DetailsScoreCardActivity,
    private val whatsAppShare: Boolean,
) : OnSuccessListener<ShortDynamicLink> {

    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        // Two spaces separate the link from the first suffix. appName!! throws if the app name is
        // null.
        val shortLink = shortDynamicLink.shortLink.toString() + "  "+ context.getString(R.string.dynamic_link_url_suffix) + " " + AppConstants2.appName!! + " "  +context.getString(R.string.dynamic_link_url_suffix2) + activity.packageName
        if (whatsAppShare) {
            val s = Intent(Intent.ACTION_SEND)
            s.type = "text/plain"
            // Limiting the intent to the WhatsApp package makes startActivity throw when that app
            // is missing.
            s.setPackage("com.whatsapp")
            s.putExtra(Intent.EXTRA_TEXT, shortLink)
            try {
                context.startActivity(s)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show()
            }
        }else {
            val s = Intent(Intent.ACTION_SEND)
            s.type = "text/plain"
            s.putExtra(Intent.EXTRA_TEXT, shortLink)
            // The chooser path has no catch.
            context.startActivity(Intent.createChooser(s, "Share via"))
        }
    }
}
