/* The stand-in backend's cricket calls (sdk/v1/cricket/...) and its live-score channel: a
 * socket.io server (netty-socketio) on the port of the socket.url setting. The matches in
 * stubs/data/cricket/matches.json are played forward ball by ball from their data: a live match
 * starts at its startBall when the server starts and bowls one more ball every cricket.ball.ms
 * milliseconds, each ball pushed to the app as a "live-score" event; every answer (match lists,
 * scorecards, commentary, points table, rankings, the match web page) is computed from the balls
 * bowled so far and the data files. */
package stub.server

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParser
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class CricketRoutes(private val server: StubServer) : StubServer.Routes {

    private val dir = File(server.dataDir, "cricket")
    private fun read(name: String): JsonElement = JsonParser.parseString(File(dir, name).readText())

    private val teams: Map<String, Team> = read("teams.json").asJsonArray.map { it.asJsonObject }.associate { t ->
        t.str("id") to Team(t.str("id"), t.str("name"), t.str("short"), t.getAsJsonArray("players").map { it.asString })
    }
    private val matches: List<MatchData> = read("matches.json").asJsonArray.map { MatchData(it.asJsonObject) }
    private val results: List<JsonObject> = read("results.json").asJsonArray.map { it.asJsonObject }
    private val upcoming: List<JsonObject> = read("upcoming.json").asJsonArray.map { it.asJsonObject }
    private val rankings: JsonObject = read("rankings.json").asJsonObject
    private val home: JsonObject = read("home.json").asJsonObject

    /** Users' live-score notification choice, by user id. */
    val notificationsOn: MutableMap<String, Boolean> = ConcurrentHashMap()

    /** The post_source of each cricket home request that named one (the link or notification that opened it). */
    val homeSources: MutableList<String> = CopyOnWriteArrayList()

    /** The device push token each user's live scores would be pushed to (FCM is not rebuilt). */
    val pushTokens: MutableMap<String, String> = ConcurrentHashMap()

    private val startedAt = System.currentTimeMillis()
    private val ballMs = System.getProperty("cricket.ball.ms", "4000").toLong()
    private val socketServer: SocketIOServer
    private val lastPushed = ConcurrentHashMap<String, Int>()

    init {
        val socketUri = URI(System.getProperty("socket.url", "http://127.0.0.1:8322/"))
        socketServer = SocketIOServer(Configuration().apply {
            hostname = "127.0.0.1"
            port = socketUri.port
            // A run right after another may find the port's last connections still closing.
            socketConfig.isReuseAddress = true
        })
        socketServer.start()
        Executors.newSingleThreadScheduledExecutor { Thread(it, "cricket-live").apply { isDaemon = true } }
            .scheduleAtFixedRate({ pushScores() }, ballMs, ballMs, TimeUnit.MILLISECONDS)
    }

    override fun route(call: StubServer.Call): StubServer.Reply? {
        if (!call.path.startsWith("sdk/v1/cricket/") && call.path != "cricket/match") return null
        val q = call.query
        return when (call.method to call.path) {
            "GET" to "sdk/v1/cricket/schedule" -> schedule(q["match_type"].orEmpty(), q["page"]?.toIntOrNull() ?: 1)
            "GET" to "sdk/v1/cricket/scorecard" -> withMatch(q["filename"]) { scorecard(it) }
            "GET" to "sdk/v1/cricket/commentary" ->
                withMatch(q["filename"]) { commentary(it, q["innings"]?.toIntOrNull() ?: 1, q["over"]?.toIntOrNull() ?: 0) }
            "GET" to "sdk/v1/cricket/points-table" -> pointsTable()
            "GET" to "sdk/v1/cricket/player-ranking" -> playerRanking()
            "GET" to "sdk/v1/cricket/home" -> cricketHome().also { q["post_source"]?.let(homeSources::add) }
            "POST" to "sdk/v1/cricket/notification" -> server.withUser(call.auth) { user ->
                notificationsOn[user.id] = q["enabled"] == "true"
                StubServer.Reply(200, server.obj("user_id" to user.id, "token" to user.token))
            }
            "POST" to "sdk/v1/cricket/users" -> server.withUser(call.auth) { user ->
                val token = call.body.get("push_token")?.asString.orEmpty()
                if (token.isEmpty()) return@withUser server.error(400, "push_token missing")
                pushTokens[user.id] = token
                StubServer.Reply(200, server.obj("user_id" to user.id, "token" to user.token))
            }
            "GET" to "cricket/match" -> matchPage(q["filename"], q["tab"])
            else -> server.error(404, "No route for ${call.method} /${call.path}")
        }
    }

    // --- the match as played so far ----------------------------------------------------------

    class Team(val id: String, val name: String, val short: String, val players: List<String>)

    inner class MatchData(json: JsonObject) {
        val id = json.str("id")
        val series = json.str("series")
        val type = json.str("type")
        val teamA = teams.getValue(json.str("teamA"))
        val teamB = teams.getValue(json.str("teamB"))
        val tossWonBy = json.str("tossWonBy")
        val tossElectedTo = json.str("tossElectedTo")
        val date = json.str("date")
        val live = json.str("state") == "live"
        val startBall = json.get("startBall").asInt
        val innings: List<List<Pair<String, List<String>>>> = json.getAsJsonArray("innings").map { inn ->
            inn.asJsonObject.getAsJsonArray("overs").map { o ->
                o.asJsonObject.str("bowler") to o.asJsonObject.str("balls").split(' ').filter { it.isNotEmpty() }
            }
        }

        /** The balls bowled by now: all of a finished match's, a live match's from its start. */
        fun ballsBowled(): Int = if (live) startBall + ((System.currentTimeMillis() - startedAt) / ballMs).toInt() else Int.MAX_VALUE

        fun battingFirst(): Team {
            val tossWinner = if (tossWonBy == teamA.id) teamA else teamB
            return if (tossElectedTo == "bat") tossWinner else if (tossWinner === teamA) teamB else teamA
        }

        fun play(): MatchState = MatchState(this, ballsBowled())
    }

    class Batter(val name: String) {
        var runs = 0; var balls = 0; var fours = 0; var sixes = 0; var out = false; var howOut = ""
    }

    class Bowler(val name: String) {
        var balls = 0; var runs = 0; var wickets = 0; var maidens = 0
        fun overs() = oversText(balls)
    }

    class Ball(val over: Int, val legalInOver: Int, val token: String, val bowler: String, val batter: String, val runs: Int,
               val text: String)

    /** The state of an over's end (or of the last ball so far in it). */
    class OverSnapshot(val striker: Batter?, val nonStriker: Batter?, val bowler: Bowler, val score: String, val runsInOver: Int,
                       val wicketsInOver: Int)

    class InningsState(val batting: Team, val bowling: Team) {
        val batters = LinkedHashMap<String, Batter>()
        val bowlers = LinkedHashMap<String, Bowler>()
        val fallOfWickets = ArrayList<Triple<String, String, String>>()
        val balls = ArrayList<Ball>()
        val snapshots = HashMap<Int, OverSnapshot>()
        var runs = 0; var wickets = 0; var legalBalls = 0
        var powerplayRuns = 0; var powerplayWickets = 0
        var finished = false
        var striker: Batter? = null
        var nonStriker: Batter? = null
        private var next = 0

        init {
            striker = nextBatter(); nonStriker = nextBatter()
        }

        fun nextBatter(): Batter? = batting.players.getOrNull(next++)?.let { name -> Batter(name).also { batters[name] = it } }
        fun overs() = oversText(legalBalls)
        fun score() = "$runs/$wickets"
    }

    class MatchState(val match: MatchData, ballsBowled: Int) {
        val innings = ArrayList<InningsState>()
        var completed = false
        var started = ballsBowled > 0

        init {
            var left = ballsBowled
            val first = match.battingFirst()
            val second = if (first === match.teamA) match.teamB else match.teamA
            val order = listOf(first to second, second to first)
            loop@ for ((i, overs) in match.innings.withIndex()) {
                if (left <= 0) break
                val inn = InningsState(order[i].first, order[i].second)
                innings.add(inn)
                val target = if (i == 1) innings[0].runs + 1 else Int.MAX_VALUE
                for ((overIndex, over) in overs.withIndex()) {
                    if (left <= 0) break@loop
                    val (bowlerName, tokens) = over
                    val bowler = inn.bowlers.getOrPut(bowlerName) { Bowler(bowlerName) }
                    var runsInOver = 0; var wicketsInOver = 0; var legalInOver = 0
                    for (token in tokens) {
                        if (left <= 0) {
                            inn.snapshots[overIndex] = OverSnapshot(inn.striker, inn.nonStriker, bowler, inn.score(), runsInOver, wicketsInOver)
                            break@loop
                        }
                        left--
                        val batter = inn.striker!!
                        val text: String
                        var runs = 0
                        when (token) {
                            "wd" -> {
                                runs = 1
                                inn.runs++; bowler.runs++
                                text = "${bowler.name} to ${batter.name}, wide"
                            }
                            "W" -> {
                                legalInOver++; inn.legalBalls++; bowler.balls++; batter.balls++
                                batter.out = true; batter.howOut = "b ${bowler.name}"
                                bowler.wickets++; inn.wickets++; wicketsInOver++
                                if (overIndex < 6) inn.powerplayWickets++
                                inn.fallOfWickets.add(Triple(batter.name, inn.score(), inn.overs()))
                                text = "${bowler.name} to ${batter.name}, OUT! Bowled"
                                inn.striker = if (inn.wickets < 10) inn.nextBatter() else null
                            }
                            else -> {
                                runs = token.toInt()
                                legalInOver++; inn.legalBalls++; bowler.balls++; batter.balls++
                                batter.runs += runs; inn.runs += runs; bowler.runs += runs
                                if (runs == 4) batter.fours++
                                if (runs == 6) batter.sixes++
                                text = "${bowler.name} to ${batter.name}, " + when (runs) {
                                    0 -> "no run"; 1 -> "1 run"; 4 -> "FOUR"; 6 -> "SIX"; else -> "$runs runs"
                                }
                                if (runs % 2 == 1) inn.striker = inn.nonStriker.also { inn.nonStriker = inn.striker }
                            }
                        }
                        runsInOver += runs
                        if (overIndex < 6) inn.powerplayRuns += runs
                        inn.balls.add(Ball(overIndex, legalInOver, token, bowler.name, batter.name, runs, text))
                        if (inn.wickets >= 10 || inn.runs >= target) {
                            inn.snapshots[overIndex] = OverSnapshot(inn.striker, inn.nonStriker, bowler, inn.score(), runsInOver, wicketsInOver)
                            inn.finished = true
                            if (i == 1) completed = true
                            continue@loop
                        }
                    }
                    if (runsInOver == 0 && legalInOver == 6) bowler.maidens++
                    inn.striker = inn.nonStriker.also { inn.nonStriker = inn.striker }
                    inn.snapshots[overIndex] = OverSnapshot(inn.striker, inn.nonStriker, bowler, inn.score(), runsInOver, wicketsInOver)
                }
                inn.finished = true
                if (i == 1) completed = true
            }
        }

        fun inningsOf(team: Team) = innings.firstOrNull { it.batting === team }

        /** What the match stands at: the result, what the side batting second needs, or the run rate. */
        fun equation(): String {
            if (completed) {
                val (first, second) = innings
                return when {
                    second.runs > first.runs -> "${second.batting.short} won by ${10 - second.wickets} wickets"
                    second.runs < first.runs -> "${first.batting.short} won by ${first.runs - second.runs} runs"
                    else -> "Match tied"
                }
            }
            val current = innings.lastOrNull() ?: return "${match.teamA.short} vs ${match.teamB.short}"
            if (innings.size == 2) {
                return "${current.batting.short} need ${innings[0].runs + 1 - current.runs} runs in ${120 - current.legalBalls} balls"
            }
            val rate = if (current.legalBalls == 0) 0.0 else current.runs * 6.0 / current.legalBalls
            return "CRR: " + String.format(Locale.US, "%.2f", rate)
        }

        fun winner(): Team? = if (!completed) null else innings.let { (first, second) ->
            if (second.runs > first.runs) second.batting else if (first.runs > second.runs) first.batting else null
        }
    }

    // --- the live-score channel ----------------------------------------------------------------

    private fun pushScores() {
        for (match in matches.filter { it.live }) {
            val bowled = match.ballsBowled()
            val state = MatchState(match, bowled)
            val played = state.innings.sumOf { it.balls.size }
            if (lastPushed.put(match.id, played) == played) continue
            socketServer.broadcastOperations.sendEvent(LIVE_SCORE_EVENT, liveScore(state).toString())
        }
    }

    /** {"data": {"filename", "Equation", "Innings": {"First": {...}, "Second": {...}}}} */
    fun liveScore(state: MatchState): JsonObject {
        val innings = JsonObject()
        state.innings.forEachIndexed { i, inn ->
            innings.add(INNINGS_KEYS[i], server.obj("BattingteamId" to inn.batting.id, "Runs" to "${inn.runs}",
                "Wickets" to "${inn.wickets}", "Overs" to inn.overs()))
        }
        val data = server.obj("filename" to state.match.id, "Equation" to state.equation())
        data.add("Innings", innings)
        return JsonObject().apply { add("data", data) }
    }

    // --- match lists ---------------------------------------------------------------------------

    private fun schedule(matchType: String, page: Int): StubServer.Reply {
        val cards: List<Pair<String, JsonObject>> = when (matchType) {
            "live_matches" -> matches.map { it.play() }.filter { it.started && !it.completed }.map { it.match.date to matchEntry(it) }
            "past_matches" -> matches.map { it.play() }.filter { it.completed }.map { it.match.date to matchEntry(it) } +
                results.map { it.str("date") to resultEntry(it) }
            "upcoming_matches" -> upcoming.map { it.str("date") to upcomingEntry(it) }
            else -> return server.error(400, "Unknown match_type $matchType")
        }
        val sorted = if (matchType == "upcoming_matches") cards.sortedBy { it.first } else cards.sortedByDescending { it.first }
        // Live matches come in one list; the others a page at a time (page 0 and 1 are the first).
        val shown = if (matchType == "live_matches") sorted else sorted.drop((maxOf(page, 1) - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return StubServer.Reply(200, JsonObject().apply {
            add("cards", JsonArray().apply { shown.forEach { add(card("cricket_matches", it.second)) } })
        })
    }

    /** The news feed's match cards on the cricket page: the live matches, the next match, then the last result. */
    fun feedCards(): List<JsonObject> =
        matches.map { it.play() }.filter { it.started && !it.completed }.map { card("cricket_matches_live", matchEntry(it)) } +
            upcoming.sortedBy { it.str("date") }.take(1).map { card("cricket_matches", upcomingEntry(it)) } +
            results.sortedByDescending { it.str("date") }.take(1).map { card("cricket_matches_past", resultEntry(it)) }

    private fun card(type: String, vararg items: JsonObject) = JsonObject().apply {
        addProperty("cardType", type)
        add("items", JsonArray().apply { items.forEach { add(it) } })
    }

    private fun entry(id: String, series: String, a: Team, b: Team, date: String) = server.obj(
        "_id" to id, "matchfile" to id, "seriesname" to series, "teama" to a.short, "teamb" to b.short,
        "teama_Id" to a.id, "teamb_Id" to b.id, "matchdate_ist" to displayDate(date)
    )

    private fun matchEntry(state: MatchState): JsonObject {
        val m = state.match
        return entry(m.id, m.series, m.teamA, m.teamB, m.date).apply {
            state.inningsOf(m.teamA)?.let { addProperty("inn_score_1", "${it.score()} (${it.overs()} ov)") }
            state.inningsOf(m.teamB)?.let { addProperty("inn_score_2", "${it.score()} (${it.overs()} ov)") }
            addProperty("matchresult", state.equation())
            if (state.completed) addProperty("link", server.baseUrl + "cricket/match")
        }
    }

    private fun resultEntry(r: JsonObject): JsonObject {
        val a = teams.getValue(r.str("teamA"))
        val b = teams.getValue(r.str("teamB"))
        return entry(r.str("id"), r.str("series"), a, b, r.str("date")).apply {
            addProperty("inn_score_1", r.str("scoreA"))
            addProperty("inn_score_2", r.str("scoreB"))
            addProperty("matchresult", "${teams.getValue(r.str("winner")).short} won by ${r.str("margin")}")
            addProperty("link", server.baseUrl + "cricket/match")
        }
    }

    private fun upcomingEntry(u: JsonObject) =
        entry(u.str("id"), u.str("series"), teams.getValue(u.str("teamA")), teams.getValue(u.str("teamB")), u.str("date"))

    // --- scorecard and commentary --------------------------------------------------------------

    private fun withMatch(id: String?, answer: (MatchState) -> StubServer.Reply): StubServer.Reply =
        matches.firstOrNull { it.id == id }?.let { answer(it.play()) } ?: server.error(404, "No scorecard for match $id")

    private fun scorecard(state: MatchState): StubServer.Reply {
        val m = state.match
        val detail = server.obj(
            "Type" to m.type, "Day" to "", "Session" to "", "Tosswonby" to m.tossWonBy, "Toss_elected_to" to m.tossElectedTo,
            "MatchStatus" to if (state.completed) "Completed" else if (state.started) "Live" else "Upcoming"
        )
        detail.add("TeamInfo", JsonArray().apply {
            listOf(m.teamA, m.teamB).forEach {
                add(server.obj("team_id" to it.id, "team_full_name" to it.name, "team_short_name" to it.short, "team_image" to ""))
            }
        })
        detail.add("Matchequation", JsonArray().apply { add(state.equation()) })
        val innings = JsonObject()
        state.innings.forEachIndexed { i, inn -> innings.add(INNINGS_KEYS[i], inningsJson(inn, state)) }
        if (state.started) detail.add("Innings", innings)
        detail.add("Summary", JsonArray().apply { state.innings.forEach { add(summaryJson(it)) } })
        detail.add("Award_Type", JsonArray().apply { add(JsonObject().apply { addProperty("Id", 1); addProperty("Name", "Player of the Match") }) })
        detail.add("Awards", JsonArray().apply {
            val winner = state.winner() ?: return@apply
            val best = state.inningsOf(winner)?.batters?.values?.maxByOrNull { it.runs } ?: return@apply
            add(JsonObject().apply {
                addProperty("Award_Type", 1)
                addProperty("Player_Name", best.name)
                addProperty("Team_Id", winner.id)
                addProperty("Player_Image", null as String?)
            })
        })
        return StubServer.Reply(200, detail)
    }

    private fun inningsJson(inn: InningsState, state: MatchState): JsonObject {
        val atCrease = setOf(inn.striker, inn.nonStriker)
        return server.obj("Battingteam" to inn.batting.name, "Bowlingteam" to inn.bowling.name).apply {
            add("Scores", server.obj("Runs" to "${inn.runs}", "Wickets" to "${inn.wickets}", "Overs" to inn.overs(),
                "AllottedOvers" to "20", "Runrate" to String.format(Locale.US, "%.2f", if (inn.legalBalls == 0) 0.0 else inn.runs * 6.0 / inn.legalBalls)))
            add("BattingDetails", JsonArray().apply {
                inn.batting.players.forEach { name ->
                    val b = inn.batters[name]
                    if (b == null) {
                        add(server.obj("Batsman" to name, "Runs" to "", "Balls" to "", "Isbatting" to "false"))
                        return@forEach
                    }
                    val batting = !inn.finished && b in atCrease && !b.out
                    add(server.obj(
                        "Batsman" to b.name, "Runs" to "${b.runs}", "Balls" to "${b.balls}", "Fours" to "${b.fours}", "Sixes" to "${b.sixes}",
                        "Strikerate" to String.format(Locale.US, "%.2f", if (b.balls == 0) 0.0 else b.runs * 100.0 / b.balls),
                        "Howout" to if (b.out) b.howOut else if (batting) "batting" else "not out",
                        "Isbatting" to "$batting", "Isonstrike" to "${batting && b === inn.striker}", "Player_Image" to null
                    ))
                }
            })
            val bowlingNow = if (inn.finished || state.completed) null else inn.balls.lastOrNull()?.bowler
            add("BowlingDetails", JsonArray().apply {
                inn.bowlers.values.forEach { b ->
                    add(server.obj(
                        "Bowler" to b.name, "Overs" to b.overs(), "Maidens" to "${b.maidens}", "Runs" to "${b.runs}", "Wickets" to "${b.wickets}",
                        "Economyrate" to String.format(Locale.US, "%.2f", if (b.balls == 0) 0.0 else b.runs * 6.0 / b.balls),
                        "Isbowlingnow" to "${b.name == bowlingNow}", "Isbowlingtandem" to "false", "Player_Image" to null
                    ))
                }
            })
            add("FallOfWickets", JsonArray().apply {
                inn.fallOfWickets.forEachIndexed { i, (batter, score, overs) ->
                    add(server.obj("Batsman" to batter, "Score" to score, "Overs" to overs).apply { addProperty("Wicket_No", i + 1) })
                }
            })
            add("PowerplayDetails", JsonArray().apply {
                add(server.obj("Name" to "Mandatory", "Overs" to "0.1-" + minOf(inn.legalBalls, 36).let { oversText(it) },
                    "Runs" to "${inn.powerplayRuns}", "Wickets" to "${inn.powerplayWickets}"))
            })
        }
    }

    private fun summaryJson(inn: InningsState): JsonObject =
        server.obj("Battingteam" to inn.batting.name, "Bowlingteam" to inn.bowling.name).apply {
            inn.batters.values.maxByOrNull { it.runs }?.let {
                add("best_batsman", server.obj("Batsman" to it.name, "Runs" to "${it.runs}", "Balls" to "${it.balls}", "Player_Image" to null))
            }
            inn.bowlers.values.maxWithOrNull(compareBy<Bowler>({ it.wickets }, { -it.runs }))?.let {
                add("best_bowling", server.obj("Bowler" to it.name, "Overs" to it.overs(), "Runs" to "${it.runs}",
                    "Wickets" to "${it.wickets}", "Player_Image" to null))
            }
        }

    /** The balls of one over of one innings, the latest first, each with the state at the over's end. */
    private fun commentary(state: MatchState, innings: Int, over: Int): StubServer.Reply {
        val inn = state.innings.getOrNull(innings - 1)
        val balls = inn?.balls?.filter { it.over == over }.orEmpty()
        val snapshot = inn?.snapshots?.get(over)
        val list = JsonArray()
        for (ball in balls.asReversed()) {
            list.add(server.obj("BattingTeam" to inn!!.batting.name, "BowlingTeam" to inn.bowling.name, "Over" to "${over + 1}").apply {
                add("Commentary", server.obj("Commentary" to ball.text, "Over" to "$over.${ball.legalInOver}", "Runs" to "${ball.runs}").apply {
                    addProperty("Isball", ball.token != "wd")
                    addProperty("Isboundary", ball.runs == 4 || ball.runs == 6)
                    addProperty("Iswicket", ball.token == "W")
                })
                snapshot?.let { add("Summary", overSummary(it, over)) }
            })
        }
        return StubServer.Reply(200, JsonObject().apply { add("Commentary", list) })
    }

    private fun overSummary(s: OverSnapshot, over: Int) = server.obj(
        "Over" to "${over + 1}", "Runs" to "${s.runsInOver}", "Score" to s.score, "Wickets" to "${s.wicketsInOver}"
    ).apply {
        add("Batsmen", JsonArray().apply {
            listOfNotNull(s.striker, s.nonStriker).forEach { b ->
                add(server.obj("Batsman" to b.name, "Runs" to "${b.runs}", "Balls" to "${b.balls}", "Fours" to "${b.fours}",
                    "Sixes" to "${b.sixes}").apply { addProperty("Isonstrike", b === s.striker) })
            }
        })
        add("Bowler", JsonArray().apply {
            add(server.obj("Bowler" to s.bowler.name, "Overs" to s.bowler.overs(), "Maidens" to "${s.bowler.maidens}",
                "Runs" to "${s.bowler.runs}", "Wickets" to "${s.bowler.wickets}"))
        })
    }

    // --- rankings, points table, cricket home -------------------------------------------------

    private fun playerRanking(): StubServer.Reply {
        val formats = rankings.getAsJsonObject("players")
        val entry = JsonObject()
        for ((format, roles) in formats.entrySet()) {
            entry.add(format, JsonObject().apply {
                for ((role, players) in roles.asJsonObject.entrySet()) {
                    add(role, JsonArray().apply {
                        players.asJsonArray.map { it.asJsonObject }.sortedByDescending { it.get("points").asInt }.forEach {
                            add(server.obj("playerName" to it.str("player"), "teamName" to it.str("team"),
                                "points" to it.get("points").asString, "playerImage" to null))
                        }
                    })
                }
            })
        }
        return StubServer.Reply(200, JsonObject().apply { add("cards", JsonArray().apply { add(card("player_ranking", entry)) }) })
    }

    /** The team rankings, and the points table of every finished match: 2 points a win, 1 a tie. */
    private fun pointsTable(): StubServer.Reply {
        class Row(val team: Team) { var played = 0; var won = 0; var lost = 0; var tied = 0 }
        val rows = LinkedHashMap<String, Row>()
        fun row(team: Team) = rows.getOrPut(team.id) { Row(team) }
        for (state in matches.map { it.play() }.filter { it.completed }) {
            val winner = state.winner()
            for (team in listOf(state.match.teamA, state.match.teamB)) {
                val r = row(team); r.played++
                when (winner) { null -> r.tied++; team -> r.won++; else -> r.lost++ }
            }
        }
        for (result in results) {
            for (id in listOf(result.str("teamA"), result.str("teamB"))) {
                val r = row(teams.getValue(id)); r.played++
                if (result.str("winner") == id) r.won++ else r.lost++
            }
        }
        val table = rows.values.sortedWith(compareByDescending<Row> { it.won * 2 + it.tied }.thenBy { it.team.name })
            .map { server.obj("_id" to it.team.name, "value" to "P ${it.played}  W ${it.won}  L ${it.lost}  Pts ${it.won * 2 + it.tied}") }
        val teamRanking = rankings.getAsJsonArray("teams").map { it.asJsonObject }.sortedByDescending { it.get("rating").asInt }
            .map { server.obj("_id" to it.str("team"), "value" to it.get("rating").asString) }
        return StubServer.Reply(200, JsonObject().apply {
            add("cards", JsonArray().apply {
                add(card("team_ranking", *teamRanking.toTypedArray()))
                add(card("points_table", *table.toTypedArray()))
            })
        })
    }

    private fun cricketHome(): StubServer.Reply {
        val tabs = home.getAsJsonArray("tabs").map { it.asJsonObject }
            .map { server.obj("key_id" to it.str("key_id"), "value" to it.str("value")) }
        return StubServer.Reply(200, JsonObject().apply { add("cards", JsonArray().apply { add(card("tabs", *tabs.toTypedArray())) }) })
    }

    // --- the match web page --------------------------------------------------------------------

    private fun matchPage(id: String?, tab: String?): StubServer.Reply {
        val html = StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
        val match = matches.firstOrNull { it.id == id }
        val result = results.firstOrNull { it.str("id") == id }
        when {
            match != null -> {
                val state = match.play()
                html.append(esc("${match.teamA.name} vs ${match.teamB.name}")).append("</title></head><body>")
                html.append("<h1>").append(esc("${match.teamA.name} vs ${match.teamB.name}")).append("</h1>")
                html.append("<p>").append(esc(state.equation())).append("</p>")
                for (inn in state.innings) {
                    html.append("<h2>").append(esc("${inn.batting.name} ${inn.score()} (${inn.overs()} ov)")).append("</h2>")
                    if (tab == "commentary") {
                        html.append("<ul>")
                        inn.balls.asReversed().take(12).forEach { html.append("<li>").append(esc("${it.over}.${it.legalInOver} ${it.text}")).append("</li>") }
                        html.append("</ul>")
                    } else {
                        html.append("<table>")
                        inn.batters.values.forEach {
                            html.append("<tr><td>").append(esc(it.name)).append("</td><td>").append(it.runs).append(" (").append(it.balls).append(")</td></tr>")
                        }
                        html.append("</table>")
                    }
                }
            }
            result != null -> {
                val a = teams.getValue(result.str("teamA"))
                val b = teams.getValue(result.str("teamB"))
                html.append(esc("${a.name} vs ${b.name}")).append("</title></head><body>")
                html.append("<h1>").append(esc("${a.name} vs ${b.name}")).append("</h1>")
                html.append("<p>").append(esc("${a.short} ${result.str("scoreA")}")).append("</p>")
                html.append("<p>").append(esc("${b.short} ${result.str("scoreB")}")).append("</p>")
                html.append("<p>").append(esc("${teams.getValue(result.str("winner")).name} won by ${result.str("margin")}")).append("</p>")
            }
            else -> return StubServer.Reply(404, JsonPrimitive("<html><body>No such match</body></html>"), "text/html; charset=utf-8")
        }
        html.append("</body></html>")
        return StubServer.Reply(200, JsonPrimitive(html.toString()), "text/html; charset=utf-8")
    }

    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun displayDate(date: String): String = try {
        SimpleDateFormat("d MMM, h:mm a", Locale.US).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date)!!)
    } catch (e: Exception) {
        date
    }

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        const val LIVE_SCORE_EVENT = "live-score"
        const val PAGE_SIZE = 4
        private val INNINGS_KEYS = listOf("First", "Second", "Third", "Fourth")

        /** "18.2" for 110 balls, "20" for 120. */
        fun oversText(balls: Int) = if (balls % 6 == 0) "${balls / 6}" else "${balls / 6}.${balls % 6}"
    }
}
