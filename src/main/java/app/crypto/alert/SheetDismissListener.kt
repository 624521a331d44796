/*
 * Click handler that dismisses the comments sheet, used for its back arrow.
 */
package app.crypto.alert

import android.view.View

class SheetDismissListener(private val bottomSheet: CommentsSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
    }
}
