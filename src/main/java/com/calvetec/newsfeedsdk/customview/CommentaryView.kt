/*
 * Shows a cricket match scorecard with live or completed styling, the current batsmen and bowler,
 * best performers, the award winner, team flags and per-innings commentary. bindScoreCard is the
 * entry point. It stores the match, file name and post source, and looks up every child view. It
 * loads native ads when AppConstants2.showAds is set and fills the header text. It then builds one
 * tab per innings up to the latest and calls loadCommentary for that innings. loadCommentary
 * resets oversList, shows the spinner and asks ScorecardRepository for "commentary" data through
 * CommentaryLoadCallback, using the fileName field. bindScoreCard must therefore run first, or the
 * request carries an empty file name and the null view fields ignore the visibility changes.
 */
package com.calvetec.newsfeedsdk.customview

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants2
import app.feed.adapter.CommentaryAdapter
import app.feed.adapter.PlayerStatsAdapter
import app.feed.adapter.TabAdapter
import app.feed.ui.CommentaryOversLoader
import app.feed.ui.CommentaryTabListener
import app.model.OverCommentary
import app.model.BattingDetail as PlayerStats
import app.cricket.scorecard.BattingDetail
import app.cricket.scorecard.BowlingDetail
import app.cricket.scorecard.FallOfWicket
import app.cricket.scorecard.MatchDetail
import app.feed.cards.FeedEntry
import app.repository.ScorecardRepository
import app.ads.NativeAdLoader
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref
import master.feed.news.video.R
import java.util.ArrayList
import java.util.Locale

/**
 * Only a constructor taking an AttributeSet is declared, so the view is built from XML or with
 * attributes passed in explicitly.
 */
