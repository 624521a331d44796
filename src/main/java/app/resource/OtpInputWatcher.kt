/*
 * Moves focus across a four-box code entry as the user types. A single character in a box moves
 * focus to the next box, and clearing a box moves focus back to the previous one. One watcher is
 * built for each box: view identifies the watched box, and editText holds all four boxes in order,
 * so it needs at least four entries. After each handled change, the watcher checks whether every
 * box has text and, if so, notifies the listener.
 */
package app.resource

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import master.feed.news.video.R

class OtpInputWatcher(private val view: View, private val editText: Array<AppCompatEditText>, private val onAllFilled: OnAllFilledListener) : TextWatcher {
    interface OnAllFilledListener {
        fun onFilled()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        val s = editable.toString()
        when (view.id) {
            // The first box has no previous box, so emptying it, or holding more than one
            // character, changes nothing.
            R.id.etOne -> if (s.length == 1) {
                editText[1].requestFocus()
                checkAllFilled(editText)
            }

            R.id.etTwo -> if (s.length == 1) {
                editText[2].requestFocus()
                checkAllFilled(editText)
            } else if (s.isEmpty()) {
                editText[0].requestFocus()
                checkAllFilled(editText)
            }

            R.id.etThree -> if (s.length == 1) {
                editText[3].requestFocus()
                checkAllFilled(editText)
            } else if (s.isEmpty()) {
                editText[1].requestFocus()
                checkAllFilled(editText)
            }
            // The last box has no next box, so any non-empty content only triggers the
            // completeness check.
            R.id.etFour -> if (s.isEmpty()) {
                editText[2].requestFocus()
                checkAllFilled(editText)
            } else checkAllFilled(editText)
        }
    }

    fun checkAllFilled(texts: Array<AppCompatEditText>) {
        // onFilled can fire again on any later edit that leaves all four boxes non-empty. The !!
        // throws if any text is null.
        if (texts[0].text?.isNotEmpty()!! &&
            texts[1].text?.isNotEmpty()!! &&
            texts[2].text?.isNotEmpty()!! &&
            texts[3].text?.isNotEmpty()!!) {
            onAllFilled.onFilled()
        }
    }
}
