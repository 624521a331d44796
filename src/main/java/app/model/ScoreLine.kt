package app.model

/**
 * One line of an over's summary: a player and his figures.
 */
data class ScoreLine(val name: String, val stats: String)
