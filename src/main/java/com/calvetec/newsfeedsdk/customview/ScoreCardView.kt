/*
 * Score card widget: every constructor stores its context and then calls initViews, which inflates
 * the score card layout, sets a font on two text views and keeps the ad container. The match data
 * and the four innings views are public fields that callers fill. formatDayAndSession builds a day
 * and session label.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView

import app.cricket.scorecard.MatchDetail
import app.feed.cards.FeedCard.Companion.setFontFamily

import master.feed.news.video.R

class ScoreCardView : LinearLayout {
    var cardData: MatchDetail? = null
    private var rootView: View? = null
    var progressBar: ProgressBar? = null
    var llContainer: LinearLayout? = null
    var firstInningsView: ScoreInningsView? = null
    var secondInningsView: ScoreInningsView? = null
    var thirdInningsView: ScoreInningsView? = null
    var fourthInningsView: ScoreInningsView? = null
    /**
     * Set in each constructor before initViews runs, which the non-null assertion at inflation
     * relies on.
     */
    private var context: Context? = null
    var fileName = ""
    var llAdLayout: LinearLayout? = null

    constructor(context: Context) : super(context) {
        this.context = context

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context

        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context

        initViews()
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        this.context = context

        initViews()
    }


    private fun initViews() {

        // A failure here is only printed. rootView then stays null, so tvMatchEquation returns
        // null.
        try {
            rootView = View.inflate(context!!, R.layout.layout_score_card, this)

            setFontFamily(
                rootView?.findViewById(R.id.tvMatchEquation),
                R.font.roboto_regular
            )

            setFontFamily(
                rootView?.findViewById(R.id.matchNotStarted),
                R.font.roboto_regular
            )

            llAdLayout = findViewById(R.id.llAdLayout)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each part is added only when it is non-empty. Day "2" with session "3" gives "Day 2: 3rd
     * Session"; day "2" with an empty session gives "Day 2: " including its trailing space; both
     * empty give "".
     */
    fun formatDayAndSession(day: String, session: String): String {
        var result = ""
        if (day.isNotEmpty()) result += "Day $day: "
        if (session.isNotEmpty()) {
            result += when (session) {
                "1" -> {
                    "1st Session"
                }
                "2" -> {
                    "2nd Session"
                }
                "3" -> {
                    "3rd Session"
                }
                else -> {
                    // Any session other than 1 to 3 gets "th", so "4" gives "4th Session".
                    session + "th Session"
                }
            }
        }
        return result
    }

    /**
     * The match equation's text view, null until the layout is inflated.
     */
    val tvMatchEquation: AppCompatTextView?
        get() = rootView?.findViewById(R.id.tvMatchEquation)

    companion object {
        const val DEFAULT_CODE = 0
    }
}
