/*
 * Looks up the Resource's string resource id with getString and shows the text as a toast. A null
 * id shows nothing.
 */
package master.feed.news.video.ui.base.observers

import androidx.lifecycle.Observer
import app.resource.Resource

class ResIdObserver(private val owner: BaseActivity<*>) : Observer<Resource<Int>> {
    override fun onChanged(data: Resource<Int>) = Unit.let {
        val resId = data.data
        if (resId != null) owner.run { showToast(getString(resId)) }
    }
}
