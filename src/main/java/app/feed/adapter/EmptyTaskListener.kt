package app.feed.adapter

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * Completion listener that ignores the result, for tasks whose outcome needs no handling.
 */
object EmptyTaskListener : OnCompleteListener<Any?> {
    override fun onComplete(taskFinished: Task<Any?>) {

    }
}
