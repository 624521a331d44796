package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.model.CommentRequest
import app.model.FeedCommentResponseWrapper
import app.network.ApiServiceBuilder
import o.a.y.a.a.b

class CommentPoster {

    private var spUtil = NewsPrefs.instance

    /**
     * Sends the comment with the stored JWT token as auth. The listener is called only for a
     * non-null response; errors are only logged, so callers get no callback on failure.
     */
    fun postComment(userId: String?, postId: String, commentType: String, commentValue: String, postCommentResponse: CommentResponseListener) {
        // The comment type goes in the request's content field and the comment text in textValue.
        // A null spUtil throws here before any request is made.
        val data = ApiServiceBuilder().build()?.postComment(spUtil!!.getString("JWT_TOKEN"), userId=userId, CommentRequest(content=commentType, postId = postId, textValue = commentValue))
        data?.e(o.a.y.h.a.a_4)
            ?.a(b.a())
            ?.b(
                { response ->
                    response?.let {
                        postCommentResponse.onSuccess(it)
                    }
                },
                { error ->
                    error?.let { handleApiError(it) }
                }
            )
    }

    /**
     * Logs under the CricketNotifier tag, not CommentPoster. A throwable with a null message logs
     * nothing.
     */
    private fun handleApiError(throwable: Throwable) =
        throwable.message?.let { Log.e(CricketNotifier::class.java.simpleName, "handleApiError: $it") }


    interface CommentResponseListener { fun onSuccess(response: FeedCommentResponseWrapper) }
}
