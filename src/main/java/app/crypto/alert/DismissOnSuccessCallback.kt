/*
 * Closes the held dialog once the operation reports success.
 */
package app.crypto.alert

import app.repository.OperationCallback

class DismissOnSuccessCallback(val dialog: AlertDialogFragment) : OperationCallback {
    override fun onSuccess() {
        dialog.dismiss()
    }
}
