/*
 * When initialization reports completion, logs a debug line and then builds the cricket view
 * through initView.
 */
package app.feed.ui

import android.util.Log
import app.feed.AppConstants2
import com.calvetec.newsfeedsdk.customview.CricketView

internal class CricketInitListener(private val cricketView: CricketView) :
    AppConstants2.InitListener {
    override fun onInit() {
        Log.d("FeedSdk", "else onInitSuccess")
        cricketView.initView()
    }
}
