/*
 * Applies live score messages from the socket to the cricket cards cached under "live_matches" in
 * AppConstants.cardsMap, then schedules a refresh of the LiveMatchesView. Each message is a JSON
 * string whose "data" object names a match file. The card whose first item has that matchfile gets
 * its innings score strings rewritten from the "Innings" object. Any parse error, or a missing
 * cached list, is caught and only printed.
 */
package app.feed.ui

import android.os.Handler
import android.os.Looper
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import app.ads.SocketManager
import app.common.json.JsonMap
import app.feed.AppConstants

class LiveScoreSocketCallback(private val liveMatchesView: LiveMatchesView) :
    SocketManager.LiveScoreListener {
    override fun onLiveScoreData(liveScoreData: String) {
        try {
            val jsonObject = JsonMap(liveScoreData)
            // Every cached card is checked against the message, and only the first item of a card
            // is read or written.
            for (i in 0..<AppConstants.cardsMap["live_matches"]!!.size) {
                val data = JsonMap(jsonObject["data"].toString())
                if (AppConstants.cardsMap["live_matches"]!![i].items[0].matchfile == data.getString("filename")
                ) {
                    val innings = JsonMap(data["Innings"].toString())
                    if (innings.map.containsKey("First")) {
                        // Each score is written as runs/wickets (overs ov): Runs 145, Wickets 3
                        // and Overs 18.2 give "145/3 (18.2 ov)".
                        val score = JsonMap(innings["First"].toString())
                        // The First innings is compared with team A: if team A batted it fills
                        // slot 1, otherwise slot 2.
                        if (score.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teama_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_1 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_2 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                    }
                    // The Second innings is compared with team B: if team B batted it fills slot
                    // 2, otherwise slot 1.
                    if (innings.map.containsKey("Second")) {
                        val score = JsonMap(innings["Second"].toString())
                        if (score.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teamb_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_2 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_1 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                    }
                    // Third compares against team A and Fourth against team B: a match writes the
                    // innings' own slot, otherwise the other of 3 and 4.
                    if (innings.map.containsKey("Third")) {
                        val score = JsonMap(innings["Third"].toString())
                        if (score.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teama_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_3 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_4 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                    }
                    if (innings.map.containsKey("Fourth")) {
                        val score = JsonMap(innings["Fourth"].toString())
                        if (score.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teamb_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_4 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_3 =
                            score.getString("Runs") + "/" + score.getString("Wickets") + " (" + score.getString("Overs") + " ov)"
                    }
                }
            }
            // The refresh is posted to the main looper 100 ms later so LiveMatchesRefresher runs
            // on the main thread; it is posted once per parsed message, even if no card matched.
            Handler(Looper.getMainLooper()).postDelayed(
                LiveMatchesRefresher(
                    liveMatchesView
                ), 100
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Object-form score messages are ignored; only the string form updates the cards.
     */
    override fun onLiveScoreObject(liveScoreObject: JsonMap) {

    }
}
