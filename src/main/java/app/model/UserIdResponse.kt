package app.model

/**
 * An empty user_id is the default when no value is supplied; token is the user's JWT.
 */
data class UserIdResponse(
        var user_id: String = "",
        var token: String = ""
)
