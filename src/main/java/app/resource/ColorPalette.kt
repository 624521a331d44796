/*
 * Process-wide singleton holding eight hex color strings and two mutable, nullable references, an
 * OtpListener and a Session, that any caller can read or replace.
 */
package app.resource

import app.onboarding.signup.OtpListener
import app.Session

object ColorPalette {
    val colors: ArrayList<String> = arrayListOf("#B44ECD", "#0084FF", "#28B9B5", "#6D5CD1", "#EF3E42", "#328AD1", "#129353", "#BE8F2C")
    /**
     * Both references start as null and are shared by every user of this object, so readers must
     * null-check them.
     */
    var state: OtpListener? = null
    var session: Session? = null

    init {
        // These lists are built but never stored
        ArrayList<String>()
        ArrayList<String>()
        arrayListOf("#1380D0", "#15BBCB", "#2AB979", "#7173EA", "#5048AD", "#B360D6", "#F2A63F", "#DF5A5D", "#1493E4", "#90CE49", "#776CF3", "#E2937C", "#4E737E", "#65C796", "#15BBCB", "#DCB341")
    }

}
