/*
 * Shares a newly built short dynamic link as plain text. The link is followed by two string
 * resources, AppConstants2.shareUrl and the activity's package name. Depending on the flag, the
 * text goes straight to the WhatsApp package or through the system share chooser.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.activity.PodcastPlayerActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import master.feed.news.video.R

internal class ShareDynamicLinkListener(private val context: Context, private val activity : PodcastPlayerActivity, private val shareViaWhatsapp: Boolean) : OnSuccessListener<ShortDynamicLink> {

    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        var mInvitationUrl = shortDynamicLink.shortLink.toString()
        mInvitationUrl += context.getString(R.string.dynamic_link_url_suffix) + " " + AppConstants2.shareUrl + " " + context.getString(R.string.dynamic_link_url_suffix2) + activity.packageName
        if (shareViaWhatsapp){
            val whatsappIntent = Intent(Intent.ACTION_SEND)
            whatsappIntent.type = "text/plain"
            whatsappIntent.setPackage("com.whatsapp")
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, mInvitationUrl)
            try{
                // Without WhatsApp installed, startActivity throws ActivityNotFoundException and a
                // short toast is shown instead.
                context.startActivity(whatsappIntent)
            }catch (ex: ActivityNotFoundException) {
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
            }
        }else{
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, mInvitationUrl)
            // The chooser lets the user pick any app that accepts text/plain.
            context.startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }
}
