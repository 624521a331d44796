/*
 * Short and detailed result callbacks; both carry a stars string and a fromSettings flag.
 */
package app.feed.listeners2

interface OnResultListener {
    fun onResultReceived(stars : String, fromSettings: Boolean)
    fun onResultDetailed(stars : String, message : String, title : String, fromSettings: Boolean, selectedOption: String)
    }
