package app.model

/**
 * The ICC player rankings, by format (T20, ODI, Test) and, in each, by role.
 */
data class PlayerRankingData(
    var t20: Rankings? = null,
    var odi: Rankings? = null,
    var test: Rankings? = null
) {
    /**
     * Any role's list may be null when the answer leaves it out.
     */
    data class Rankings(
        var batsmen: List<Player>? = null,
        var bowlers: List<Player>? = null,
        var allRounders: List<Player>? = null
    )
}
