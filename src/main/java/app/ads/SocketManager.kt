package app.ads

import android.content.Context
import app.common.json.JsonMap
import app.feed.AppConstants
import app.feed.sendDismissCricketBroadcast
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import master.feed.news.video.BuildConfig
import org.json.JSONObject

/**
 * The live-score channel (socket.io at BuildConfig.SOCKET_URL). Each score arrives as the JSON
 * text {"data": {"filename", "Equation", "Innings": {...}}} and goes to the live-matches listener
 * and to the open match's callback; while the live-score notification is on, it also refreshes
 * the notification.
 */
object SocketManager {

    /**
     * The server must send scores under this name.
     */
    const val LIVE_SCORE_EVENT = "live-score"

    @JvmField
    var socket: Socket? = null

    /** The app's context, for the live-score notification. */
    var appContext: Context? = null

    /** The live-matches list that merges scores into its cards. */
    var socketClientCallback: LiveScoreListener? = null

    private var callback: Callback? = null

    interface LiveScoreListener {
        fun onLiveScoreData(liveScoreData: String)
        fun onLiveScoreObject(liveScoreObject: JsonMap)
    }

    /** The open match's screen. */
    interface Callback {
        fun onScoreUpdate(liveScoreData: String)
        fun onObjectUpdate(liveScoreObject: JsonMap)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun isConnected(): Boolean = socket?.connected() == true

    /**
     * Synchronized with disconnect, so two callers cannot build two sockets.
     */
    @Synchronized
    fun connect() {
        val current = socket
        // An existing socket is only reconnected, so its listeners stay registered exactly once.
        if (current != null) {
            if (!current.connected()) current.connect()
            return
        }
        socket = IO.socket(BuildConfig.SOCKET_URL).apply {
            on(Socket.EVENT_CONNECT, SocketConnectionCallback.INSTANCE)
            io().on(Manager.EVENT_RECONNECT_ERROR, ReconnectErrorListener)
            on("test-broadcast", SocketTestBroadcastListener)
            // A score that came before the connect is handed on with the event's name first, so the score is the last argument.
            on(LIVE_SCORE_EVENT) { args -> args.lastOrNull()?.let { onLiveScore(it) } }
            connect()
        }
    }

    @Synchronized
    fun disconnect() {
        // All listeners come off before disconnecting, so late events reach no callback; the next
        // connect builds a new socket.
        socket?.off()
        socket?.disconnect()
        socket = null
    }

    private fun onLiveScore(score: Any) {
        // A JSON object goes to both listeners as an object, and the notification is not refreshed
        // for it.
        if (score is JSONObject) {
            val scoreObject = JsonMap(score.toString())
            socketClientCallback?.onLiveScoreObject(scoreObject)
            callback?.onObjectUpdate(scoreObject)
            return
        }
        val text = score.toString()
        socketClientCallback?.onLiveScoreData(text)
        callback?.onScoreUpdate(text)
        if (AppConstants.cricketNotificationEnabled) {
            // JsonMap throws on text that is not a JSON object; the exception is caught so one bad
            // score is only logged.
            try {
                appContext?.sendDismissCricketBroadcast(JsonMap(text))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
