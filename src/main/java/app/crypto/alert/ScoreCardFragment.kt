/*
 * Shows a cricket match scorecard: the fragment reads a match id, a title and a post source from
 * its arguments, inflates a layout holding a ScoreCardView and, once that view exists, asks
 * ScorecardRepository for the match. The success callback fills the ScoreCardView's fields and
 * shows two or four innings views depending on whether the match type is test. It flags the
 * innings in progress and labels each innings with the team that batted it, worked out from the
 * toss. An ad is then loaded into the card's ad layout when ads are enabled. Arguments must come
 * from newInstance, since the callback and request dereference them with !!.
 */
package app.crypto.alert

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.feed.AppConstants2
import app.ads.NativeAdLoader
import app.model.scorecard.CommentaryResponse
import app.cricket.scorecard.MatchDetail
import app.repository.MatchListener
import app.repository.ScorecardRepository
import com.calvetec.newsfeedsdk.customview.ScoreCardView
import master.feed.news.video.R
import java.util.ArrayList
import java.util.Locale

class ScoreCardFragment : Fragment() {
    /**
     * Match id taken from the arguments; it is sent to the repository and also becomes the card's
     * fileName.
     */
    private var matchId: String? = null
    private var detailTitle: String? = null
    private var postSource: String? = null

    /**
     * Set in onViewCreated and filled by the repository callback; it is null before the view
     * exists.
     */
    var scoreCardView: ScoreCardView? = null

    val mews = ArrayList<com.facebook.ads.NativeAd>()

