/* The crypto calls of the stand-in backend (sdk/v1/crypto/...): coin lists in pages, coin details
 * with their price history, search, the user's watchlist and price alerts. Coins come from
 * stubs/data/crypto/coins.json (a base price, a supply, how far and how fast the price swings);
 * every price is computed from that and the clock, so prices move over time. */
package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

class CryptoRoutes(private val server: StubServer) : StubServer.Routes {

    class Alert(val coinId: String, val target: Double, val above: Boolean)

    private val coins: List<JsonObject> = JsonParser.parseString(File(server.dataDir, "crypto/coins.json").readText())
        .asJsonArray.map { it.asJsonObject }
    private val rates: JsonObject = JsonParser.parseString(File(server.dataDir, "crypto/currencies.json").readText()).asJsonObject
    private val watchlists = ConcurrentHashMap<String, List<String>>()
    private val alerts = ConcurrentHashMap<String, MutableList<Alert>>()

    override fun route(call: StubServer.Call): StubServer.Reply? {
        if (!call.path.startsWith("sdk/v1/crypto/")) return null
        val path = call.path.removePrefix("sdk/v1/crypto/")
        val rate = rates.get(call.query["currency"]?.lowercase(Locale.ROOT) ?: "usd")?.asDouble
            ?: return server.error(400, "Unknown currency ${call.query["currency"]}")
        val now = System.currentTimeMillis()
        return when {
            call.method == "GET" && path == "coins" -> server.withUser(call.auth) { coinList(it, call.query, rate, now) }
            call.method == "GET" && path.startsWith("coins/") -> server.withUser(call.auth) { details(it, path.removePrefix("coins/"), call.query, rate, now) }
            call.method == "GET" && path == "search" -> server.withUser(call.auth) { search(it, call.query["q"].orEmpty(), rate, now) }
            call.method == "POST" && path == "watchlist" -> server.withUser(call.auth) { saveWatchlist(it, call.body) }
            call.method == "GET" && path == "alerts" -> server.withUser(call.auth) { alertCards(it, rate, now) }
            call.method == "POST" && path == "alerts" -> server.withUser(call.auth) { addAlert(it, call.body, rate, now) }
            else -> null
        }
    }

    // --- prices -------------------------------------------------------------------------------

    /** The coin's price in dollars at [time]: its base price swinging by its swing over its period. */
    fun price(coin: JsonObject, time: Long): Double {
        val phase = (coin.get("id").asString.hashCode() and 0xffff) / 65535.0 * 2 * PI
        val x = 2 * PI * (time / 1000.0) / (coin.get("hours").asDouble * 3600) + phase
        val swing = coin.get("swing").asDouble
        return coin.get("price").asDouble * (1 + swing * sin(x) + swing * 0.35 * sin(3.7 * x + phase / 2))
    }

    private fun round(value: Double): Double = if (abs(value) < 1) Math.round(value * 1e6) / 1e6 else Math.round(value * 100) / 100.0

    private fun change24h(coin: JsonObject, now: Long): Double {
        val before = price(coin, now - DAY)
        return Math.round((price(coin, now) - before) / before * 10000) / 100.0
    }

    private fun marketCap(coin: JsonObject, now: Long) = price(coin, now) * coin.get("supply").asDouble

    /** The coins by market cap, largest first, each with its rank. */
    private fun ranked(now: Long): List<Pair<Int, JsonObject>> =
        coins.sortedByDescending { marketCap(it, now) }.mapIndexed { i, c -> i + 1 to c }

    private fun coin(coin: JsonObject, rank: Int, user: StubServer.User, rate: Double, now: Long): JsonObject {
        val id = coin.get("id").asString
        return JsonObject().apply {
            addProperty("coinId", id)
            addProperty("coinName", coin.get("name").asString)
            addProperty("coinSymbol", coin.get("symbol").asString)
            addProperty("imageLink", server.baseUrl + "thumbnails/coin.png")
            addProperty("current_price", round(price(coin, now) * rate))
            addProperty("priceChange24h", change24h(coin, now))
            addProperty("marketCap", Math.round(marketCap(coin, now) * rate).toDouble())
            addProperty("marketCapRank", rank)
            addProperty("hVol", Math.round(marketCap(coin, now) * rate * coin.get("volume").asDouble).toDouble())
            addProperty("allTimeHigh", coin.get("ath").asDouble * rate)
            addProperty("allTimeLow", coin.get("atl").asDouble * rate)
            addProperty("liquidityScore", coin.get("liquidity").asDouble)
            addProperty("isSelected", watchlists[user.id].orEmpty().contains(id))
        }
    }

