package app.onboarding.login

import org.json.JSONObject

/**
 * The profile fields a social login returned.
 */
class LoginResponse(val data: JSONObject)
