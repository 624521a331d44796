package app.model

/**
 * An empty user_id is the default when no value is supplied.
 */
data class UserIdResponse(
        var user_id: String = ""
)
