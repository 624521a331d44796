/*
 * Runnable that starts the sticky notification service as a foreground service with the
 * STARTFOREGROUND action; unlike the cricket starter, it carries no extras.
 */
package app.ads

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.feed.AppConstants
import com.calvetec.newsfeedsdk.service.StickyNotificationService

class StickyNotificationStarter(private val context: Context) : Runnable {
    override fun run() {
        val serviceIntent = Intent(context, StickyNotificationService::class.java)
        serviceIntent.action = AppConstants.ServiceAction.STARTFOREGROUND.toString()

        ContextCompat.startForegroundService(context,serviceIntent)
    }
}
