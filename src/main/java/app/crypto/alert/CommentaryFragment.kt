package app.crypto.alert

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cricket.scorecard.MatchDetail
import app.model.scorecard.CommentaryResponse
import app.repository.MatchListener
import app.repository.ScorecardRepository
import com.calvetec.newsfeedsdk.customview.CommentaryView
import master.feed.news.video.R

/**
 * Shows the commentary view for one match and innings, using a scorecard fetched from the
 * repository.
 */
class CommentaryFragment : Fragment() {
    /**
     * matchId and matchTitle are never set in this class, so the !! on them throws unless
     * something else assigns them first.
     */
    private var matchId: String? = null
    private var matchTitle: String? = null
    private var inningsNumber: String? = null
    private var commentaryView : CommentaryView? = null
    companion object {
        const val DEFAULT_INDEX=0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {


        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_commentarty, container, false)
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            commentaryView=view.findViewById(R.id.commentaryView)
            // The request asks for the "scorecard" variant; only onSuccess binds, and commentary
            // callbacks are ignored.
            ScorecardRepository.getScorecard(
                object : MatchListener{
                    override fun onSuccess(matchDetail: MatchDetail?) {
                        commentaryView?.apply {
                            // An exception thrown here happens inside the callback, so the try
                            // around the request does not catch it.
                            bindScoreCard(matchDetail!!,  mMatchTitle =matchTitle!!,
                                mMatchId = matchId!!, inningsNumber.toString())
                        }
                    }
                    override fun onCommentarySuccess(commentaryResponse: CommentaryResponse?) {

                    }

                },
                mMatchId = matchId!!,
                miniScorecard = "scorecard",
                inningsNumber = inningsNumber.toString()

            )


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
