/*
 * On click, dismisses the exit dialog fragment that owns this listener.
 */
package app.ui.fragments

import android.view.View

class SheetDismissClickListener(private val owner: ExitDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.run { dismiss() }
    }
}
