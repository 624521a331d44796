/*
 * Builds the share text once Firebase has created a short dynamic link, then sends it to WhatsApp
 * only or to the system share chooser, depending on whatsAppShare.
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
import kotlin.jvm.internal.Ref
import master.feed.news.video.R

/**
 * prefixRef is read inside onSuccess, not at construction, so the text uses whatever value the
 * shared reference holds when the link arrives.
 */
class NewsFeedShareSuccessListener(
    private val prefixRef: Ref.ObjectRef<String>,
    private val context: Context,
    private val activity: NewsFeedPageActivity,
    private val whatsAppShare: Boolean
) : OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(shortDynamicLink: ShortDynamicLink) {
        // The parts are joined in this order: prefix, short link, first suffix, space, app name,
        // space, second suffix, package name.
        val shareUrl = buildString {
            append(prefixRef.element)
            append(shortDynamicLink.shortLink)
            append(context.getString(R.string.dynamic_link_url_suffix))
            append(' ')
            append(AppConstants2.appName)
            append(' ')
            append(context.getString(R.string.dynamic_link_url_suffix2))
            append(activity.packageName)
        }
        when (whatsAppShare) {
            true -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // Limiting the intent to the WhatsApp package means startActivity throws when that
                // app is missing, which the catch below handles.
                intent.setPackage("com.whatsapp")
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
                // The chooser path has no catch.
                context.startActivity(Intent.createChooser(intent, "Share via"))
            }
        }
    }
}
