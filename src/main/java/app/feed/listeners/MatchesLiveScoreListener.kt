/*
 * Applies live cricket score messages from the socket to the cached live match cards, then
 * schedules a list refresh. Each message is parsed into a JsonMap, and the filename in its data
 * object is compared with the matchfile of each card's first item. For a matching card, every
 * innings present is written as text into one of that item's four score slots. The cards are
 * shared through cardsMap under live_matches, and MatchesLoadRunnable later hands them to the
 * activity's adapter on the main thread.
 */
package app.feed.listeners

import android.os.Handler
import android.os.Looper
import app.ads.SocketManager
import app.common.json.JsonMap
import app.feed.AppConstants.cardsMap
import com.calvetec.newsfeedsdk.activity.MatchesActivity

class MatchesLiveScoreListener(private val activity: MatchesActivity?) :
        SocketManager.LiveScoreListener {

    override fun onLiveScoreData(liveScoreData: String) {
        try {
            val obj = JsonMap(liveScoreData)
            // The !! throws when no live_matches list is cached, and the catch below only prints
            // the error, so no refresh is posted.
            var feedCardArrayList = cardsMap["live_matches"]!!
            for (i in feedCardArrayList.indices) {
                // The same data object is parsed again on every pass. A card with an empty items
                // list makes items[0] throw, which aborts the whole message.
                val data = JsonMap(obj["data"].toString())
                if (feedCardArrayList[i].items[0].matchfile.equals(data.getString("filename"))) {
                    val innings = JsonMap(data["Innings"].toString())
                    if(innings.map.containsKey("First")){
                        val first = JsonMap(innings["First"].toString())
                        // The first innings goes to slot 1 when teama_Id batted and to slot 2
                        // otherwise; for example, Runs 145, Wickets 3 and Overs 18.2 give "145/3
                        // (18.2 ov)".
                        if(first.getString("BattingteamId") == feedCardArrayList[i].items[0].teama_Id){
                            feedCardArrayList[i].items[0].inn_score_1 = first.getString("Runs") + "/" + first.getString("Wickets") + " (" + first.getString("Overs") + " ov)"
                        }else{
                            feedCardArrayList[i].items[0].inn_score_2 = first.getString("Runs") + "/" + first.getString("Wickets") + " (" + first.getString("Overs") + " ov)"
                        }

                    }
                    if(innings.map.containsKey("Second")){
                        val second = JsonMap(innings["Second"].toString())
                        // The second innings is checked against teamb_Id instead, going to slot 2
                        // when it matches and to slot 1 otherwise.
                        if(second.getString("BattingteamId") == feedCardArrayList[i].items[0].teamb_Id){
                            feedCardArrayList[i].items[0].inn_score_2 = second.getString("Runs") + "/" + second.getString("Wickets") + " (" + second.getString("Overs") + " ov)"
                        }else{
                            feedCardArrayList[i].items[0].inn_score_1 = second.getString("Runs") + "/" + second.getString("Wickets") + " (" + second.getString("Overs") + " ov)"
                        }
                    }

                    // Third innings tests for team A batting and fourth for team B, filling slots 3
                    // and 4 in mirrored order.
                    if(innings.map.containsKey("Third")){
                        val third = JsonMap(innings["Third"].toString())
                        if(third.getString("BattingteamId") == feedCardArrayList[i].items[0].teama_Id){
                            feedCardArrayList[i].items[0].inn_score_3 = third.getString("Runs") + "/" + third.getString("Wickets") + " (" + third.getString("Overs") + " ov)"
                        }else{
                            feedCardArrayList[i].items[0].inn_score_4 = third.getString("Runs") + "/" + third.getString("Wickets") + " (" + third.getString("Overs") + " ov)"
                        }
                    }
                    if(innings.map.containsKey("Fourth")){
                        val fourth = JsonMap(innings["Fourth"].toString())
                        if(fourth.getString("BattingteamId") == feedCardArrayList[i].items[0].teamb_Id){
                            feedCardArrayList[i].items[0].inn_score_4 = fourth.getString("Runs") + "/" + fourth.getString("Wickets") + " (" + fourth.getString("Overs") + " ov)"
                        }else{
                            feedCardArrayList[i].items[0].inn_score_3 = fourth.getString("Runs") + "/" + fourth.getString("Wickets") + " (" + fourth.getString("Overs") + " ov)"
                        }
                    }
                }
            }
            // The refresh is posted to the main looper 100 ms later, so the adapter is updated on
            // the UI thread, whether or not any card matched.
            Handler(Looper.getMainLooper()).postDelayed(MatchesLoadRunnable(activity), 100)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Score updates that arrive in object form are ignored.
     */
    override fun onLiveScoreObject(liveScoreObject: JsonMap) {
    }

}
