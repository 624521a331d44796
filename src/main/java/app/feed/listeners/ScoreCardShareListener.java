/*
 * Shares a link as plain text after a Google Play Services task fails, and ignores the exception
 * passed in. The constructor stores the target flag, the link and the context. onFailure joins the
 * link, the NewsPrefs SHARE_MESSAGE value, the share_link_prefix string and the package name, and
 * trims indentation. It then sends the text either to WhatsApp alone or through a chooser. Errors
 * are reported with short toasts rather than thrown.
 */
package app.feed.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.text.StringsKt;

import master.feed.news.video.R;

import app.ads.NewsPrefs;

public final class ScoreCardShareListener implements OnFailureListener {

    /**
     * True limits the share to the WhatsApp package; false shows a system chooser.
     */
    public final boolean shareToWhatsApp;
    public final String link;
    public final Context context;

    public ScoreCardShareListener(boolean shareToWhatsApp, String link, Context context) {
        this.shareToWhatsApp = shareToWhatsApp;
        this.link = link;
        this.context = context;
    }

    // Shares the link as plain text, either straight to WhatsApp or through a chooser.
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        boolean shareToWhatsApp = this.shareToWhatsApp;
        String link = this.link;
        Context context = this.context;
        try {
            String shareMessage = null;
            if (shareToWhatsApp) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // Because the package is fixed, a device without WhatsApp raises
                // ActivityNotFoundException, which is caught below.
                intent.setPackage("com.whatsapp");
                StringBuilder builder = new StringBuilder().append(link);
                NewsPrefs instance = NewsPrefs.getInstance();
                // If NewsPrefs.getInstance() returns null, a null String is appended and
                // StringBuilder writes it as null.
                builder.append(instance != null ? instance.getString("SHARE_MESSAGE") : null);
                builder.append(context.getString(R.string.share_link_prefix));
                builder.append(context.getPackageName());
                // trimIndent strips the shared leading indentation and blank first and last lines
                // before the text is attached.
                intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(builder.toString()));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // Catching this here keeps the generic error toast for other failures; 0 means
                    // Toast.LENGTH_SHORT.
                    Toast.makeText(context, "Whatsapp have not been installed.", 0).show();
                }
            } else {
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                StringBuilder builder2 = new StringBuilder().append(link);
                NewsPrefs instance2 = NewsPrefs.getInstance();
                if (instance2 != null) {
                    shareMessage = instance2.getString("SHARE_MESSAGE");
                }
                builder2.append(shareMessage);
                builder2.append(context.getString(R.string.share_link_prefix));
                builder2.append(context.getPackageName());
                intent2.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent(builder2.toString()));
                // The chooser lets the user pick the target app, and a failure to start it reaches
                // the outer catch.
                context.startActivity(Intent.createChooser(intent2, "Share via"));
            }
        } catch (Exception unused2) {
            // Any other exception, such as a null context or a missing resource, shows the
            // share-error string resource.
            Toast.makeText(context, R.string.error_share_post, 0).show();
        }
    }
}
