/*
 * Completion listener for Void tasks that does nothing, whether the task succeeded or failed.
 */
package app.feed.adapter

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object EmptyTaskListener : OnCompleteListener<Void> {
    override fun onComplete(taskFinished: Task<Void>) {

    }
}
