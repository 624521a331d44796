package newsapp.main.core.shared.ui.onboarding

import android.view.View

/**
 * Takes a click and does nothing with it.
 */
object NoOpClickListener : View.OnClickListener {
    /**
     * Setting it makes a view clickable, so its taps stop there and go nowhere else.
     */
    override fun onClick(view: View?) {}
}
