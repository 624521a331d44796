package master.feed.news.video.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resource.ColorPalette
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Reads the OTP out of the SMS the retriever hands over and fills the open OTP sheet with it.
 */
class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        // Anything but a successful Status, a timeout included, is ignored.
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        // Takes the first stand-alone run of exactly four digits: "Code 4821 expires" gives
        // "4821"; a six-digit code matches nothing.
        val otp = Regex("\\b\\d{4}\\b").find(message)?.value ?: return
        // Nothing happens while state is null.
        ColorPalette.state?.fillOtp(otp)
    }
}
