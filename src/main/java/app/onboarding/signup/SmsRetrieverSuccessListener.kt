/*
 * Once the SMS Retriever has started, this listener registers a fresh SmsReceiver on the activity
 * for SMS_RETRIEVED_ACTION and keeps it in activity.smsReceiver.
 */
package app.onboarding.signup

import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnSuccessListener
import master.feed.news.video.ui.onboarding.SignUpActivity
import master.feed.news.video.utils.SmsReceiver

class SmsRetrieverSuccessListener(
    private val activity: SignUpActivity
) : OnSuccessListener<Void> {
    override fun onSuccess(aVoid: Void?) {
        val intentFilter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        activity.smsReceiver = SmsReceiver()
        // An exception from unregistering is ignored, so registration below still happens.
        try {
            activity.unregisterReceiver(activity.smsReceiver)
        } catch (e: Exception) {}
        activity.registerReceiver(activity.smsReceiver, intentFilter)
    }
}
