/*
 * Handles an RxJava error by hiding tabLayout and printing the stack trace; the view is left alone
 * when binding is null.
 */
package app.feed.listeners

import android.view.View
import com.calvetec.newsfeedsdk.activity.WebActivity
import io.reactivex.rxjava3.functions.Consumer

class WebErrorConsumer(
    activity: WebActivity,
) : Consumer<Throwable> {

    private val activity : WebActivity = activity

    override fun accept(e: Throwable) {
        activity.binding?.tabLayout?.visibility = View.GONE
        e.printStackTrace()
    }
}
