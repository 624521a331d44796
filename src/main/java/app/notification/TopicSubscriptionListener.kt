package app.notification

import android.util.Log
import f.j.b.f.m.d
import f.j.b.f.m.i_2

internal class TopicSubscriptionListener(private val appName: String) : d {

    /**
     * Only logs the outcome; a failed subscription is not retried.
     */
    override fun a(task: i_2<Void?>) {
        var msg: String? = "subscribed to $appName"
        if (!task.r()) {
            msg = "not subscribed to $appName"
        }
        Log.d("FirebaseMessageService", msg.toString())
    }
}
