/*
 * Closes every activity in the home activity's task with finishAffinity. It then starts
 * SplashActivity, so the app flow begins again.
 */
package app.ui.fragments

import android.content.Intent
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.splash.SplashActivity

class RestartAppRunnable(private val owner: HomeActivity) : Runnable {

    override fun run() {
        owner.run {
            finishAffinity()
            val i = Intent(this, SplashActivity::class.java)
            startActivity(i)
        }
    }
}
