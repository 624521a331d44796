/*
 * Receives the full current text after a change, not only the changed part.
 */
package app.feed.listeners2

interface OnTextChangeListener {
    fun onTextChanged(text: String)
    }