    private fun card(type: String, items: List<JsonElement>, extra: JsonObject.() -> Unit = {}) = JsonObject().apply {
        addProperty("cardType", type)
        add("items", JsonArray().apply { items.forEach { add(it) } })
        extra()
    }

    private fun response(cards: List<JsonObject>, url: String, lastTimeStamp: Long) = StubServer.Reply(200, JsonObject().apply {
        add("cards", JsonArray().apply { cards.forEach { add(it) } })
        addProperty("url", url)
        addProperty("lastTimeStamp", lastTimeStamp)
    })

    // --- lists --------------------------------------------------------------------------------

    /**
     * A page of coins: all of them by market cap, by name ("alphabetical") or by the day's change
     * ("gainers"); the "crypto_watchlist" interest lists the user's watchlist alone, in one page.
     */
    private fun coinList(user: StubServer.User, query: Map<String, String>, rate: Double, now: Long): StubServer.Reply {
        val page = query["page"]?.toIntOrNull()?.takeIf { it >= 0 } ?: return server.error(400, "Bad page ${query["page"]}")
        var list = ranked(now)
        if (query["interest"] == "crypto_watchlist") {
            val ids = watchlists[user.id].orEmpty()
            list = if (page == 0) list.filter { it.second.get("id").asString in ids } else emptyList()
        }
        list = when (query["order"]) {
            "alphabetical" -> list.sortedBy { it.second.get("name").asString.lowercase(Locale.ROOT) }
            "gainers" -> list.sortedByDescending { change24h(it.second, now) }
            else -> list
        }
        val pageItems = if (query["interest"] == "crypto_watchlist") list else list.drop(page * PAGE_SIZE).take(PAGE_SIZE)
        return response(listOf(card("crypto_coins", pageItems.map { coin(it.second, it.first, user, rate, now) })),
            "crypto/coins?page=${page + 1}", now)
    }

    private fun search(user: StubServer.User, q: String, rate: Double, now: Long): StubServer.Reply {
        if (q.isBlank()) return server.error(400, "Nothing to search for")
        val found = ranked(now).filter { (_, c) ->
            listOf("id", "name", "symbol").any { c.get(it).asString.contains(q.trim(), ignoreCase = true) }
        }
        return response(listOf(card("crypto_coins", found.map { coin(it.second, it.first, user, rate, now) })), "crypto/search?q=$q", now)
    }

    // --- details ------------------------------------------------------------------------------

    /**
     * A coin's overview, its price history over the interval (1d, 7d, 30d or 1y; only the points
     * after "from" when given) and its links.
     */
    private fun details(user: StubServer.User, id: String, query: Map<String, String>, rate: Double, now: Long): StubServer.Reply {
        val ranked = ranked(now)
        val (rank, coin) = ranked.firstOrNull { it.second.get("id").asString == id } ?: return server.error(404, "No coin $id")
        val (points, step) = INTERVALS[query["interval"] ?: "1d"] ?: return server.error(400, "Unknown interval ${query["interval"]}")
        val from = query["from"]?.toLongOrNull() ?: 0
        val last = now - now % step
        val times = (points - 1 downTo 0).map { last - it * step }.filter { it > from }
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val chart = JsonObject().apply {
            addProperty("coinId", id)
            add("timestamps", JsonArray().apply { times.forEach { add(format.format(Date(it))) } })
            add("prices", JsonArray().apply { times.forEach { add(round(price(coin, it) * rate)) } })
        }
        val links = JsonObject().apply {
            add("links", JsonObject().apply {
                listOf("website", "explorer", "twitter", "reddit").forEach { key -> coin.get(key)?.let { add(key, it) } }
            })
        }
        val header: JsonObject.() -> Unit = {
            addProperty("coinId", id)
            addProperty("coinName", coin.get("name").asString)
            addProperty("imageLink", server.baseUrl + "thumbnails/coin.png")
        }
        return response(
            listOf(card("coin_overview", listOf(coin(coin, rank, user, rate, now)), header), card("coin_chart", listOf(chart), header),
                card("coin_links", listOf(links), header)),
            coin.get("website")?.asString.orEmpty(), times.lastOrNull() ?: from
        )
    }

