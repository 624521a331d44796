/*
 * Failure handler for a share task that shares a plain-text message directly instead. The message
 * holds the first item's content URL, a blank line, the SHARE_MESSAGE preference, the
 * share_link_prefix string and the app's package name. The useWhatsapp flag chooses between
 * WhatsApp and the system chooser, and any error while building or sending the message shows
 * error_share_post.
 */
package app.feed.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.ads.NewsPrefs
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import com.google.android.gms.tasks.OnFailureListener
import master.feed.news.video.R

/**
 * When the task fails, shares the URL of the card's first item together with the share message.
 */
class ShareFailureListener2(private val useWhatsapp: Boolean,private val card: FeedCard,private val view:View) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The task's exception is only logged; it does not change which share path runs.
        e.printStackTrace()
        try{
            // With WhatsApp, the intent is limited to the com.whatsapp package, so no chooser is
            // shown.
            if (useWhatsapp) {
                val sendIntent = Intent("android.intent.action.SEND")
                sendIntent.type = "text/plain"
                sendIntent.setPackage("com.whatsapp")
                // An empty items list, a first item that is not a FeedEntry or a null NewsPrefs
                // instance throws here and lands in the outer catch. A null content URL is written
                // as the text "null".
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT, (card.items[0] as FeedEntry).content?.url +
                            "\n\n" + NewsPrefs.getInstance()!!.getString("SHARE_MESSAGE") +
                            view.context.getString(R.string.share_link_prefix) + view.context.packageName
                )
                // This inner catch handles only a missing WhatsApp; any other failure reaches the
                // outer catch.
                try {
                    view.context.startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        view.context,
                        "Whatsapp have not been installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                val sendIntent = Intent("android.intent.action.SEND")
                sendIntent.type = "text/plain"

                sendIntent.putExtra(
                    Intent.EXTRA_TEXT, (card.items[0] as FeedEntry).content?.url +
                            "\n\n" + NewsPrefs.getInstance()!!.getString("SHARE_MESSAGE") +
                            view.context.getString(R.string.share_link_prefix) + view.context.packageName
                )
                // The chooser lets the user pick any app that accepts text/plain.
                view.context.startActivity(Intent.createChooser(sendIntent, "Share via"))
            }
        }catch (e: Exception){
            Toast.makeText(
                view.context,
                view.context.getString(R.string.error_share_post),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
