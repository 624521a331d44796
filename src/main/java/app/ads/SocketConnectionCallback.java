/*
 * Socket.IO listener that ignores its event arguments and logs, at error level, a connect message
 * naming the current SocketManager.socket id.
 */
package app.ads;

import android.util.Log;

import app.feed.AppConstants;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public final class SocketConnectionCallback implements Emitter.Listener {
    public static final SocketConnectionCallback INSTANCE = new SocketConnectionCallback();

    @Override
    public final void call(Object... objArr) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppConstants.SocketEvents.CONNECT);
        stringBuilder.append(" to ");
        Socket socket = SocketManager.socket;
        // When SocketManager.socket is null, StringBuilder.append writes the text "null" in place
        // of an id.
        Object socketId = (socket != null ? socket.id() : null);
        stringBuilder.append(socketId);
        Log.e("SocketConnection---->", stringBuilder.toString());
    }
}
