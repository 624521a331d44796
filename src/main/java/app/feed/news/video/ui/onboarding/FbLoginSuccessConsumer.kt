package app.feed.news.video.ui.onboarding

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * The update-user answer for a Facebook login; the profile form goes on without it.
 */
object FbLoginSuccessConsumer : Consumer<String> {
    override fun accept(t: String) {
        // The answer is only logged under "login"; nothing else reads it.
        Timber.tag("login").d(t)
    }
}
