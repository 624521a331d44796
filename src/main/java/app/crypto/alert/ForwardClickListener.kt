/*
 * Clicking any view this listens to triggers the owner's action button click and its listener.
 */
package app.crypto.alert

import android.view.View

class ForwardClickListener(val owner: AlertHostFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.getViewBinding().actionButton.performClick()
    }
}
