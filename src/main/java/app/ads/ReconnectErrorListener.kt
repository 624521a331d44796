/*
 * Socket.IO listener that logs the reconnect-error event name, lowercased in the default locale,
 * and ignores its arguments.
 */
package app.ads

import android.util.Log
import app.feed.AppConstants.SocketEvents as SocketEvent
import io.socket.emitter.Emitter
import java.util.Locale

object ReconnectErrorListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.e("SocketConnection---->", SocketEvent.RECONNECT_ERROR.toString().lowercase(Locale.getDefault()))
    }
}
