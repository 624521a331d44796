/*
 * Receives the result of building a short dynamic link and turns it into share text. It then sends
 * that text either straight to WhatsApp or through the system share chooser, as chosen by the
 * shareToWhatsApp flag given at construction.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import master.feed.news.video.R

/**
 * Success listener for dynamic link share
 */
class DynamicLinkShareListener(
    private val context: Context,
    private val activity: NewsFeedPageActivity,
    private val shareToWhatsApp: Boolean
) : OnSuccessListener<Any> {

    override fun onSuccess(value: Any) {
        val a = context
        val b = activity
        // The task result must be a ShortDynamicLink, because any other type makes this cast
        // throw.
        val r = value as ShortDynamicLink
        val sb = StringBuilder()
        val link = r.shortLink

        // The share text is, in order: the short link, the first suffix string, the app name
        // between spaces, the second suffix string and the activity's package name.
        sb.append(link)
            .append(a.getString(R.string.dynamic_link_url_suffix))
            .append(' ')
            .append(AppConstants2.appName)
            .append(' ')
            .append(a.getString(R.string.dynamic_link_url_suffix2))
            .append(b.packageName)

        val shareBody = sb.toString()
        if (shareToWhatsApp) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.setPackage("com.whatsapp")
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            // If WhatsApp is not installed, startActivity throws ActivityNotFoundException and the
            // user sees a short toast instead.
            try {
                a.startActivity(share)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(a, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
            }

        } else {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, shareBody)
            a.startActivity(Intent.createChooser(share, "Share via"))
        }
    }
}
