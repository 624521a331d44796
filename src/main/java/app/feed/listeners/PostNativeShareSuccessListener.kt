/*
 * Builds the share text once a short dynamic link has been created, then sends it either straight
 * to WhatsApp or through the system share chooser. The text joins the prefix held in the shared
 * ObjectRef, the short link, two suffix strings placed around the app name, and the activity's
 * package name.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.activity.PostNativeDetailActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.jvm.internal.Ref
import master.feed.news.video.R

class PostNativeShareSuccessListener(
    private val prefix: Ref.ObjectRef<String>,
    private val context: Context?,
    private val activity: PostNativeDetailActivity?,
    private val shareToWhatsapp: Boolean
) :
        OnSuccessListener<Any?> {

    override fun onSuccess(o: Any?) {
        // Concatenation turns a null context into the text "null" here. The result must be a
        // ShortDynamicLink, or the cast throws.
        val linkBuilder =
             prefix.element + (o as ShortDynamicLink).shortLink + context?.getString(R.string.dynamic_link_url_suffix) + ' ' + AppConstants2.appName + ' ' + context?.getString(R.string.dynamic_link_url_suffix2) + activity?.packageName
        // When shareToWhatsapp is true, the intent is pinned to the com.whatsapp package, and a
        // short toast is shown if no app there can receive it.
        if (shareToWhatsapp) {
            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.type = "text/plain"
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_TEXT, linkBuilder)
            try {
                context?.startActivity(waIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
            }
        } else {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, linkBuilder)
            // This chooser path has no catch, and a null context means neither branch sends
            // anything.
            context?.startActivity(Intent.createChooser(share, "Share via"))
        }

    }

}
