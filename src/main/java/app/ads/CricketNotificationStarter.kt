/*
 * Runnable that starts the cricket notification service in the foreground, passing the live scores
 * as their JSON text in the liveScores extra.
 */
package app.ads

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.common.json.JsonMap
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.service.NotificationCricketService

class CricketNotificationStarter(private val context: Context, private val liveScores: JsonMap) : Runnable {
    override fun run() {
        val serviceIntent = Intent(context, NotificationCricketService::class.java)
        serviceIntent.putExtra("liveScores", liveScores.toString())
        serviceIntent.action = AppConstants.ServiceAction.STARTFOREGROUND.toString()

        // The started service must call startForeground promptly or the system stops it.
        ContextCompat.startForegroundService(context,serviceIntent)
    }
}
