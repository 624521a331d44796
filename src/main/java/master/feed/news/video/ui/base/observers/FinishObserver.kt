/*
 * Finishes every activity in the owner's task whenever the observed Boolean is delivered, whether
 * the value is true, false or null.
 */
package master.feed.news.video.ui.base.observers

import androidx.lifecycle.Observer

class FinishObserver(private val owner: BaseActivity<*>) : Observer<Boolean> {
    override fun onChanged(data: Boolean?) = Unit.let {
        owner.run { finishAffinity() }
    }
}
