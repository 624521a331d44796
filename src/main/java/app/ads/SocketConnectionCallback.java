package app.ads;

import android.util.Log;

import app.feed.AppConstants;
import o.b.b.k_2;
import o.b.c.a.a_2;

public final class SocketConnectionCallback implements a_2 {
    public static final SocketConnectionCallback INSTANCE = new SocketConnectionCallback();

    @Override
    public final void call(Object[] objArr) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppConstants.SocketEvents.CONNECT);
        stringBuilder.append(" to ");
        k_2 socket = SocketManager.socket;
        // Socket may still be null here, which logs the literal "null" instead of throwing.
        Object socketId = (socket != null ? socket.b : null);
        stringBuilder.append(socketId);
        Log.e("SocketConnection---->", stringBuilder.toString());
    }
}
