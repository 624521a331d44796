package app.onboarding.login

import master.feed.news.video.ui.onboarding.SignUpActivity

/**
 * The screen a social login reports back to.
 */
class LoginHost(val activity: SignUpActivity)
