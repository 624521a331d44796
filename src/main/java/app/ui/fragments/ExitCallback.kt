/*
 * Callback type stored in ExitDialogFragment.exitCallback, with one method, onExit, that takes no
 * arguments.
 */
package app.ui.fragments

interface ExitCallback {

    fun onExit()

}
