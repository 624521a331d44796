package master.feed.news.video

import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2

/**
 * Robolectric's test version of MyApplication (found by its "Test" prefix): the feed SDK keeps its
 * user in statics, which outlive a test's application, so each test's app starts them afresh, as
 * a new process does, before MyApplication starts the SDK.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        NewsPrefs.instance = null
        AppConstants2.userId = null
        AppConstants2.userInitialized = false
        AppConstants2.listeners.clear()
        AppConstants.authHeader = ""
        super.onCreate()
    }
}
