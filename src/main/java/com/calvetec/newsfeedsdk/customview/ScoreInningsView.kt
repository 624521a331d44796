/*
 * Renders one cricket innings as a collapsible card: a header row with team name, flag, score and
 * overs, and four tables (batting, bowling, fall of wickets, powerplay) built row by row in code.
 * The constructor inflates the layout, applies fonts and caches the did-not-bat views and the ad
 * container. setInningsData must then be called to look up the remaining views, style the header
 * for the expanded or collapsed state and fill the tables. updateScore only rewrites header text,
 * so it changes nothing until setInningsData has stored the header views. populateBatting writes
 * to the did-not-bat line through the shared didNotBatNames field.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import de.hdodenhof.circleimageview.CircleImageView

import app.ads.NativeAdLoader
import app.feed.AppConstants2
import app.feed.ui.ArrowClickListener
import app.feed.ui.HeaderClickListener
import app.feed.ui.InningsToggleClickListener
import app.feed.cards.FeedCard
import app.cricket.scorecard.BattingDetail
import app.cricket.scorecard.BowlingDetail
import app.cricket.scorecard.FallOfWicket
import app.cricket.scorecard.Innings
import app.cricket.scorecard.PowerplayDetail
import feed.sdk.core.utils.toDp
import app.common.json.JsonMap
import com.bumptech.glide.Glide

import master.feed.news.video.R

/**
 * Takes a Context and AttributeSet so it can be created from XML as well as from code; the stored
 * context is used to build every cell view and to resolve colors.
 */
