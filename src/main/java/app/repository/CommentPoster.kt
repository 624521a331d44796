/*
 * Posts a comment on a post and fetches a post's comments through the API service, sending the
 * JWT_TOKEN value from NewsPrefs with each request. Both calls do the network work on the IO
 * scheduler and hand results to a listener interface on the Android main thread. Failures go to
 * handleApiError, which only logs, so listeners are called on success alone.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.model.CommentRequest
import app.model.FeedComment
import app.model.FeedCommentResponseWrapper
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CommentPoster {

    private var spUtil = NewsPrefs.instance

    fun postComment(userId: String?, postId: String, commentType: String, commentValue: String, postCommentResponse: CommentResponseListener) {
        // The service is built anew per call; if build() returns null, nothing is sent and the
        // listener never hears back. spUtil!! throws if NewsPrefs.instance was null.
        val data = ApiServiceBuilder().build()?.postComment(spUtil!!.getString("JWT_TOKEN"), userId=userId, CommentRequest(content=commentType, postId = postId, textValue = commentValue))
        data?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    response?.let {
                        // A null response is dropped, so the listener stays uncalled.
                        postCommentResponse.onSuccess(it)
                    }
                },
                { error ->
                    error?.let { handleApiError(it) }
                }
            )
    }

    private fun handleApiError(throwable: Throwable) =
        throwable.message?.let { Log.e(CricketNotifier::class.java.simpleName, "handleApiError: $it") }


    interface CommentResponseListener { fun onSuccess(response: FeedCommentResponseWrapper) }

    /**
     * Lists the post's comments, oldest first; on an error the listener hears nothing and the error
     * is logged.
     */
    fun getComments(postId: String, listener: CommentsListener) {
        // ArrayList(it) puts the result into the ArrayList type the listener expects.
        ApiServiceBuilder().build()?.getComments(spUtil!!.getString("JWT_TOKEN"), postId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ listener.onComments(ArrayList(it)) }, { handleApiError(it) })
    }

    interface CommentsListener { fun onComments(comments: ArrayList<FeedComment>) }
}
