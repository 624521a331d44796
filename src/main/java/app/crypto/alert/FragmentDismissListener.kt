/*
 * Click handler that dismisses the given AlertDialogFragment when its view is tapped.
 */
package app.crypto.alert

import android.view.View

class FragmentDismissListener(private val dialog: AlertDialogFragment) : View.OnClickListener {
    
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
