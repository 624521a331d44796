package app.feed

import java.util.Currency
import java.util.Locale

/**
 * The currency the crypto screens ask prices in, and its symbol.
 */
object CurrencyUtils {
    /** A currency code the backend knows: "usd", "eur" or "inr". */
    var currency = "usd"

    /**
     * Locale.ROOT keeps "inr" as "INR" on any device. An unknown code throws
     * IllegalArgumentException; "usd" shows "$".
     */
    fun currencySymbol(): String = Currency.getInstance(currency.uppercase(Locale.ROOT)).getSymbol(Locale.US)
}
