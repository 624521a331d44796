/*
 * Applies live cricket score messages from the socket to the cached live match cards, then
 * schedules a redraw. Each message is matched to cards by file name, and its innings blocks are
 * written into that match's four innings score fields. The field an innings fills depends on
 * whether its batting team id equals team A or team B. After the loop, LiveScoreRefresher pushes
 * the updated cards to the host view's adapter on the main thread.
 */
package app.crypto.alert

import com.calvetec.newsfeedsdk.customview.CricketView
import android.os.Handler
import android.os.Looper
import app.ads.SocketManager
import app.feed.AppConstants
import app.common.json.JsonMap

class LiveScoreCallback(private val host: CricketView) : SocketManager.LiveScoreListener {
    
    override fun onLiveScoreData(liveScoreData: String) {
        try {
            val cardData = JsonMap(liveScoreData)
            
            // This throws if there is no live_matches entry. The catch below then skips the whole
            // update, including the refresh.
            val matchCards = AppConstants.cardsMap["live_matches"]!!
            for (m in matchCards.indices) {
                val data = JsonMap(cardData["data"].toString())
                // Each card must hold at least one item, or the exception aborts the whole update.
                val match = matchCards[m].items[0]
                // Only a card whose match file equals the message's filename is updated, and other
                // cards are left unchanged.
                if (match.matchfile == data.getString("filename")) {
                    val liveScoreInnings = JsonMap(data["Innings"].toString())
                    // Each innings string is built as Runs/Wickets (Overs ov). For example, Runs
                    // 145, Wickets 3 and Overs 18.2 give "145/3 (18.2 ov)". The first innings goes
                    // to inn_score_1 when team A bats, else to inn_score_2.
                    if (liveScoreInnings.map.containsKey("First")) {
                        val scoreCard = JsonMap(liveScoreInnings["First"].toString())
                        if (scoreCard.getString("BattingteamId") == match.teama_Id) {
                            match.inn_score_1 = (scoreCard.getString("Runs") + "/") + scoreCard.getString("Wickets") + " (" + scoreCard.getString(
                                "Overs"
                            ) + " ov)"
                        } else {
                            match.inn_score_2 = (scoreCard.getString("Runs") + "/") + scoreCard.getString("Wickets") + " (" + scoreCard.getString(
                                "Overs"
                            ) + " ov)"
                        }
                    }
                    // The second innings mirrors this: inn_score_2 when team B bats, else
                    // inn_score_1. A swapped batting order still puts each team's score in its own
                    // field.
                    if (liveScoreInnings.map.containsKey("Second")) {
                        val scoreCardS = JsonMap(liveScoreInnings["Second"].toString())
                        if (scoreCardS.getString("BattingteamId") == match.teamb_Id) {
                            match.inn_score_2 = (scoreCardS.getString("Runs") + "/") + scoreCardS.getString(
                                "Wickets"
                            ) + " (" + scoreCardS.getString("Overs") + " ov)"
                        } else {
                            match.inn_score_1 = (scoreCardS.getString("Runs") + "/") + scoreCardS.getString(
                                "Wickets"
                            ) + " (" + scoreCardS.getString("Overs") + " ov)"
                        }
                    }
                    // Third goes to inn_score_3 when team A bats, else to inn_score_4.
                    if (liveScoreInnings.map.containsKey("Third")) {
                        val scoreCardT = JsonMap(liveScoreInnings["Third"].toString())
                        if (scoreCardT.getString("BattingteamId") == match.teama_Id) {
                            match.inn_score_3 = (scoreCardT.getString("Runs") + "/") + scoreCardT.getString(
                                "Wickets"
                            ) + " (" + scoreCardT.getString("Overs") + " ov)"
                        } else {
                            match.inn_score_4 = (scoreCardT.getString("Runs") + "/") + scoreCardT.getString(
                                "Wickets"
                            ) + " (" + scoreCardT.getString("Overs") + " ov)"
                        }
                    }
                    // The fourth innings goes to inn_score_4 for team B, else to inn_score_3,
                    // which keeps team A in the odd fields and team B in the even ones.
                    if (liveScoreInnings.map.containsKey("Fourth")) {
                        val scoreCardF = JsonMap(liveScoreInnings["Fourth"].toString())
                        if (scoreCardF.getString("BattingteamId") == match.teamb_Id) {
                            match.inn_score_4 = (scoreCardF.getString("Runs") + "/") + scoreCardF.getString(
                                "Wickets"
                            ) + " (" + scoreCardF.getString("Overs") + " ov)"
                        } else {
                            match.inn_score_3 = (scoreCardF.getString("Runs") + "/") + scoreCardF.getString(
                                "Wickets"
                            ) + " (" + scoreCardF.getString("Overs") + " ov)"
                        }
                    }
                    
                }
            }
            // Refresh the live matches list on the main thread
            Handler(Looper.getMainLooper()).postDelayed(LiveScoreRefresher(host), 100)
        } catch (e: Exception) {
            // Any parse or lookup failure is only logged. Cards updated before the failure keep
            // their new scores, but no refresh is posted.
            e.printStackTrace()
        }
    }
    
    override fun onLiveScoreObject(liveScoreObject: JsonMap) {}
}
