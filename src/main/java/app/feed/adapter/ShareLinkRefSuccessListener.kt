/*
 * Success handler for creating a Firebase short dynamic link that shares it as text. The prefix is
 * read from a Ref when the callback runs, so a value stored after this listener was built is still
 * used. The message is the prefix, then the short link, the first suffix string, CAMPAIGN_TAG, the
 * second suffix string and the package name. It is sent to WhatsApp or through the system chooser.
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
import kotlin.jvm.internal.Ref
import master.feed.news.video.R

class ShareLinkRefSuccessListener(private val prefixRef:Ref.ObjectRef<*>,private val view:View,private val useWhatsapp: Boolean) : OnSuccessListener<Any?> {
    override fun onSuccess(p0: Any?) {
        // The result is cast to ShortDynamicLink; any other result type throws ClassCastException.
        p0 as ShortDynamicLink
        // A null prefix is added to the message as the text "null".
        val prefix=prefixRef.element as String?
        val shortLink: Uri? = p0.shortLink
        // For example, with short link L, suffixes S1 and S2, tag T and package P, the link is "L"
        // + S1 + " T " + S2 + P. A null shortLink becomes the text "null".
        val link=shortLink.toString()+view.context.getString(R.string.dynamic_link_url_suffix) + " " + AppConstants2.CAMPAIGN_TAG+
                " "+view.context.getString(R.string.dynamic_link_url_suffix2)+view.context.packageName
        val message=prefix + link
        if (useWhatsapp) {
            val whatsappIntent = Intent("android.intent.action.SEND")
            whatsappIntent.type = "text/plain"
            whatsappIntent.setPackage("com.whatsapp")
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)
            // If WhatsApp is missing, the user sees a toast and nothing else is tried.
            try {
                view.context.startActivity(whatsappIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(view.context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show()
            }
        } else {
            val sendIntent = Intent("android.intent.action.SEND")
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, message)
            // Only this chooser path lets the user pick the app.
            view.context.startActivity(Intent.createChooser(sendIntent, "Share via"))
        }
    }
}
