package app.onboarding.login

/**
 * Hears the profile a social login hands back.
 */
interface LoginListener {
    /**
     * Called once the social login hands back the user's profile fields.
     */
    fun onLoginSuccess(facebookResponse: LoginResponse)
}
