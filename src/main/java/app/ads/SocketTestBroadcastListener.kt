/*
 * Socket.IO listener that logs each test-broadcast event along with its first argument.
 */
package app.ads

import android.util.Log
import io.socket.emitter.Emitter

object SocketTestBroadcastListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        try {
            Log.e("SocketConnection---->", "test-broadcast event called ")
            // Throws when called with no arguments, and the catch then leaves only the first log
            // line.
            Log.e("SocketConnection---->", "test-broadcast event called " + args[0])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