class CommentaryView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflating with this as the root attaches layout_commentary to this view, so
     * rootView.findViewById and the view's own findViewById search the same tree. Kotlin runs this
     * initializer after the constructor's super call.
     */
    private var rootView: View = LinearLayout.inflate(context, R.layout.layout_commentary, this)
    /**
     * Stays null until bindScoreCard looks it up; bindInningsDetails fills it with the batsmen
     * whose isbatting flag is "true".
     */
    var rvCommentaryBatsmen: RecyclerView? = null
    /**
     * Stays null until bindScoreCard looks it up; bindInningsDetails fills it with the bowlers
     * whose isbowlingnow flag is "true".
     */
    var rvCommentaryBowler: RecyclerView? = null
    /**
     * Hidden for past matches and when no innings exists. bindInningsDetails also hides it when it
     * finds no current batsman or no current bowler.
     */
    var llScoreLayout: LinearLayout? = null
    /**
     * Match last passed to bindScoreCard; it is assigned twice there with the same value.
     */
    var scoreCard: MatchDetail? = null
    /**
     * Sent as the file name of every commentary request from loadCommentary, so it must be set by
     * bindScoreCard before that call.
     */
    var fileName = ""
    /**
     * Stored by bindScoreCard, but loadCommentary sends its own postSource parameter rather than
     * this field.
     */
    var postSource = ""

    companion object {
        @JvmField
        val ZERO_INDEX = 0
    }

    var adapter: CommentaryAdapter? = null

    /**
     *list of overs commentary
     **/
    var oversList: ArrayList<OverCommentary> = ArrayList()

    /**
     *RecyclerView for the overs commentary
     **/
    var rvCommentaryOver: RecyclerView? = null


    /**
     * First-innings score line: tvTeamA gets that innings' batting team and tvTeamB its bowling
     * team, with tvTeamB's score taken from the second innings. The "Two" fields below repeat the
     * same values in a second set of views.
     */
    var tvTeamA: AppCompatTextView? = null
    var tvTeamB: AppCompatTextView? = null
    var tvTeamAScore: AppCompatTextView? = null
    var tvTeamBScore: AppCompatTextView? = null
    var tvTeamAOvers: AppCompatTextView? = null
    var tvTeamBOvers: AppCompatTextView? = null

    /**
     * Rows for the third and fourth innings; bindTestInnings shows them only for test matches that
     * have reached those innings.
     */
    var testInningsA: LinearLayout? = null
    var testInningsB: LinearLayout? = null

    var tvTeamATestScore: AppCompatTextView? = null
    var tvTeamBTestScore: AppCompatTextView? = null
    var tvTeamATestOvers: AppCompatTextView? = null
    var tvTeamBTestOvers: AppCompatTextView? = null

    var tvTeamATwo: AppCompatTextView? = null
    var tvTeamBTwo: AppCompatTextView? = null
    var tvTeamAScoreTwo: AppCompatTextView? = null
    var tvTeamBScoreTwo: AppCompatTextView? = null
    var tvTeamAOversTwo: AppCompatTextView? = null
    var tvTeamBOversTwo: AppCompatTextView? = null

    /**
     * For test matches this text is prefixed with the day and session from formatDayAndSession;
     * otherwise it holds the first match equation alone.
     */
    var tvMatchEquation: AppCompatTextView? = null
    /**
     * Hidden at the start of every loadCommentary call.
     */
    var notStartedInnings: AppCompatTextView? = null
    var tvInnings: AppCompatTextView? = null

    /**
     * When ads are on, llAdLayout3 receives the live-score ad unit on every bind. llAdLayout
     * receives the commentary unit except for completed test matches.
     */
    var llAdLayout: LinearLayout? = null
    var llAdLayout2: LinearLayout? = null
    var llAdLayout3: LinearLayout? = null

    /**
     * loadCommentary makes this visible and hides rvCommentaryOver before each request.
     */
    var commentaryLoading: ProgressBar? = null
    /**
     * Shows the batsman of the last entry in the fall-of-wickets list of the innings chosen by
     * bindScoreCard.
     */
    var tvLastWicket: AppCompatTextView? = null

    /**
     * Created once with a reference to this view and handed to every TabAdapter built in
     * bindScoreCard, so each rebuilt tab strip reports to the same listener.
     */
    private val inningsTabListener = CommentaryTabListener(this)
    /**
     * Built once with a reference to this view; internal visibility lets other classes in the
     * module reach the same instance.
     */
    internal val commentaryListener = CommentaryOversLoader(this)

    /**
     * Shows the extra innings rows only when the match type equals "test" ignoring case and a
     * third innings exists. The fourth-innings row is shown only if that innings exists too. Every
     * other case hides both rows.
     */
    private fun bindTestInnings(matchDetail: MatchDetail) {
        try {
            if (matchDetail.type!!.lowercase(Locale.ROOT) == "test" && matchDetail.innings?.third != null) {
                testInningsA?.visibility = View.VISIBLE
                tvTeamATestScore?.apply {
                    // Renders as, e.g., "& 245/6" next to the first team's first-innings score,
                    // and the overs below as "(68.2)". Missing values print as "null" because
                    // templates render null that way.
                    text = "& ${matchDetail.innings?.third?.scores?.runs}/${matchDetail.innings?.third?.scores?.wickets}"
                }

                tvTeamATestOvers?.apply {
                    text = "(${matchDetail.innings?.third?.scores?.overs})"
                }
                if (matchDetail.innings?.fourth != null) {
                    testInningsB?.visibility = View.VISIBLE
                    // These values use !!, so a fourth innings without scores throws here. The row
                    // has already been made visible by then, and the catch leaves it showing its
                    // old text.
                    tvTeamBTestScore?.apply {
                        text =
                            "${matchDetail.innings?.fourth?.scores?.runs!!}/${matchDetail.innings?.fourth?.scores?.wickets!!}"
                    }

                    tvTeamBTestOvers?.apply {
                        text = "(${matchDetail.innings?.fourth?.scores?.overs!!})"
                    }
                } else testInningsB?.visibility = View.GONE
            } else {
                testInningsA?.visibility = View.GONE
                testInningsB?.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Every failure is only logged, including a null match type from the !! above. Views
            // keep whatever state the steps before the failure gave them.
            e.printStackTrace()
        }
    }

    /**
     * Builds the day/session label for test matches: day "3" and session "1" give "Day 3: 1st
     * Session". Day "2" alone gives "Day 2: " with its trailing space, and two empty strings give
     * "".
     */
    fun formatDayAndSession(day: String, session: String): String {
        var sessionValue = ""
        if (day.isNotEmpty()) {
            sessionValue += "Day $day: "
        }
        if (session.isNotEmpty()) {
            // Only "1", "2" and "3" get special suffixes; any other non-empty value gets "th", so
            // "4" becomes "4th Session".
            sessionValue += when (session) {
                "1" -> "1st Session"
                "2" -> "2nd Session"
                "3" -> "3rd Session"
                else -> "${session}th Session"
            }
        }
        return sessionValue
    }

    /**
     * Requests commentary for one innings, given as a 1-based inningIndex, starting from an over
     * worked out from that innings' overs and allottedOvers strings.
     */
    fun loadCommentary(
        inningIndex: Int,
        matchDetail: MatchDetail,
        postSource: String,
        overs: String?,
        allottedOvers: String?
    ) {
        try {
            // A fresh list replaces the old one on each call, so any reference taken earlier keeps
            // the previous overs.
            oversList = ArrayList<OverCommentary>()
            notStartedInnings?.visibility = View.GONE
            rvCommentaryOver?.visibility = View.GONE
            commentaryLoading?.visibility = View.VISIBLE
            // IntRef is a mutable int holder, so the object handed to CommentaryLoadCallback
            // shares the over number with this method. The branch test reads allottedOvers from
            // the second innings whatever inningIndex is. It compares only the whole-over parts of
            // overs and allottedOvers.
            val ref: Ref.IntRef = Ref.IntRef()
            // over to request: a partly bowled over is used as is, a completed one steps back by one
            ref.element = if (TextUtils.isEmpty(matchDetail.innings?.second?.scores?.allottedOvers) ||
                overs?.toFloat()?.toInt() != allottedOvers?.toFloat()?.toInt()
            ) {
                // The fractional test decides the step back. Overs "12.3" gives 12, while "12.0"
                // or "12" gives 11. Overs "0" gives -1.
                if (overs!!.toFloat() % 1 == 0f) {
                    overs.toFloat().toInt() - 1
                } else {
                    overs.toFloat().toInt()
                }
            } else {
                // Reached when the second innings has an allotted value and the whole overs equal
                // the allotted overs. For example, "20" or "20.3" against "20" both give 19.
                overs!!.toFloat().toInt() - 1
            }

            // The request type is "commentary". It carries the fileName field, the caller's
            // postSource, the innings index and the computed over, while the callback receives the
            // same IntRef.
            ScorecardRepository.getScorecard(
                CommentaryLoadCallback(ref, this, inningIndex, postSource),
                fileName,
                "commentary",
                postSource, inningIndex, ref.element
            )
        } catch (e: Exception) {
            // A null or non-numeric overs value throws in !! or toFloat. It is logged here and no
            // request is sent, leaving the spinner visible and the overs list hidden.
            e.printStackTrace()
        }
    }

    /**
     * Main entry point: binds one match and then triggers commentary loading for its latest
     * innings. matchType "past_matches" selects the completed look, and any other value selects
     * the live look.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    fun bindScoreCard(
        scoreCardData: MatchDetail,
        matchType: String,
        fileName: String,
        postSource: String
    ) {
        // These three fields must be set before loadCommentary runs at the end, because that call
        // reads fileName from the field.
        this.scoreCard = scoreCardData
        this.fileName = fileName
        this.postSource = postSource
        rvCommentaryBatsmen = rootView.findViewById(R.id.rvCommentaryBatsmen)
        rvCommentaryBowler = rootView.findViewById(R.id.rvCommentaryBowler)
        rvCommentaryOver = rootView.findViewById(R.id.rvCommentaryOver)
        commentaryLoading = rootView.findViewById(R.id.commentaryLoading)
        // With nested scrolling off, the overs list does not take part in nested scrolling with
        // the surrounding scroll view.
        rvCommentaryOver?.isNestedScrollingEnabled = false
        llAdLayout = findViewById(R.id.llAdLayout)
        llAdLayout2 = findViewById(R.id.llAdLayout2)
        llAdLayout3 = findViewById(R.id.llAdLayout3)
        // The type is required here: a null type throws out of bindScoreCard, since this line is
        // outside every try block.
        val testMatch = scoreCardData.type!!.lowercase(Locale.ROOT) == "test"
        AppConstants2.apply {
            // The ad container is dereferenced with !!, so the layout must contain llAdLayout3
            // whenever ads are enabled.
            if (showAds) {
                NativeAdLoader.load(
                    llAdLayout3!!,
                    R.layout.native_ad_feed_small,
                    adsModel?.ad_id_live_score.toString()
                )
            }
        }
        val emptyTabs = ArrayList<String>()
        emptyTabs.add("")
        emptyTabs.add("")
        emptyTabs.add("")
        emptyTabs.add("")
        emptyTabs.add("")
        emptyTabs.add("")
        this.scoreCard = scoreCardData
        // Made visible first; the innings check further down hides it again when the match has not
        // started.
        val headerView = rootView.findViewById<NestedScrollView>(R.id.headerView)
        headerView.visibility = View.VISIBLE
        llScoreLayout = rootView.findViewById(R.id.llScoreLayout)

        val pbLoading = rootView.findViewById<ProgressBar>(R.id.pbLoading)
        val viewLive = rootView.findViewById<View>(R.id.viewLive)
        val tvLive = rootView.findViewById<AppCompatTextView>(R.id.tvLive)
        tvInnings = rootView.findViewById(R.id.tvInnings)

        // This spinner is always hidden during binding; nothing here shows it.
        pbLoading.visibility = View.GONE
        if (matchType == "past_matches") {
            llScoreLayout?.visibility = View.GONE
            viewLive.backgroundTintList = ContextCompat.getColorStateList(
                context,
                R.color.gnt_dark_green
            )
            tvLive.text = "COMPLETED"
            tvLive.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.gnt_dark_green
                )
            )
            tvInnings?.visibility = View.GONE
            // Completed test matches drop the summary card and get no commentary ad. Completed
            // limited-overs matches keep the card and load the ad into llAdLayout.
            if (testMatch) {
                rootView.findViewById<CardView>(R.id.cvMatchSummary)
                    .visibility = View.GONE
            } else {
                AppConstants2.apply {
                    if (showAds) {
                        NativeAdLoader.load(
                            llAdLayout!!,
                            R.layout.native_ad_feed_small,
                            adsModel?.ad_id_commentary.toString()
                        )
                    }
                }
            }
        } else {
            // Live matches load the commentary ad whenever ads are on, whatever the match type.
            AppConstants2.apply {
                if (showAds) {
                    NativeAdLoader.load(
                        llAdLayout!!,
                        R.layout.native_ad_feed_small,
                        adsModel?.ad_id_commentary.toString()
                    )
                }
            }
            // Matches that are not completed always hide the match summary card and show the
            // innings label and score layout.
            tvInnings?.visibility = View.VISIBLE
            llScoreLayout?.visibility = View.VISIBLE
            rootView.findViewById<CardView>(R.id.cvMatchSummary).visibility =
                View.GONE
        }

        // These lookups must run before the binding steps below, which write through these fields;
        // bindTestInnings and the score blocks rely on them.
        tvMatchEquation = rootView.findViewById(R.id.tvMatchEquation)
        notStartedInnings = rootView.findViewById(R.id.notStartedInnings)
        val tvMatchEquationTwo = rootView.findViewById<AppCompatTextView>(R.id.tvMatchEquationTwo)
        tvTeamA = rootView.findViewById(R.id.tvTeamA)
        tvTeamB = rootView.findViewById(R.id.tvTeamB)
        tvTeamAScore = rootView.findViewById(R.id.tvTeamAScore)
        tvTeamBScore = rootView.findViewById(R.id.tvTeamBScore)
        tvTeamAOvers = rootView.findViewById(R.id.tvTeamAOvers)
        tvTeamBOvers = rootView.findViewById(R.id.tvTeamBOvers)

        testInningsA = rootView.findViewById(R.id.testInningsA)
        testInningsB = rootView.findViewById(R.id.testInningsB)
        tvTeamATestScore = rootView.findViewById(R.id.tvTeamATestScore)
        tvTeamBTestScore = rootView.findViewById(R.id.tvTeamBTestScore)
        tvTeamATestOvers = rootView.findViewById(R.id.tvTeamATestOvers)
        tvTeamBTestOvers = rootView.findViewById(R.id.tvTeamBTestOvers)

        tvTeamATwo = rootView.findViewById(R.id.tvTeamATwo)
        tvTeamBTwo = rootView.findViewById(R.id.tvTeamBTwo)
        tvTeamAScoreTwo = rootView.findViewById(R.id.tvTeamAScoreTwo)
        tvTeamBScoreTwo = rootView.findViewById(R.id.tvTeamBScoreTwo)
        tvTeamAOversTwo = rootView.findViewById(R.id.tvTeamAOversTwo)
        tvTeamBOversTwo = rootView.findViewById(R.id.tvTeamBOversTwo)

        val tvTeamABatsman = rootView.findViewById<AppCompatTextView>(R.id.tvTeamABatsman)
        val tvTeamABatsmanScore = rootView.findViewById<AppCompatTextView>(R.id.tvTeamABatsmanScore)
        val tvTeamABatsmanBalls = rootView.findViewById<AppCompatTextView>(R.id.tvTeamABatsmanBalls)
        val tvTeamBBatsman = rootView.findViewById<AppCompatTextView>(R.id.tvTeamBBatsman)
        val tvTeamBBatsmanScore = rootView.findViewById<AppCompatTextView>(R.id.tvTeamBBatsmanScore)
        val tvTeamBBatsmanBalls = rootView.findViewById<AppCompatTextView>(R.id.tvTeamBBatsmanBalls)

        val tvTeamABowler = rootView.findViewById<AppCompatTextView>(R.id.tvTeamABowler)
        val tvTeamABowlerStats = rootView.findViewById<AppCompatTextView>(R.id.tvTeamABowlerStats)
        val tvTeamABowlerOvers = rootView.findViewById<AppCompatTextView>(R.id.tvTeamABowlerOvers)
        val tvTeamBBowler = rootView.findViewById<AppCompatTextView>(R.id.tvTeamBBowler)
        val tvTeamBBowlerStats = rootView.findViewById<AppCompatTextView>(R.id.tvTeamBBowlerStats)
        val tvTeamBBowlerOvers = rootView.findViewById<AppCompatTextView>(R.id.tvTeamBBowlerOvers)

        val ivFlagOne = rootView.findViewById<CircleImageView>(R.id.ivFlagOne)
        val ivFlagTwo = rootView.findViewById<CircleImageView>(R.id.ivFlagTwo)

        val ivBatsmanAImage = rootView.findViewById<CircleImageView>(R.id.ivBatsmanAImage)
        val ivBatsmanBImage = rootView.findViewById<CircleImageView>(R.id.ivBatsmanBImage)
        val ivBowlerAImage = rootView.findViewById<CircleImageView>(R.id.ivBowlerAImage)
        val ivBowlerBImage = rootView.findViewById<CircleImageView>(R.id.ivBowlerBImage)

        val ivAwardPlayerImage = rootView.findViewById<CircleImageView>(R.id.ivAwardPlayerImage)
        val tvAwardPlayerName = rootView.findViewById<AppCompatTextView>(R.id.tvAwardPlayerName)
        val tvAwardType = rootView.findViewById<AppCompatTextView>(R.id.tvAwardType)
        tvLastWicket = rootView.findViewById(R.id.tvLastWicket)
        val matchNotStarted = rootView.findViewById<TextView>(R.id.matchNotStarted)

        // The header is hidden and "not started" shown when innings is null or both first and
        // second are null. A second innings without a first still counts as started.
        when {
            scoreCardData.innings != null -> {
                when {
                    scoreCardData.innings!!.first == null -> {
                        when {
                            scoreCardData.innings!!.second == null -> {
                                headerView.visibility = View.GONE
                                pbLoading.visibility = View.GONE
                                matchNotStarted.visibility = View.VISIBLE
                            }
                            else -> {
                                headerView.visibility = View.VISIBLE
                                matchNotStarted.visibility = View.GONE
                            }
                        }
                    }
                    else -> {
                        headerView.visibility = View.VISIBLE
                        matchNotStarted.visibility = View.GONE
                    }
                }
            }
            else -> {
                headerView.visibility = View.GONE
                pbLoading.visibility = View.GONE
                matchNotStarted.visibility = View.VISIBLE
            }
        }

        // Checks the newest innings first, so the label, last wicket and current batsmen and
        // bowlers come from the latest non-null innings. A fourth innings wins even if the third
        // is null.
        if (scoreCardData.innings?.fourth != null) {
            tvInnings?.text = "4th Inns"
            bindInningsDetails(
                scoreCardData.innings!!.fourth!!.fallOfWickets,
                scoreCardData.innings!!.fourth!!.battingDetails,
                scoreCardData.innings!!.fourth!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.third != null) {
            tvInnings?.text = "3rd Inns"
            bindInningsDetails(
                scoreCardData.innings!!.third!!.fallOfWickets,
                scoreCardData.innings!!.third!!.battingDetails,
                scoreCardData.innings!!.third!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.second != null) {
            tvInnings?.text = "2nd Inns"
            bindInningsDetails(
                scoreCardData.innings!!.second!!.fallOfWickets,
                scoreCardData.innings!!.second!!.battingDetails,
                scoreCardData.innings!!.second!!.bowlingDetails
            )
        } else if (scoreCardData.innings?.first != null) {
            tvInnings?.text = "1st Inns"
            bindInningsDetails(
                scoreCardData.innings!!.first!!.fallOfWickets,
                scoreCardData.innings!!.first!!.battingDetails,
                scoreCardData.innings!!.first!!.bowlingDetails
            )
        } else llScoreLayout?.visibility = View.GONE

        // Runs after the test-innings fields above are looked up; it only changes their visibility
        // and text.
        bindTestInnings(scoreCardData)
        when {
            // Only the first award is shown. Its type id is matched against the awardType list,
            // which must be non-null here because this block has no try.
            scoreCardData.awards.isNullOrEmpty() -> rootView.findViewById<LinearLayout>(R.id.llPlayerOfTheMatch).visibility = View.GONE
            else -> {
                val awardType = scoreCardData.awards!![0].awardType
                // Every list entry is checked, so with duplicate ids the last match sets the text.
                // With no match, tvAwardType keeps its previous text.
                scoreCardData.awardType!!.forEach {
                    if (it.id == awardType) {
                        tvAwardType.text = it.name
                    }
                }
                tvAwardPlayerName.text = scoreCardData.awards!![0].playerName
                // The user icon serves both as the placeholder while loading and as the image on
                // failure; the flags below do the same with the flag icon.
                Glide.with(context)
                    .load(scoreCardData.awards!![0].playerImage)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into(ivAwardPlayerImage)
            }
        }

        try {
            // ivFlagOne always gets the team that batted first as derived from the toss. If team 0
            // wins and fields, team 1 takes flag one. If team 1 wins and fields, team 0 takes it.
            // teamInfo needs two entries; fewer throws and is only logged.
            if (scoreCardData.tosswonby == scoreCardData.teamInfo!![0].teamId) {
                if (scoreCardData.tossElectedTo == "field") {
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                } else {
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }
            } else {
                if (scoreCardData.tossElectedTo == "field") {
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                } else {
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![1].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagOne)
                    Glide.with(context)
                        .load(scoreCardData.teamInfo!![0].teamImage)
                        .placeholder(R.drawable.ic_flag)
                        .error(R.drawable.ic_flag)
                        .into(ivFlagTwo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Each image and text block has its own try, so a missing summary entry blanks only that
        // item and the rest still bind.
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![0].bestBatsman?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBatsmanAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![1].bestBatsman?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBatsmanBImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![1].bestBowling?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBowlerAImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Glide.with(context)
                .load(scoreCardData.summary!![0].bestBowling?.playerImage)
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(ivBowlerBImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Row A pairs summary[0]'s best batsman with summary[1]'s best bowling, and row B the
            // reverse. The two rows show each first-listed batsman against the opposing bowler.
            tvTeamABatsman.text = scoreCardData.summary!![0].bestBatsman?.batsman
            tvTeamABatsmanScore.text = scoreCardData.summary!![0].bestBatsman?.runs
            tvTeamABatsmanBalls.text = "(${scoreCardData.summary!![0].bestBatsman?.balls})"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            tvTeamABowler.text = scoreCardData.summary!![1].bestBowling?.bowler
            tvTeamABowlerStats.text =
                "${scoreCardData.summary!![1].bestBowling?.runs}/${scoreCardData.summary!![1].bestBowling?.wickets}"
            tvTeamABowlerOvers.text = "(${scoreCardData.summary!![1].bestBowling?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            tvTeamBBatsman.text = scoreCardData.summary!![1].bestBatsman?.batsman
            tvTeamBBatsmanScore.text = scoreCardData.summary!![1].bestBatsman?.runs
            tvTeamBBatsmanBalls.text = "(${scoreCardData.summary!![1].bestBatsman?.balls})"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            tvTeamBBowler.text = scoreCardData.summary!![0].bestBowling?.bowler
            tvTeamBBowlerStats.text =
                "${scoreCardData.summary!![0].bestBowling?.runs}/${scoreCardData.summary!![0].bestBowling?.wickets}"
            tvTeamBBowlerOvers.text = "(${scoreCardData.summary!![0].bestBowling?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Test example: day "2", session "3" and equation "Team X lead by 45" give "Day 2: 3rd
        // Session - Team X lead by 45". With no equation, only the day/session text is shown.
        try {
            if (testMatch) {
                if (scoreCardData.matchequation.isNullOrEmpty()) {
                    tvMatchEquation?.text =
                        formatDayAndSession(scoreCardData.day, scoreCardData.session)
                } else tvMatchEquation?.text = "${
                    formatDayAndSession(
                        scoreCardData.day,
                        scoreCardData.session
                    )
                } - ${scoreCardData.matchequation!![0]}"
            } else {
                // Non-test matches need at least one equation. Otherwise !! or the index throws
                // and both equation views keep their old text.
                tvMatchEquation?.text = scoreCardData.matchequation!![0]
            }
            // For a test match without equations this line throws after tvMatchEquation was
            // already set, so only the second view stays unchanged.
            tvMatchEquationTwo.text = scoreCardData.matchequation!![0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Safe calls never throw here, so a missing first innings leaves "null/null" and
            // "(null)" in the score views rather than skipping them.
            tvTeamA?.text = scoreCardData.innings?.first?.battingteam
            tvTeamB?.text = scoreCardData.innings?.first?.bowlingteam
            tvTeamAScore?.text = "${scoreCardData.innings?.first?.scores?.runs}/${
                scoreCardData.innings?.first?.scores?.wickets
            }"
            tvTeamAOvers?.text = "(${scoreCardData.innings?.first?.scores?.overs})"
            tvTeamATwo?.text = scoreCardData.innings?.first?.battingteam
            tvTeamBTwo?.text = scoreCardData.innings?.first?.bowlingteam
            tvTeamAScoreTwo?.text = "${scoreCardData.innings?.first?.scores?.runs}/${
                scoreCardData.innings?.first?.scores?.wickets
            }"
            tvTeamAOversTwo?.text = "(${scoreCardData.innings?.first?.scores?.overs})"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Unlike the first-innings block, these use !!. A missing second innings or score
            // field throws at the first value, and all four team-B score views keep their previous
            // text.
            tvTeamBScore?.text = "${scoreCardData.innings?.second?.scores?.runs!!}/${
                scoreCardData.innings?.second?.scores?.wickets!!
            }"
            tvTeamBOvers?.text = "(${scoreCardData.innings?.second?.scores?.overs!!})"

            tvTeamBScoreTwo?.text = "${scoreCardData.innings?.second?.scores?.runs!!}/${
                scoreCardData.innings?.second?.scores?.wickets!!
            }"
            tvTeamBOversTwo?.text = "(${scoreCardData.innings?.second?.scores?.overs!!})"
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Tabs scroll horizontally, one per innings up to the latest, with the last tab
        // pre-selected.
        val rvCommentaryTabs = rootView.findViewById<RecyclerView>(R.id.rvCommentaryTabs)
        rvCommentaryTabs.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val inningsTabs = ArrayList<FeedEntry>()
        // The tab count and the index passed to loadCommentary follow the newest non-null innings.
        // A third innings gives three tabs, with "3rd Inns" selected, and loadCommentary(3, ...).
        // With no innings at all, no adapter is set and no commentary is requested.
        if (scoreCardData.innings?.fourth != null) {
            inningsTabs.add(
                FeedEntry(
                    _id = "1st Inns",
                    isTabSelected = false
                )
            )
            inningsTabs.add(
                FeedEntry(
                    _id = "2nd Inns",
                    isTabSelected = false
                )
            )
            inningsTabs.add(
                FeedEntry(
                    _id = "3rd Inns",
                    isTabSelected = false
                )
            )
            inningsTabs.add(
                FeedEntry(
                    _id = "4th Inns",
                    isTabSelected = true
                )
            )
            // A new TabAdapter is built on each bind but always gets the same inningsTabListener.
            rvCommentaryTabs.adapter = TabAdapter(inningsTabs, inningsTabListener)
            // Passes the chosen innings' own overs and allottedOvers as strings; loadCommentary
            // turns them into the starting over.
            loadCommentary(
                4,
                scoreCardData,
                postSource,
                scoreCardData.innings?.fourth?.scores?.overs,
                scoreCardData.innings?.fourth?.scores?.allottedOvers
            )
        } else if (scoreCardData.innings?.third != null) {
            inningsTabs.add(
                FeedEntry(
                    _id = "1st Inns",
                    isTabSelected = false
                )
            )
            inningsTabs.add(
                FeedEntry(
                    _id = "2nd Inns",
                    isTabSelected = false
                )
            )
            inningsTabs.add(
                FeedEntry(
                    _id = "3rd Inns",
                    isTabSelected = true
                )
            )
            rvCommentaryTabs.adapter = TabAdapter(inningsTabs, inningsTabListener)
            loadCommentary(
                3,
                scoreCardData,
                postSource,
                scoreCardData.innings?.third?.scores?.overs,
                scoreCardData.innings?.third?.scores?.allottedOvers
            )
        } else if (scoreCardData.innings?.second != null) {
            inningsTabs.add(
                FeedEntry(
                    _id = "1st Inns",
                    isTabSelected = false
                )
            )
            inningsTabs.add(
                FeedEntry(
                    _id = "2nd Inns",
                    isTabSelected = true
                )
            )
            rvCommentaryTabs.adapter = TabAdapter(inningsTabs, inningsTabListener)
            loadCommentary(
                2,
                scoreCardData,
                postSource,
                scoreCardData.innings?.second?.scores?.overs,
                scoreCardData.innings?.second?.scores?.allottedOvers
            )
        } else if (scoreCardData.innings?.first != null) {
            inningsTabs.add(
                FeedEntry(
                    _id = "1st Inns",
                    isTabSelected = true
                )
            )
            rvCommentaryTabs.adapter = TabAdapter(inningsTabs, inningsTabListener)
            loadCommentary(
                1,
                scoreCardData,
                postSource,
                scoreCardData.innings?.first?.scores?.overs,
                scoreCardData.innings?.first?.scores?.allottedOvers
            )
        }
    }

    /**
     * Fills the last-wicket label and the current batsmen and bowler lists for one innings. It
     * hides the score block when either list ends up empty.
     */
    private fun bindInningsDetails(
        fallOfWickets: List<FallOfWicket>?,
        battingDetail: List<BattingDetail>?,
        bowlingDetail: List<BowlingDetail>?
    ) {
        try {
            // Reversing and taking the first item yields the last wicket. An empty list leaves
            // tvLastWicket unchanged, and a null list throws before any adapter is set.
            val lastWicket = fallOfWickets!!.reversed().firstOrNull()
            if (lastWicket != null) {
                tvLastWicket?.text = lastWicket.batsman
            }
            val battingDetailsData = ArrayList<PlayerStats>()
            // Keeps only entries whose isbatting equals "true" ignoring case. Values go into
            // PlayerStats by position: name, runs, balls, fours, sixes, strike rate.
            battingDetail!!.forEach { item ->
                if (item.isbatting?.lowercase(Locale.ROOT) == "true") {
                    battingDetailsData.add(
                        PlayerStats(
                            "${item.batsman}", "${item.runs}",
                            "${item.balls}", "${item.fours}", "${item.sixes}",
                            "${item.strikerate}", false
                        )
                    )
                }
            }
            val playerStatsAdapter = PlayerStatsAdapter(battingDetailsData)
            rvCommentaryBatsmen?.layoutManager =
                LinearLayoutManager(context)
            rvCommentaryBatsmen?.adapter = playerStatsAdapter

            val bowlingDetailsData = ArrayList<PlayerStats>()
            // Bowlers reuse the same PlayerStats slots with different meanings: name, overs,
            // maidens, runs, wickets, economy. The adapter columns therefore read differently for
            // this list.
            bowlingDetail!!.forEach { item ->
                if (item.isbowlingnow?.lowercase(Locale.getDefault()) == "true") {
                    bowlingDetailsData.add(
                        PlayerStats(
                            "${item.bowler}", "${item.overs}",
                            "${item.maidens}", "${item.runs}", "${item.wickets}",
                            "${item.economyrate}", false
                        )
                    )
                }
            }
            val playerBowlingStatsAdapter = PlayerStatsAdapter(bowlingDetailsData)
            rvCommentaryBowler?.layoutManager =
                LinearLayoutManager(context)
            rvCommentaryBowler?.adapter = playerBowlingStatsAdapter

            // Either list being empty hides the whole score block. With one batsman and no current
            // bowler, neither list is shown.
            if (battingDetailsData.isEmpty() || bowlingDetailsData.isEmpty()) {
                llScoreLayout?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
