/*
 * On click, calls onExit on the exit dialog fragment's exitCallback. Nothing happens when no
 * callback is set.
 */
package app.ui.fragments

import android.view.View

class SheetActionClickListener(private val owner: ExitDialogFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.run { exitCallback?.onExit() }
    }
}
