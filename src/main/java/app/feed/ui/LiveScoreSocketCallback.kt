package app.feed.ui

import android.os.Handler
import android.os.Looper
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import app.ads.SocketManager
import app.common.json.JsonMap
import app.feed.AppConstants

/**
 * Writes live socket scores into the cached live-match cards, then refreshes the view.
 */
class LiveScoreSocketCallback(private val liveMatchesView: LiveMatchesView) :
    SocketManager.LiveScoreListener {
    /**
     * The payload is JSON whose "data" object carries "filename" and "Innings", keyed First to
     * Fourth.
     */
    override fun onLiveScoreData(liveScoreData: String) {
        try {
            val jsonObject = JsonMap(liveScoreData)
            // Needs "live_matches" already cached. If it is absent, the non-null assertion throws
            // and the catch logs it.
            for (i in 0..<AppConstants.cardsMap["live_matches"]!!.size) {
                val jo = JsonMap(jsonObject["data"].toString())
                // Only the first item of each card is compared, by matchfile against the payload
                // filename.
                if (AppConstants.cardsMap["live_matches"]!![i].items[0].matchfile == jo.getString("filename")
                ) {
                    val jo1 = JsonMap(jo["Innings"].toString())
                    if (jo1.map.containsKey("First")) {
                        val jo2 = JsonMap(jo1["First"].toString())
                        // First innings: if team A batted, the score goes to inn_score_1, else to
                        // inn_score_2. Runs 120, Wickets 3, Overs 15.2 give "120/3 (15.2 ov)".
                        if (jo2.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teama_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_1 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_2 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                    }
                    // Second innings checks team B: a match writes inn_score_2, otherwise
                    // inn_score_1.
                    if (jo1.map.containsKey("Second")) {
                        val jo2 = JsonMap(jo1["Second"].toString())
                        if (jo2.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teamb_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_2 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_1 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                    }
                    // Third compares against team A and Fourth against team B: a match writes the
                    // innings' own slot, otherwise the other of 3 and 4.
                    if (jo1.map.containsKey("Third")) {
                        val jo2 = JsonMap(jo1["Third"].toString())
                        if (jo2.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teama_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_3 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_4 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                    }
                    if (jo1.map.containsKey("Fourth")) {
                        val jo2 = JsonMap(jo1["Fourth"].toString())
                        if (jo2.getString("BattingteamId")
                            == AppConstants.cardsMap["live_matches"]!![i].items[0].teamb_Id
                        ) AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_4 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                        else AppConstants.cardsMap["live_matches"]!![i].items[0].inn_score_3 =
                            jo2.getString("Runs") + "/" + jo2.getString("Wickets") + " (" + jo2.getString("Overs") + " ov)"
                    }
                }
            }
            // The refresh runs on the main thread 100 ms later, once per message, even when no
            // card matched.
            Handler(Looper.getMainLooper()).postDelayed(
                LiveMatchesRefresher(
                    liveMatchesView
                ), 100
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLiveScoreObject(liveScoreObject: JsonMap) {

    }
}