    // --- the user's watchlist and alerts ------------------------------------------------------

    /** Keeps the coins sent (comma-separated ids) that the server knows, in the order sent. */
    private fun saveWatchlist(user: StubServer.User, body: JsonObject): StubServer.Reply {
        val known = coins.map { it.get("id").asString }.toSet()
        val ids = with(server) { body.string("coinIds") }.orEmpty().split(',').map(String::trim).filter { it in known }.distinct()
        watchlists[user.id] = ids
        return StubServer.Reply(200, JsonObject().apply { add("coinIds", JsonArray().apply { ids.forEach { add(it) } }) })
    }

    /**
     * An alert fires above the target (in the currency asked for) when it was set above the price
     * then, else below it.
     */
    private fun addAlert(user: StubServer.User, body: JsonObject, rate: Double, now: Long): StubServer.Reply {
        val id = with(server) { body.string("coinId") }
        val coin = coins.firstOrNull { it.get("id").asString == id } ?: return server.error(404, "No coin $id")
        val target = with(server) { body.string("targetPrice") }?.toDoubleOrNull()?.takeIf { it > 0 }
            ?: return server.error(400, "The target price must be a positive number")
        val alert = Alert(id!!, target / rate, target / rate > price(coin, now))
        alerts.computeIfAbsent(user.id) { java.util.concurrent.CopyOnWriteArrayList() }.add(alert)
        return StubServer.Reply(200, server.obj("coinId" to id, "direction" to if (alert.above) "above" else "below"))
    }

    /**
     * The news feed's crypto cards on the crypto page, in dollars: the user's watchlist, the day's
     * five biggest gainers and the user's alerts.
     */
    fun feedCards(user: StubServer.User): List<JsonObject> {
        val now = System.currentTimeMillis()
        val rate = rates.get("usd").asDouble
        val ranked = ranked(now)
        val watched = watchlists[user.id].orEmpty()
        return listOf(
            card("crypto_watchlist", ranked.filter { it.second.get("id").asString in watched }.map { coin(it.second, it.first, user, rate, now) }),
            card("crypto_gainers", ranked.sortedByDescending { change24h(it.second, now) }.take(5).map { coin(it.second, it.first, user, rate, now) })
        ) + alertCardList(user, rate, now).onEach { it.addProperty("cardType", "crypto_alerts") }
    }

    private fun alertCards(user: StubServer.User, rate: Double, now: Long) = response(alertCardList(user, rate, now), "crypto/alerts", now)

    /** One card for each coin the user has alerts on, each alert saying whether the price has reached it. */
    private fun alertCardList(user: StubServer.User, rate: Double, now: Long): List<JsonObject> {
        val cards = alerts[user.id].orEmpty().groupBy { it.coinId }.map { (id, list) ->
            val coin = coins.first { it.get("id").asString == id }
            val price = price(coin, now)
            card("crypto_alert", list.map { alert ->
                val reached = if (alert.above) price >= alert.target else price <= alert.target
                JsonObject().apply {
                    addProperty("coinId", id)
                    addProperty("current_price", round(price * rate))
                    addProperty("value", (if (alert.above) "Above " else "Below ") + String.format(Locale.US, "%,.2f", alert.target * rate) +
                        if (reached) " (reached)" else "")
                }
            }) {
                addProperty("coinId", id)
                addProperty("coinName", coin.get("name").asString)
                addProperty("imageLink", server.baseUrl + "thumbnails/coin.png")
            }
        }
        return cards
    }

    companion object {
        const val PAGE_SIZE = 10
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR

        /** Each interval's number of points and the time between them. */
        val INTERVALS = mapOf("1d" to (24 to HOUR), "7d" to (28 to 6 * HOUR), "30d" to (30 to DAY), "1y" to (52 to 7 * DAY))
    }
}
