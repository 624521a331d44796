/*
 * Applies a live score message to a commentary view when run. It parses the message and reads its
 * data object, and changes nothing unless that object's filename matches the view's fileName. The
 * equation label is set from the Equation field; for test matches, the formatted day and session
 * come first. Each of the First to Fourth innings present in the Innings object then updates one
 * team's score and overs labels.
 */
package app.feed.ui

import com.calvetec.newsfeedsdk.customview.CommentaryView
import app.common.json.JsonMap
import java.util.Locale

internal class ScoreUpdateTask(
    private val liveScoreData: String,
    private val commentaryView: CommentaryView
) :
    Runnable {
    override fun run() {

        val j = JsonMap(liveScoreData)
        // The payload sits under the data key and is reparsed from its string form.
        val jsonObject = JsonMap((j["data"]).toString())
        if (commentaryView.fileName == jsonObject.getString("filename")) {
            try {
                // The type is matched case-insensitively, so "TEST" or "Test" takes the test
                // branch. A null scorecard or type falls to else.
                when (commentaryView.scoreCard?.type?.lowercase(Locale.ROOT)) {
                    "test" -> {
                        // An empty Equation shows only the day and session, so the label gets no
                        // trailing " - ".
                        if (jsonObject.getString(
                                ("Equation")
                            ).isEmpty()
                        ) {
                            commentaryView.tvMatchEquation?.text =
                                commentaryView.formatDayAndSession(
                                    commentaryView.scoreCard!!.day,
                                    commentaryView.scoreCard!!.session
                                )
                        } else {
                            commentaryView.tvMatchEquation?.text =
                                commentaryView.formatDayAndSession(
                                    commentaryView.scoreCard!!.day,
                                    commentaryView.scoreCard!!.session
                                ) + " - " + jsonObject.getString(
                                    "Equation"
                                )
                        }

                    }

                    else -> {
                        commentaryView.tvMatchEquation?.text =
                            jsonObject.getString(("Equation"))
                    }
                }
            } catch (e: Exception) {
                // If building the test label throws, the label falls back to the bare Equation
                // text.
                e.printStackTrace()
                commentaryView.tvMatchEquation?.text = jsonObject.getString(
                    "Equation"
                )
            }

            // Each innings key is optional. Only innings present in this message overwrite their
            // labels; absent ones keep their earlier text.
            var jsonObject1 = JsonMap((jsonObject["Innings"]).toString())
            var jsonObject2: JsonMap?
            if (jsonObject1.map.containsKey("First")) {
                // First fills team A's labels and Second fills team B's.
                jsonObject2 = JsonMap(jsonObject1["First"].toString())
                // Score text is runs/wickets: Runs 145 and Wickets 3 give "145/3", and Overs 20
                // gives "(20 ov)".
                commentaryView.tvTeamAScore?.text =
                    jsonObject2.getString(("Runs")) + "/" + jsonObject2.getString(("Wickets"))
                commentaryView.tvTeamAOvers?.text =
                    "(" + jsonObject2.getString(("Overs")) + " ov)"
            }
            if (jsonObject1.map.containsKey("Second")) {
                jsonObject2 = JsonMap(jsonObject1["Second"].toString())
                commentaryView.tvTeamBScore?.text =
                    jsonObject2.getString(("Runs")) + "/" + jsonObject2.getString(("Wickets"))
                commentaryView.tvTeamBOvers?.text =
                    "(" + jsonObject2.getString(("Overs")) + " ov)"
            }
            // Third fills team A's test labels with an "&" prefix; Fourth fills team B's test
            // labels without that prefix.
            if (jsonObject1.map.containsKey("Third")) {
                jsonObject2 = JsonMap(jsonObject1["Third"].toString())
                commentaryView.tvTeamATestScore?.text =
                    "&" + jsonObject2.getString(("Runs")) + "/" + jsonObject2.getString(("Wickets"))
                commentaryView.tvTeamATestOvers?.text =
                    "(" + jsonObject2.getString(("Overs")) + " ov)"
            }
            if (jsonObject1.map.containsKey("Fourth")) {
                jsonObject2 = JsonMap(jsonObject1["Fourth"].toString())
                commentaryView.tvTeamBTestScore?.text =
                    jsonObject2.getString(("Runs")) + "/" + jsonObject2.getString(("Wickets"))
                commentaryView.tvTeamBTestOvers?.text =
                    "(" + jsonObject2.getString(("Overs")) + " ov)"
            }
        }
    }
}
