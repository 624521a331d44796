/*
 * Passes a cricket schedule result on to a CricketView; on failure the view gets a response with
 * an empty card list instead of an error.
 */
package app.feed.ui

import com.calvetec.newsfeedsdk.customview.CricketView
import app.model.CricketScheduleResponse
import app.repository.CricketApi

class CricketViewCallback(private val cricketView : CricketView) : CricketApi.CricketScheduleCallback {
    override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
        cricketView.setCricketSchedule(cricketScheduleResponse)
    }

    override fun onFailure(error: Throwable) {
        cricketView.setCricketSchedule(CricketScheduleResponse(arrayListOf()))
    }
}
