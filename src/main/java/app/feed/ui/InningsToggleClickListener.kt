/*
 * Each tap turns the arrow a further 180 degrees and switches the innings team layout between
 * shown and hidden.
 */
package app.feed.ui

import android.view.View
import android.widget.ImageView
import com.calvetec.newsfeedsdk.customview.ScoreInningsView

class InningsToggleClickListener(
    private val arrowIcon: ImageView,
    private val inningsView: ScoreInningsView
): View.OnClickListener{
    override fun onClick(view: View?) {
        arrowIcon.rotation += 180f
        if (inningsView.teamLayout!=null && inningsView.teamLayout!!.visibility == View.GONE) {
            inningsView.teamLayout!!.visibility = View.VISIBLE
        } else {
            if (inningsView.teamLayout!=null) {
                inningsView.teamLayout!!.visibility = View.GONE
            }
        }
    }
}
