/*
 * Shows the Resource's string data as a toast through the owning activity. A Resource whose data
 * is null shows nothing.
 */
package master.feed.news.video.ui.base.observers

import androidx.lifecycle.Observer
import app.resource.Resource

class MessageObserver(private val owner: BaseActivity<*>) : Observer<Resource<String>> {
    override fun onChanged(data: Resource<String>) = Unit.let {
        val message = data.data
        if (message != null) owner.run { showToast(message) }
    }
}
