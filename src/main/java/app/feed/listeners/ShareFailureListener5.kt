/*
 * Provides a fallback share when a Play services task fails. It builds a plain-text message from
 * the post URL, the stored SHARE_MESSAGE preference, a string resource and the app's package name.
 * It either sends that text straight to one messaging app's package or opens the system chooser,
 * and it shows a toast instead of throwing when sharing fails.
 */
package app.feed.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.ads.NewsPrefs
import com.google.android.gms.tasks.OnFailureListener
import master.feed.news.video.R
import kotlin.text.trimIndent

 class ShareFailureListener5 internal constructor(
        private val shareToWhatsapp: Boolean,
        private val postUrl: String,
        private val context: Context
    ) : OnFailureListener {
        override fun onFailure(e: Exception) {
            try {
                // shareToWhatsapp selects the direct route. setPackage limits the intent to that
                // one package, so startActivity throws ActivityNotFoundException when the package
                // is not installed, and the inner catch handles it with a toast.
                if (shareToWhatsapp) {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.setPackage("com.whatsapp")

                    // trimIndent drops the blank first and last lines and the shared indent,
                    // leaving the URL followed by two line breaks.
                    val link = ("\n                                        $postUrl" +
                            "\n                                        \n                                        \n                                        ").trimIndent()
                    // The text is the URL, a blank line, SHARE_MESSAGE, then the share_link_prefix
                    // text joined directly to the package name. If NewsPrefs.getInstance() returns
                    // null, the !! throws and the outer catch shows the error toast.
                    shareIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        link + NewsPrefs.getInstance()!!
                            .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                    )
                    try {
                        context.startActivity(shareIntent)
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // Built exactly as in the direct branch, so both routes share the same text.
                    val link = ("\n                                        $postUrl" +
                            "\n                                        \n                                        \n                                        ").trimIndent()
                    val NewsFeedLink =
                        link + NewsPrefs.getInstance()!!
                            .getString("SHARE_MESSAGE") + context.getString(R.string.share_link_prefix) + context.packageName
                    shareIntent.putExtra(Intent.EXTRA_TEXT, NewsFeedLink)
                    // The chooser lists every app that accepts text/plain, and its title is the
                    // fixed text "Share via".
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"))
                }
            } catch (ex: Exception) {
                // Any failure not caught earlier, including a missing preferences instance or no
                // app able to take the chooser, ends in the generic share error toast.
                Toast.makeText(context, context.getString(R.string.error_share_post), Toast.LENGTH_SHORT).show()
            }
        }
    }
