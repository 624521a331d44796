/*
 * Applies one live score message to a score card view. It parses the raw JSON, reads its data
 * object, and acts only when that object's filename matches the card's fileName, so messages for
 * other matches are ignored. It then sets the equation text and hands each innings object found
 * under Innings to the matching innings view.
 */
package app.feed.ui

import app.common.json.JsonMap
import com.calvetec.newsfeedsdk.customview.ScoreCardView

class ScoreCardUpdater(
    private val liveScoreData: String,
    private val scoreCardView: ScoreCardView
): Runnable {

    override fun run() {
        val json = JsonMap(liveScoreData)
        val data = JsonMap(json.get("data").toString())
        if (scoreCardView.fileName == data.getString("filename")) {
            try {
                // Lowercasing lets "Test" and "TEST" both match. For test matches the day and
                // session text comes first, followed by " - " and the equation, or stands alone
                // when the equation is empty.
                if (scoreCardView.cardData?.type?.lowercase() == "test") {
                    if (data.getString("Equation").isEmpty()) {
                        scoreCardView.tvMatchEquation?.text =
                            scoreCardView.formatDayAndSession(scoreCardView.cardData!!.day, scoreCardView.cardData!!.session)
                    } else {
                        scoreCardView.tvMatchEquation?.text =
                            "${
                                scoreCardView.formatDayAndSession(scoreCardView.cardData!!.day, scoreCardView.cardData!!.session)} - ${data.getString("Equation")}"
                    }
                } else {
                    scoreCardView.tvMatchEquation?.text =
                        data.getString("Equation")
                }
            }
            catch (e:Exception){
                e.printStackTrace()
                scoreCardView.tvMatchEquation?.text =
                    data.getString("Equation")

            }
            // Keys First to Fourth are checked one by one, and a missing key leaves that view
            // unchanged, so data with two innings updates only the first two views.
            val inningsJson = JsonMap(data.get("Innings").toString())
            if (inningsJson.map.containsKey("First")) {
                scoreCardView.firstInningsView?.updateScore(
                    JsonMap(
                        inningsJson.get("First").toString()
                    )
                )
            }
            if (inningsJson.map.containsKey("Second")) {
                scoreCardView.secondInningsView?.updateScore(
                    JsonMap(
                        inningsJson.get("Second").toString()
                    )
                )
            }
            if (inningsJson.map.containsKey("Third")) {
                scoreCardView.thirdInningsView?.updateScore(
                    JsonMap(
                        inningsJson.get("Third").toString()
                    )
                )
            }
            if (inningsJson.map.containsKey("Fourth")) {
                scoreCardView.fourthInningsView?.updateScore(
                    JsonMap(
                        inningsJson.get("Fourth").toString()
                    )
                )
            }
        }
    }
}
