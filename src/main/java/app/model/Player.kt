package app.model

/**
 * A ranked player: name, team, rating points and picture.
 */
data class Player(
    var playerName: String? = null,
    var teamName: String? = null,
    var points: String? = null,
    var playerImage: String? = null
)
