/*
 * Routes the back-button click to the cricket activity's onBackPressed, as the system back key
 * would.
 */
package app.feed.listeners

import android.view.View

import com.calvetec.newsfeedsdk.activity.PWACricketActivity

class PwaCricketBackClickListener(private val activity: PWACricketActivity) : View.OnClickListener{

    override fun onClick(view: View) {
        activity.onBackPressed()
    }

}
