/*
 * Asks the backend for the profile behind a token and passes the parsed reply to a callback on the
 * main thread.
 */
package app.feed.core.repository

import android.util.Log
import app.feed.core.model.UserResponse
import app.network.ApiServiceBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Fetches the signed-in user's profile; a failed fetch is only logged.
 */
class UserRepository {

    fun getUserResponse(token: String, callback: Callback) {
        // With no service built, this returns at once and the callback is never called.
        val apiService = ApiServiceBuilder().build() ?: return
        // The request runs on an IO thread; a failure is only logged, so onSuccess is the only
        // outcome a caller ever sees.
        apiService.getUser(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { Log.e("UserRepository", "getUserResponse: ${it.message}") })
    }

    interface Callback {
        fun onSuccess(userDetails: UserResponse)
    }
}