    /**
     * Copies the three arguments into fields; with no arguments bundle all stay null, and
     * onViewCreated then throws at matchId!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getString(ARG_PARAM1)
            detailTitle = it.getString(ARG_PARAM2)
            postSource = it.getString("postSource")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_scorecard, container, false)
    }

    /**
     * The request starts only after the layout is inflated, so the callback can find every view by
     * id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scoreCardView = view.findViewById(R.id.scoreCardView)
        // Only onSuccess does any work; commentary results are ignored on this screen.
        ScorecardRepository.getScorecard(object : MatchListener {
            override fun onSuccess(b: MatchDetail?) {
                scoreCardView?.run {
                    // These dereferences sit outside the try blocks below, so a missing title or
                    // match id throws out of the callback instead of being caught.
                    val detailTitle = detailTitle!!
                    val matchId = matchId!!
                    val postSource = postSource.toString()
                    // cardData is set first because everything that follows reads the match
                    // through cardData.
                    cardData = b
                    fileName = matchId

                    Log.d("TAG", "setData: " + b)
                    // A null match type throws here, outside any try; lowercasing lets "Test" or
                    // "TEST" match the "test" checks below.
                    val matchFormat = cardData!!.type!!.lowercase(Locale.ROOT)
                    try {
                        // The views are looked up in the fragment's view, which holds the
                        // ScoreCardView being filled.
                        this.progressBar = view!!.findViewById(R.id.pbLoading)
                        this.llContainer = view!!.findViewById(R.id.llMain)
                        this.firstInningsView = view!!.findViewById(R.id.tvInnings1)
                        this.secondInningsView = view!!.findViewById(R.id.tvInnings2)
                        this.thirdInningsView = view!!.findViewById(R.id.tvInnings3)
                        this.fourthInningsView = view!!.findViewById(R.id.tvInnings4)
                        // Index of the innings currently being played
                        var length: Int
                        // Only test matches have a third and fourth innings, so those two views
                        // are shown for tests alone.
                        if (matchFormat == "test") {
                            this.thirdInningsView?.visibility = View.VISIBLE
                            this.fourthInningsView?.visibility = View.VISIBLE
                        } else {
                            this.thirdInningsView?.visibility = View.GONE
                            this.fourthInningsView?.visibility = View.GONE
                        }

                        progressBar?.visibility = View.GONE
                        llContainer?.visibility = View.VISIBLE


                        val matchEquation: AppCompatTextView =
                            view!!.findViewById(R.id.tvMatchEquation)
                        val notStarted: TextView = view!!.findViewById(R.id.matchNotStarted)

                        // With no innings, or no first innings, the match counts as not started:
                        // the container hides and the not-started text shows. The innings views
                        // are still filled below.
                        if (cardData!!.innings == null || cardData!!.innings?.first == null) {
                            llContainer?.visibility = View.GONE
                            progressBar?.visibility = View.GONE
                            notStarted.visibility = View.VISIBLE
                        } else {
                            llContainer?.visibility = View.VISIBLE
                            notStarted.visibility = View.GONE
                        }

                        try {
                            // Only the first equation string is shown. A null list throws here,
                            // and the catch below then skips all innings filling for this
                            // response.
                            val matchEquationList = cardData!!.matchequation!!
                            if (matchEquationList.isNotEmpty()) {
                                matchEquation.text = matchEquationList[0]
                            } else {
                                matchEquation.visibility = View.GONE
                            }

                            // Example: a test with second and third innings present and fourth
                            // null gives length 2, so only the third view is flagged current. The
                            // first innings is not checked; a missing second always gives 0.
                            if (matchFormat == "test") {
                                if (cardData!!.innings?.second != null) {
                                    if (cardData!!.innings?.third == null) {
                                        length = 1
                                    } else {
                                        if (cardData!!.innings?.fourth == null) {
                                            length = 2
                                        } else {
                                            length = 3
                                        }
                                    }
                                } else {
                                    length = 0
                                }
                            } else {

                                // Limited-overs matches have two innings, so length is 1 once the
                                // second exists and 0 otherwise.
                                if (cardData!!.innings?.second != null) {
                                    length = 1
                                } else {
                                    length = 0
                                }
                            }

                            // True when teamInfo[0] won the toss; teamInfo needs at least two
                            // entries, or the indexing below throws into the catch.
                            val tossWinnerTeam =
                                (cardData!!.tosswonby == cardData!!.teamInfo!![0].teamId)

                            // The second team bats first
                            if ((tossWinnerTeam && cardData!!.tossElectedTo == "field") || (cardData!!.tosswonby == cardData!!.teamInfo!![1].teamId && cardData!!.tossElectedTo == "bat")) {
                                // Here teamInfo[1] batted first, so it takes the first and third
                                // innings and teamInfo[0] the second and fourth. Each view
                                // receives length == its own index, so only one view is flagged as
                                // the current innings.
                                if (matchFormat == "test") {
                                    firstInningsView?.setInningsData(
                                        cardData!!.innings?.first,
                                        length == 0,
                                        cardData!!.teamInfo!![1].teamFullName + " 1st Inns",
                                        cardData!!.teamInfo!![1].teamImage!!
                                    )

                                    secondInningsView?.setInningsData(
                                        cardData!!.innings?.second,
                                        length == 1,
                                        cardData!!.teamInfo!![0].teamFullName + " 1st Inns",
                                        cardData!!.teamInfo!![0].teamImage!!
                                    )

                                    thirdInningsView?.setInningsData(
                                        cardData!!.innings?.third,
                                        length == 2,
                                        cardData!!.teamInfo!![1].teamFullName + " 2nd Inns",
                                        cardData!!.teamInfo!![1].teamImage!!
                                    )

                                    fourthInningsView?.setInningsData(
                                        cardData!!.innings?.fourth,
                                        length == 3,
                                        cardData!!.teamInfo!![0].teamFullName + " 2nd Inns",
                                        cardData!!.teamInfo!![0].teamImage!!
                                    )
                                } else {
                                    // Limited-overs labels carry just the team name, with no
                                    // innings suffix.
                                    firstInningsView?.setInningsData(
                                        cardData!!.innings?.first,
                                        length == 0,
                                        cardData!!.teamInfo!![1].teamFullName,
                                        cardData!!.teamInfo!![1].teamImage!!
                                    )

                                    secondInningsView?.setInningsData(
                                        cardData!!.innings?.second,
                                        length == 1,
                                        cardData!!.teamInfo!![0].teamFullName,
                                        cardData!!.teamInfo!![0].teamImage!!
                                    )
                                }

                            } else {
                                // Reached when teamInfo[0] batted first, and also whenever
                                // tosswonby matches neither team or tossElectedTo is neither "bat"
                                // nor "field"; teamInfo[0] then takes the first and third innings.
                                if (matchFormat == "test") {
                                    firstInningsView?.setInningsData(
                                        cardData!!.innings?.first,
                                        length == 0,
                                        cardData!!.teamInfo!![0].teamFullName + " 1st Inns",
                                        cardData!!.teamInfo!![0].teamImage!!
                                    )

                                    secondInningsView?.setInningsData(
                                        cardData!!.innings?.second,
                                        length == 1,
                                        cardData!!.teamInfo!![1].teamFullName + " 1st Inns",
                                        cardData!!.teamInfo!![1].teamImage!!
                                    )

                                    thirdInningsView?.setInningsData(
                                        cardData!!.innings?.third,
                                        length == 2,
                                        cardData!!.teamInfo!![0].teamFullName + " 2nd Inns",
                                        cardData!!.teamInfo!![0].teamImage!!
                                    )

                                    fourthInningsView?.setInningsData(
                                        cardData!!.innings?.fourth,
                                        length == 3,
                                        cardData!!.teamInfo!![1].teamFullName + " 2nd Inns",
                                        cardData!!.teamInfo!![1].teamImage!!
                                    )
                                } else {
                                    firstInningsView?.setInningsData(
                                        cardData!!.innings?.first,
                                        length == 0,
                                        cardData!!.teamInfo!![0].teamFullName,
                                        cardData!!.teamInfo!![0].teamImage!!
                                    )

                                    secondInningsView?.setInningsData(
                                        cardData!!.innings?.second,
                                        length == 1,
                                        cardData!!.teamInfo!![1].teamFullName,
                                        cardData!!.teamInfo!![1].teamImage!!
                                    )
                                }
                            }

                        } catch (e: Exception) {
                            // A failure here keeps whatever innings views were already filled, and
                            // the ad step below still runs.
                            e.printStackTrace()
                        }


                        try {
                            // The ad goes into the card's own llAdLayout using the scorecard ad id
                            // from the ad config; any failure is printed and leaves the scorecard
                            // as it is.
                            if (AppConstants2.showAds) {
                                NativeAdLoader.load(
                                    llAdLayout!!,
                                    R.layout.native_ad_feed,
                                    AppConstants2.adsModel?.ad_id_scorecard.toString()
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        // Catches failures from the view lookups and visibility setup above, so a
                        // bad response never reaches the caller of onSuccess.
                        e.printStackTrace()
                    }
                }


            }

            // Commentary is requested elsewhere; this fragment shows no commentary.
            override fun onCommentarySuccess(e: CommentaryResponse?) {}
        }, matchId!!,"scorecard",postSource.toString())
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Argument keys shared by newInstance and onCreate; renaming one side without the other
         * leaves the fields null.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /** The scorecard of match file fileName, opened as matchType, with the post source to report. */
        fun newInstance(fileName: String, matchType: String, postSource: String) = ScoreCardFragment().apply {
            // postSource is stored under a literal key, and onCreate reads the same literal, so
            // the two must stay in step.
            arguments = Bundle().apply {
                putString(ARG_PARAM1, fileName)
                putString(ARG_PARAM2, matchType)
                putString("postSource", postSource)
            }
        }
    }
}
