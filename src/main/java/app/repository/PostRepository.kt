/*
 * Each method builds a Single from ApiService and runs it on the IO scheduler. All but
 * postReaction hand results back on the main thread. Every error goes through handleApiError
 * before any onFailure callback. getRelatedPosts and postReaction report failures to no caller.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.model.FeedReactionRequest
import app.model.PostDetailsModel
import app.model.PublisherResponse
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The post pages' calls: a post, its related posts, the user's reaction and a publisher's page.
 * Answers arrive on the main thread; a failed call is logged and, where the caller waits on it,
 * reported.
 */
class PostRepository {
    /**
     * A getter, so the token is read again from NewsPrefs on every request.
     */
    private val token get() = NewsPrefs.instance!!.getString("JWT_TOKEN")

    fun getPostDetails(postId: String, language: String?, onPost: (PostDetailsModel) -> Unit, onFailure: () -> Unit) {
        ApiServiceBuilder().build()!!.getPostDetails(token, postId, language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPost(it) }, { handleApiError(it); onFailure() })
    }

    /**
     * The callback wants an ArrayList, so the answer list is copied into a new one.
     */
    fun getRelatedPosts(postId: String, language: String?, onPosts: (ArrayList<PostDetailsModel.Post>) -> Unit) {
        ApiServiceBuilder().build()!!.getRelatedPosts(token, postId, language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPosts(ArrayList(it)) }, { handleApiError(it) })
    }

    /**
     * Fire-and-forget: it has no observeOn because nothing returns to the UI.
     */
    fun postReaction(postId: String, reaction: AppConstants.ReactionType) {
        ApiServiceBuilder().build()!!.postReaction(token, FeedReactionRequest(postId, reaction))
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { handleApiError(it) })
    }

    fun getPublisher(publisherId: String, onPublisher: (PublisherResponse) -> Unit, onFailure: () -> Unit) {
        ApiServiceBuilder().build()!!.getPublisher(token, publisherId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPublisher(it) }, { handleApiError(it); onFailure() })
    }

    /**
     * Only logs the message; each caller decides whether the UI hears of the failure.
     */
    private fun handleApiError(throwable: Throwable) {
        Log.e(PostRepository::class.java.simpleName, "handleApiError: ${throwable.message}")
    }
}
