/*
 * Success handler for creating a Firebase short dynamic link that puts a fixed prefix before the
 * link and shares the result. The link is the short link plus two suffix strings, CAMPAIGN_TAG and
 * the package name, as in ShareLinkRefSuccessListener. The only difference is that the prefix here
 * is fixed when the listener is built.
 */
package app.feed.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.feed.AppConstants2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import master.feed.news.video.R

class ShareLinkSuccessListener(private val prefix:String,private val view:View,private val useWhatsapp: Boolean) : OnSuccessListener<Any?> {
    override fun onSuccess(p0: Any?) {
        // The result is cast to ShortDynamicLink; any other result type throws ClassCastException.
        p0 as ShortDynamicLink
        val shortLink: Uri? = p0.shortLink
        // A null shortLink makes the link text start with "null".
        val link=shortLink.toString()+view.context.getString(R.string.dynamic_link_url_suffix) + " " + AppConstants2.CAMPAIGN_TAG+
        " "+view.context.getString(R.string.dynamic_link_url_suffix2)+view.context.packageName
        val message=prefix + link
        if (useWhatsapp) {
            val whatsappIntent = Intent("android.intent.action.SEND")
            whatsappIntent.type = "text/plain"
            whatsappIntent.setPackage("com.whatsapp")
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)
            // Only ActivityNotFoundException is caught, which means WhatsApp is not installed.
            try {
                view.context.startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(view.context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show()
            }
        } else {
            val sendIntent = Intent("android.intent.action.SEND")
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, message)
            // Without WhatsApp, the system chooser offers every app that accepts text/plain.
            view.context.startActivity(Intent.createChooser(sendIntent, "Share via"))
        }
    }
}
