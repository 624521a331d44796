/*
 * Logs whether a topic subscription task succeeded, naming the given appName in the message, and
 * changes no state.
 */
package app.notification

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class TopicSubscriptionListener(private val appName: String) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        var msg: String? = "subscribed to $appName"
        if (!task.isSuccessful) {
            msg = "not subscribed to $appName"
        }
        Log.d("FirebaseMessageService", msg.toString())
    }
}
