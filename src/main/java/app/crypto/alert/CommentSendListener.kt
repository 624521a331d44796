/*
 * Handles the comments sheet's send button by passing non-empty text to the sheet's listener and
 * then clearing the field.
 */
package app.crypto.alert

import android.view.View
import android.widget.EditText

class CommentSendListener(
    private val commentText: EditText,
    private val sheet: CommentsSheet
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // Only emptiness is checked, so text made only of spaces is still submitted.
        if (commentText.text == null || commentText.text.length == 0) {
            return
        }
        sheet.listener.onCommentSubmitted(commentText.text.toString())
        commentText.setText("")
    }
}
