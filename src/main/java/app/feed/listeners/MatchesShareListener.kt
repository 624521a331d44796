/*
 * Shares a finished short dynamic link from the matches screen as plain text, built in order from
 * the link, a resource suffix, the app name, a second suffix and the activity's package name. The
 * constructor flag chooses between sending straight to the WhatsApp package and opening the system
 * chooser.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import master.feed.news.video.R

class MatchesShareListener(
    private val context: Context,
    private val activity: MatchesActivity,
    private val useWhatsApp: Boolean
) : OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        val subject = buildString {
            append("${shortDynamicLink.shortLink}")
            append("  ${context.getString(R.string.dynamic_link_url_suffix)}")
            // A null app name is not rejected here; string interpolation turns it into the text
            // "null".
            append(" ${AppConstants2.appName}")
            append(" ${context.getString(R.string.dynamic_link_url_suffix2)}")
            append("${activity.packageName}")
        }
        // When WhatsApp is targeted, a missing app surfaces as ActivityNotFoundException and
        // becomes a short toast; the chooser path has no such catch.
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
