package app.model

/**
 * One row of a rankings table as shown.
 */
data class RankingItem(val name: String, val teamName: String, val points: String, val image: String)
