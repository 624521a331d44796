package app.splash

import master.feed.news.video.data.local.prefs.AppPreferences
import f.j.b.f.m.d
import f.j.b.f.m.i_2
import f.j.d.a0.j_2

class RemoteConfigFetchListener(private val remoteConfig: j_2) : d<Void> {
    override fun a(task: i_2<Void>) {
        if (task.r())
            remoteConfig.a()
        // The value is stored whether or not the task succeeded. LoginObserver reads it as the
        // splash delay.
        try {
            AppPreferences.getInstance()!!.putLong(
                "splashTimeout",
                remoteConfig.e("splashTimeout")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