class ScoreInningsView(
    private var context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Inflating with this view as the parent attaches the layout and returns that parent, so
     * lookups on rootView search this card's own tree. If inflation throws, it stays null and
     * every rootView!! in setInningsData fails into that method's outer catch.
     */
    private var rootView: View? = null
    /**
     * The section that setInningsData shows when expanded and hides when collapsed or when there
     * is no innings.
     */
    var teamLayout: LinearLayout? = null
    /**
     * These table and layout references are null until setInningsData looks them up; the populate
     * methods receive them as non-null arguments.
     */
    private var batsmanTable: TableLayout? = null
    private var bowlersTable: TableLayout? = null
    private var fallOfWicketsTable: TableLayout? = null
    private var mainLayout: LinearLayout? = null
    private var powerPlayTable: TableLayout? = null
    /**
     * Header text views are public and null until setInningsData assigns them; updateScore writes
     * into the score and overs views through safe calls.
     */
    var tvTeam: AppCompatTextView? = null
    var tvTeamOvers: AppCompatTextView? = null
    var tvTeamScore: AppCompatTextView? = null
    private var tvDidNotBat: AppCompatTextView? = null
    /**
     * Comma-separated names of batsmen with no runs or balls. populateBatting appends to it and
     * decides from it whether the did-not-bat section is shown; an empty value means no name has
     * been collected.
     */
    private var didNotBatNames: String = ""
    private var didNotBatLayout: LinearLayout? = null
    /**
     * Container handed to NativeAdLoader when ads are enabled.
     */
    var llAdLayout: LinearLayout? = null

    /**
     * Any exception during inflation or lookup is printed and swallowed so the view still
     * constructs; the fields it would have set then stay null.
     */
    init {
        try {
            rootView =
                inflate(context, R.layout.layout_score_innings_card, this)
            // Must run after inflate, because applyFonts finds its text views through rootView.
            applyFonts()
            tvDidNotBat = findViewById(R.id.tvDidNotBat)
            didNotBatLayout = findViewById(R.id.tvDidNotBatLayout)
            llAdLayout = findViewById(R.id.llAdLayout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a grey header row, then one data row and a thin separator for each batsman who has both
     * runs and balls. Batsmen missing either value go into didNotBatNames instead. When
     * battingDetails is null it returns before adding anything and leaves the did-not-bat section
     * unchanged.
     */
    private fun populateBatting(innings: Innings, batsmanTable: TableLayout) {
        if (innings.battingDetails == null)
            return
        // A var, so the same name first holds the header row and is then reassigned to a fresh row
        // for each batsman.
        var row = TableRow(context)
        // One LayoutParams instance with 10-unit top and bottom margins (via toDp) is shared by
        // every data row; the header row keeps the table's default parameters.
        var layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, toDp(10), 0, toDp(10))

        // Header cells are created in the same order as the data cells below: batsman, runs,
        // balls, 4s, 6s, strike rate. Each is bold, 12sp and grey.
        var tvBatsmences = TextView(context)
        tvBatsmences.setText("BATSMEN")
        tvBatsmences.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvBatsmences.setTypeface(Typeface.DEFAULT_BOLD)
        tvBatsmences.setTextColor(
            ContextCompat.getColor(
                context, R.color.cricket_feed_grey
            )
        )
        row.addView(tvBatsmences)

        var tvR = TextView(context)
        tvR.setText("R")
        tvR.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvR.setTypeface(Typeface.DEFAULT_BOLD)
        tvR.setTextColor(
            ContextCompat.getColor(
                context, R.color.cricket_feed_grey
            )
        )
        row.addView(tvR)

        var tvB = TextView(context)
        tvB.setText("B")
        tvB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvB.setTypeface(Typeface.DEFAULT_BOLD)
        tvB.setTextColor(
            ContextCompat.getColor(
                context, R.color.cricket_feed_grey
            )
        )
        row.addView(tvB)

        var tvFours = TextView(context)
        tvFours.setText("4s")
        tvFours.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvFours.setTypeface(Typeface.DEFAULT_BOLD)
        tvFours.setTextColor(
            ContextCompat.getColor(
                context, R.color.cricket_feed_grey
            )
        )
        row.addView(tvFours)

        var tvSixes = TextView(context)
        tvSixes.setText("6s")
        tvSixes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvSixes.setTypeface(Typeface.DEFAULT_BOLD)
        tvSixes.setTextColor(
            ContextCompat.getColor(
                context, R.color.cricket_feed_grey
            )
        )
        row.addView(tvSixes)

        var tvSr = TextView(context)
        tvSr.setText("SR")
        tvSr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvSr.setTypeface(Typeface.DEFAULT_BOLD)
        tvSr.setTextColor(
            ContextCompat.getColor(
                context, R.color.cricket_feed_grey
            )
        )
        row.addView(tvSr)

        // The border background and 15-unit vertical padding set the header apart from the data
        // rows, which get zero vertical padding.
        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(toDp(10), toDp(15), toDp(10), toDp(15))
        batsmanTable.addView(row)

        // The early return handles a null list, so the !! here only meets a list that was non-null
        // at that check.
        for (battingDetail: BattingDetail in innings.battingDetails!!) {
            // Batsmen without runs or balls are collected into the did-not-bat list
            if (battingDetail.runs.isNullOrEmpty() || battingDetail.balls.isNullOrEmpty()) {
                // The first name is stored alone and each later one is prefixed with a comma, so
                // names A then B give "A, B".
                if (didNotBatNames.isEmpty())
                    didNotBatNames = battingDetail.batsman.toString()
                else
                    didNotBatNames += ", " + battingDetail.batsman.toString()
                // Skipping here means a batsman without runs or balls gets no table row and
                // appears only in the did-not-bat line.
                continue
            }
            row = TableRow(context)

            // The first column is a vertical LinearLayout that stacks the player name over the
            // dismissal text, so this one cell spans two lines.
            val li = LinearLayout(context)
            li.orientation = VERTICAL
            val tvPlayer = TextView(context)
            tvPlayer.setText(battingDetail.batsman)
            tvPlayer.setTextColor(Color.parseColor("#0084FF"))
            li.addView(tvPlayer)

            val tvWicketInfo = TextView(context)
            tvWicketInfo.setText(battingDetail.howout)
            tvWicketInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
            tvWicketInfo.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cricket_feed_title
                )
            )
            li.addView(tvWicketInfo)

            row.addView(li)

            // Reassigning the header variables creates new views; the header cells already added
            // stay in the header row.
            tvR = TextView(context)
            tvR.setText(battingDetail.runs)
            tvR.setTypeface(Typeface.DEFAULT_BOLD)
            tvR.setGravity(Gravity.START)
            tvR.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cricket_feed_title
                )
            )
            row.addView(tvR)

            tvB = TextView(context)
            tvB.setText(battingDetail.balls)
            tvB.setGravity(Gravity.START)
            tvB.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cricket_feed_title
                )
            )
            row.addView(tvB)

            tvFours = TextView(context)
            tvFours.setText(battingDetail.fours)
            tvFours.setGravity(Gravity.START)
            tvFours.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cricket_feed_title
                )
            )
            row.addView(tvFours)

            tvSixes = TextView(context)
            tvSixes.setText(battingDetail.sixes)
            tvSixes.setGravity(Gravity.START)
            tvSixes.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cricket_feed_title
                )
            )
            row.addView(tvSixes)

            tvSr = TextView(context)
            tvSr.setText(battingDetail.strikerate)
            tvSr.setGravity(Gravity.START)
            tvSr.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cricket_feed_title
                )
            )
            row.addView(tvSr)

            // The row is added first and its layout params are replaced afterwards with the shared
            // margined params; then horizontal padding is set with zero vertical padding.
            batsmanTable.addView(row)
            row.setLayoutParams(layoutParams)
            row.setPadding(toDp(10), 0, toDp(10), 0)

            // The separator is a full-width view one pixel high (a raw 1, not converted by toDp),
            // placed after every data row. LayoutParams here resolves to LinearLayout's through
            // the superclass.
            val view = View(context)
            view.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            view.setBackgroundColor(Color.parseColor("#E8F1FB"))
            view.setPadding(toDp(10), 0, toDp(10), 0)
            batsmanTable.addView(view)
        }
        // Decided only after the loop, once all names have been collected: the section is shown
        // with the joined names, or hidden when no name was gathered.
        if (didNotBatNames.isNotEmpty()) {
            didNotBatLayout?.visibility = VISIBLE
            tvDidNotBat?.text = didNotBatNames
        } else
            didNotBatLayout?.visibility = GONE
    }

    /**
     * Mirrors populateBatting with six columns: bowler, overs, maidens, runs, wickets, economy.
     * Every bowling entry gets a row, with no filtering, and each cell is given the roboto_regular
     * font through FeedCard.setFontFamily. It returns without adding anything when bowlingDetails
     * is null.
     */
    private fun populateBowling(innings: Innings, bowlersTable: TableLayout) {
        if (innings.bowlingDetails == null)
            return
        // A val, so the loop declares its own row, which shadows this header row inside the loop
        // body.
        val row = TableRow(context)
        var layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, toDp(10), 0, toDp(10))

        var tvBowler = TextView(context)
        tvBowler.setText("BOWLER")
        tvBowler.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvBowler.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvBowler, R.font.roboto_regular)
        tvBowler.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvBowler)

        val tvO = TextView(context)
        tvO.setText("O")
        tvO.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvO.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvO, R.font.roboto_regular)
        tvO.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvO)

        val tvM = TextView(context)
        tvM.setText("M")
        tvM.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvM.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvM, R.font.roboto_regular)
        tvM.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvM)

        val tvR = TextView(context)
        tvR.setText("R")
        tvR.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvR.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvR, R.font.roboto_regular)
        tvR.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvR)

        val tvW = TextView(context)
        tvW.setText("W")
        tvW.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvW.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvW, R.font.roboto_regular)
        tvW.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvW)

        val tvEco = TextView(context)
        tvEco.setText("Eco")
        tvEco.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvEco.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvEco, R.font.roboto_regular)
        tvEco.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvEco)

        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(toDp(10), toDp(15), toDp(10), toDp(15))
        bowlersTable.addView(row)

        // The early return handles a null list, so !! only sees a list that was non-null at that
        // check.
        for (bowlingDetail: BowlingDetail in innings.bowlingDetails!!) {
            val row = TableRow(context)
            tvBowler = TextView(context)
            tvBowler.setText(bowlingDetail.bowler)
            tvBowler.setTextColor(Color.parseColor("#0084FF"))
            FeedCard.setFontFamily(tvBowler, R.font.roboto_regular)
            row.addView(tvBowler)

            val tvO = TextView(context)
            tvO.setText(bowlingDetail.overs)
            tvO.setGravity(Gravity.START)
            tvO.setTypeface(Typeface.DEFAULT_BOLD)
            FeedCard.setFontFamily(tvO, R.font.roboto_regular)
            tvO.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvO)

            val tvM = TextView(context)
            tvM.setText(bowlingDetail.maidens)
            tvM.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvM, R.font.roboto_regular)
            tvM.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvM)

            val tvR = TextView(context)
            tvR.setText(bowlingDetail.runs)
            tvR.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvR, R.font.roboto_regular)
            tvR.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvR)

            val tvW = TextView(context)
            tvW.setText(bowlingDetail.wickets)
            tvW.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvW, R.font.roboto_regular)
            tvW.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvW)

            val tvEco = TextView(context)
            tvEco.setText(bowlingDetail.economyrate)
            tvEco.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvEco, R.font.roboto_regular)
            tvEco.setTextColor(
                ContextCompat.getColor(
                    context, R.color.cricket_feed_title
                )
            )
            row.addView(tvEco)

            // As in batting, the shared margined params replace the table's defaults after the row
            // has been added.
            bowlersTable.addView(row)
            row.setLayoutParams(layoutParams)
            row.setPadding(toDp(10), 0, toDp(10), 0)

            val view = View(context)
            view.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            view.setBackgroundColor(Color.parseColor("#E8F1FB"))
            view.setPadding(toDp(10), 0, toDp(10), 0)
            // This replaces the padding set just above, so bowling data rows end with 30 raw
            // pixels of horizontal padding rather than toDp(10).
            row.setPadding(30, 0, 30, 0)
            bowlersTable.addView(view)
        }
    }

    /**
     * Public, unlike the other populate methods. It returns on a null or empty list, so an innings
     * with no powerplays gets no header row either. The table has three columns: name, overs and
     * runs.
     */
    fun populatePowerplay(
        inningsData: Innings,
        powerplayTable: TableLayout
    ) {
        val powerplays: List<PowerplayDetail>? = inningsData.powerplayDetails
        if (powerplays == null || powerplays.isEmpty())
            return
        var row = TableRow(context)
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, toDp(10), 0, toDp(10))

        var tvPowerPlay = TextView(context)
        tvPowerPlay.setText("POWERPLAY")
        tvPowerPlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvPowerPlay.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvPowerPlay, R.font.roboto_regular)
        tvPowerPlay.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvPowerPlay)

        var tvOvers = TextView(context)
        tvOvers.setText("OVER")
        tvOvers.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvOvers.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvOvers, R.font.roboto_regular)
        tvOvers.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvOvers)

        var tvRun = TextView(context)
        tvRun.setText("RUN")
        tvRun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvRun.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvRun, R.font.roboto_regular)
        tvRun.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvRun)

        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(toDp(10), toDp(15), toDp(10), toDp(15))
        powerplayTable.addView(row)

        // Iterates the property itself rather than the local powerplays, which was already checked
        // for null and empty.
        for (p: PowerplayDetail in inningsData.powerplayDetails!!) {
            row = TableRow(context)

            tvPowerPlay = TextView(context)
            tvPowerPlay.setText(p.name)
            tvPowerPlay.setTextColor(Color.parseColor("#0084FF"))
            FeedCard.setFontFamily(tvPowerPlay, R.font.roboto_regular)
            row.addView(tvPowerPlay)

            tvOvers = TextView(context)
            tvOvers.setText(p.overs)
            tvOvers.setTypeface(Typeface.DEFAULT_BOLD)
            tvOvers.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvOvers, R.font.roboto_regular)
            tvOvers.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvOvers)

            tvRun = TextView(context)
            tvRun.setText(p.runs)
            tvRun.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvRun, R.font.roboto_regular)
            tvRun.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvRun)

            powerplayTable.addView(row)
            row.layoutParams = layoutParams
            row.setPadding(toDp(10), 0, toDp(10), 0)
            val view3 = View(context)
            view3.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            view3.setBackgroundColor(Color.parseColor("#E8F1FB"))
            view3.setPadding(toDp(10), 0, toDp(10), 0)
            powerplayTable.addView(view3)
        }
    }

    /**
     * Builds a three-column table of batsman, score at the fall and overs, with a separator after
     * each row. It returns before adding the header when fallOfWickets is null.
     */
    private fun populateFallOfWickets(
        innings: Innings,
        fallOfWicketsTable: TableLayout
    ) {
        if (innings.fallOfWickets == null)
            return
        var row = TableRow(context)
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, toDp(10), 0, toDp(10))

        var tvFallOfWicket = TextView(context)
        tvFallOfWicket.setText("FALL OF WICKETS")
        tvFallOfWicket.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvFallOfWicket.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvFallOfWicket, R.font.roboto_regular)
        tvFallOfWicket.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvFallOfWicket)

        var tvScore = TextView(context)
        tvScore.setText("SCORE")
        tvScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvScore.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvScore, R.font.roboto_regular)
        tvScore.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvScore)

        var tvOvers = TextView(context)
        tvOvers.setText("OVERS")
        tvOvers.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        tvOvers.setTypeface(Typeface.DEFAULT_BOLD)
        FeedCard.setFontFamily(tvOvers, R.font.roboto_regular)
        tvOvers.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
        row.addView(tvOvers)

        row.setBackgroundResource(R.drawable.bg_border_scorecard)
        row.setPadding(toDp(10), toDp(15), toDp(10), toDp(15))
        fallOfWicketsTable.addView(row)

        for (fo: FallOfWicket in innings.fallOfWickets!!) {
            row = TableRow(context)

            tvFallOfWicket = TextView(context)
            tvFallOfWicket.setText(fo.batsman)
            tvFallOfWicket.setTextColor(Color.parseColor("#0084FF"))
            FeedCard.setFontFamily(tvFallOfWicket, R.font.roboto_regular)
            row.addView(tvFallOfWicket)

            tvScore = TextView(context)
            // Score and wicket number are joined with a slash, so a score of "45" with wicket
            // number "2" shows "45/2".
            tvScore.setText(fo.score + "/" + fo.wicketNo)
            tvScore.setTypeface(Typeface.DEFAULT_BOLD)
            tvScore.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvScore, R.font.roboto_regular)
            tvScore.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvScore)

            tvOvers = TextView(context)
            tvOvers.setText(fo.overs)
            tvOvers.setGravity(Gravity.START)
            FeedCard.setFontFamily(tvOvers, R.font.roboto_regular)
            tvOvers.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
            row.addView(tvOvers)

            fallOfWicketsTable.addView(row)
            row.layoutParams = layoutParams
            row.setPadding(toDp(10), 0, toDp(10), 0)

            val view3 = View(context)
            view3.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                1
            )
            view3.setBackgroundColor(Color.parseColor("#E8F1FB"))
            view3.setPadding(toDp(10), 0, toDp(10), 0)
            fallOfWicketsTable.addView(view3)
        }
    }

    /**
     * Main entry point. It looks up the views, sets the team name and flag, and, when an innings
     * is given, fills the header score, applies the expanded or collapsed styling, wires the click
     * listeners, fills the four tables and loads an ad. With a null innings, only the name and
     * flag are set and the arrow and team section are hidden.
     */
    fun setInningsData(
        innings: Innings?,
        expanded: Boolean,
        name: String?,
        teamImage: String
    ) {
        Log.d("TAG", "setInningsData: $innings $expanded $name")
        try {
            // rootView!! throws if inflation failed. The outer catch then prints the error and the
            // card stays unfilled.
            teamLayout = rootView!!.findViewById(R.id.team)
            batsmanTable = rootView!!.findViewById(R.id.batsmanTable)
            bowlersTable = rootView!!.findViewById(R.id.bowlersTable)
            fallOfWicketsTable = rootView!!.findViewById(R.id.fallOfWicketsTable)
            powerPlayTable = rootView!!.findViewById(R.id.powerPlayTable)
            mainLayout = rootView!!.findViewById(R.id.mainLayout)
            val ivArrow = rootView!!.findViewById<ImageView>(R.id.arrow)
            val ivFlag: CircleImageView = rootView!!.findViewById(R.id.ivFlag)
            tvTeam = rootView!!.findViewById(R.id.tvTeam)
            tvTeamScore = rootView!!.findViewById(R.id.tvTeamScore)
            tvTeamOvers = rootView!!.findViewById(R.id.tvTeamOvers)
            try {
                tvTeam?.text = name
                // Glide shows ic_flag while the image loads and also when loading fails.
                Glide.with(context).load(teamImage)
                    .placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag).into(ivFlag)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (innings != null) {
                ivArrow.visibility = VISIBLE
                try {
                    // The header shows runs/wickets, e.g. 180/6, and overs in parentheses, e.g.
                    // (20). If scores is null, the safe calls place the text null into both
                    // strings.
                    tvTeamScore?.text = "${innings.scores?.runs}/${innings.scores?.wickets}"
                    tvTeamOvers?.text = "(${innings.scores?.overs})"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Expanded uses a dark background, white text, an up arrow and a visible team
                // section. Collapsed uses a light background, title and grey text, a down arrow
                // and a hidden section.
                if (expanded) {
                    teamLayout?.visibility = VISIBLE
                    mainLayout?.setBackgroundColor(Color.parseColor("#233E56"))
                    tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    tvTeamOvers?.setTextColor(Color.parseColor("#80FFFFFF"))
                    tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    ivArrow.setImageResource(R.drawable.ic_up_arrow)
                } else {
                    teamLayout?.visibility = GONE
                    mainLayout?.setOnClickListener(ArrowClickListener(ivArrow))
                    mainLayout?.setBackgroundColor(Color.parseColor("#F7FBFF"))
                    tvTeam?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
                    tvTeamOvers?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_grey))
                    tvTeamScore?.setTextColor(ContextCompat.getColor(context, R.color.cricket_feed_title))
                    ivArrow.setImageResource(R.drawable.ic_down_arrow)
                }
                // The toggle listener receives both the arrow and this card.
                ivArrow.setOnClickListener(InningsToggleClickListener(ivArrow, this))
                // A view keeps one click listener, so in both states the header ends with
                // HeaderClickListener bound to the same arrow.
                mainLayout?.setOnClickListener(HeaderClickListener(ivArrow))
                try {
                    // Each table is filled inside its own try, so an exception in one table still
                    // lets the later tables and the ad load run.
                    populateBatting(innings = innings, batsmanTable = batsmanTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    populateBowling(innings = innings, bowlersTable = bowlersTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    populateFallOfWickets(
                        innings = innings,
                        fallOfWicketsTable = fallOfWicketsTable!!
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    populatePowerplay(inningsData = innings, powerplayTable = powerPlayTable!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Native ad below the scorecard when ads are enabled
                if (AppConstants2.showAds) {
                    NativeAdLoader.load(
                        llAdLayout!!,
                        R.layout.native_ad_feed,
                        AppConstants2.adsModel?.ad_id_scorecard.toString()
                    )
                }
            } else {
                // Without innings data there is nothing to expand, so the arrow and team section
                // are removed from layout.
                ivArrow.visibility = GONE
                teamLayout?.visibility = GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives the roboto_regular font to the three header text views and the did-not-bat title and
     * names; it only finds them once rootView is set.
     */
    fun applyFonts() {
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.tvTeam), R.font.roboto_regular)
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.tvTeamOvers), R.font.roboto_regular)
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.tvTeamScore), R.font.roboto_regular)
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.didNotBatTitle), R.font.roboto_regular)
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.tvDidNotBat), R.font.roboto_regular)
    }

    /**
     * Updates only the header score from a JsonMap with the keys Runs, Wickets and Overs. For
     * example, 120, 3 and 15.2 give "120/3" and "(15.2 ov)"; this overs text adds "ov", unlike the
     * format in setInningsData. The safe calls do nothing before setInningsData has stored the
     * views, and any exception from getString is printed and ignored.
     */
    fun updateScore(inningsData: JsonMap) {
        try {
            tvTeamScore?.text =
                "${inningsData.getString("Runs")}/${inningsData.getString("Wickets")}"
            tvTeamOvers?.text =
                "(${inningsData.getString("Overs")} ov)"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
