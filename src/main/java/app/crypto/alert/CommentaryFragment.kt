/*
 * Shows commentary for one match: newInstance stores three strings in the argument Bundle,
 * onCreate copies them into fields, and onViewCreated finds the CommentaryView and asks
 * ScorecardRepository for a scorecard, binding the MatchDetail it returns. Only the onSuccess
 * callback touches the view, and onCreate must have filled the fields before onViewCreated reads
 * them.
 */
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

class CommentaryFragment : Fragment() {
    /**
     * The match file, the match type and the post source, from the arguments newInstance sets.
     */
    private var matchId: String? = null
    private var matchTitle: String? = null
    private var inningsNumber: String? = null
    var commentaryView : CommentaryView? = null
    companion object {
        const val DEFAULT_INDEX=0

        /** The commentary of match file fileName, opened as matchType, with the post source to report. */
        fun newInstance(fileName: String, matchType: String, postSource: String) = CommentaryFragment().apply {
            // These keys must match the ones onCreate reads; a key that differs leaves its field
            // null.
            arguments = Bundle().apply {
                putString("param1", fileName)
                putString("param2", matchType)
                putString("postSource", postSource)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments all three fields stay null, so matchId!! in onViewCreated throws and
        // the catch there only prints the error.
        arguments?.let {
            matchId = it.getString("param1")
            matchTitle = it.getString("param2")
            inningsNumber = it.getString("postSource")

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
            // The request carries matchId, the fixed type "scorecard" and inningsNumber; a null
            // inningsNumber is sent as the text "null" because toString on a null String? returns
            // that text.
            ScorecardRepository.getScorecard(
                object : MatchListener{
                    override fun onSuccess(matchDetail: MatchDetail?) {
                        // If the layout has no commentaryView the result is dropped; a null
                        // matchDetail or matchTitle throws at the !! inside this callback.
                        commentaryView?.apply {
                            bindScoreCard(matchDetail!!, matchTitle!!,
                                matchId!!, inningsNumber.toString())
                        }
                    }
                    override fun onCommentarySuccess(commentaryResponse: CommentaryResponse?) {

                    }

                },
                matchId!!,
                "scorecard",
                inningsNumber.toString()

            )


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
