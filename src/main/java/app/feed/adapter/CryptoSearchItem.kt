/*
 * Immutable value holding a coin's id, name and symbol, compared by content.
 */
package app.feed.adapter

data class CryptoSearchItem(
    val coinId: String,
    val coinName: String,
    val coinSymbol: String
)
