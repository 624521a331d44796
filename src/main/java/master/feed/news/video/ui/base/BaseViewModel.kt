/*
 * Shared base for view models that owns one CompositeDisposable and turns network failures into
 * LiveData events the screen can show. handleNetworkError reads the throwable's type, or parses
 * the error body of an HTTP failure, into a NetworkError. It then chooses one of three outputs by
 * status: a string resource id, the server's own message, or an unauthorized flag. onCleared
 * disposes every subscription that subclasses added to the shared disposable.
 */
package master.feed.news.video.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.resource.Resource
import app.resource.ResourceStatus
import app.network.error.NetworkError
import app.network.error.ContextHolder
import app.scheduler.SchedulerProvider

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.net.ConnectException

import master.feed.news.video.R

import timber.log.Timber

abstract class BaseViewModel(
    val schedulerProvider: SchedulerProvider,
    val compositeDisposable: CompositeDisposable,
    val networkHelper: ContextHolder
) : ViewModel() {

    /**
     * Carries fixed error strings as resource ids, used for the statuses matched explicitly below.
     */
    val errorResId = MutableLiveData<Resource<Int>>()
    /**
     * Carries the server-supplied message for any status without its own branch.
     */
    val errorMessage = MutableLiveData<Resource<String>>()
    /**
     * Set to true on 401 or 403 instead of posting a message.
     */
    val unauthorized = MutableLiveData<Boolean>()

    abstract fun initialize()

    /**
     * Returns null and posts nothing when throwable is null; otherwise returns Unit after posting
     * exactly one value to one of the three LiveData fields.
     */
    fun handleNetworkError(throwable: Throwable?): Unit? {
        var networkError = NetworkError()

        return throwable?.let {
            // Turn the failure into a NetworkError; on parse failures the default one is kept
            try {
                when (it) {
                    is ConnectException -> {
                        // Connection failures become a NetworkError built from 0 and "0"; other
                        // throwable types that are not HttpException keep the default error.
                        networkError = NetworkError(0, "0")
                    }

                    is HttpException -> {
                        // The body is parsed with only @Expose fields filled. A missing or empty
                        // body makes errorBody null, so reading its fields throws the
                        // NullPointerException caught below.
                        val errorBody = GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation()
                            .create()
                            .fromJson(it.response()?.errorBody()?.string(), NetworkError::class.java)
                        // Combines the HTTP code with the status code and message taken from the
                        // parsed body.
                        networkError = NetworkError(it.code(), errorBody.statusCode, errorBody.message)
                    }
                }
            } catch (e: IOException) {
                Timber.tag("NetworkHelper").e(e.toString(), arrayOf<Any>())
            } catch (e: JsonSyntaxException) {
                Timber.tag("NetworkHelper").e(e.toString(), arrayOf<Any>())
            } catch (e: NullPointerException) {
                Timber.tag("NetworkHelper").e(e.toString(), arrayOf<Any>())
            }

            // postValue may be called from any thread and delivers the value to observers on the
            // main thread.
            when (networkError.status) {
                500 -> {
                    errorResId.postValue(
                        Resource(
                            ResourceStatus.ERROR,
                            R.string.network_internal_error,
                            null
                        )
                    )
                }
                503 -> {
                    errorResId.postValue(
                        Resource(
                            ResourceStatus.ERROR,
                            R.string.network_server_not_available,
                            null
                        )
                    )
                }
                // Reached through the connection-failure branch above.
                0 -> {
                    errorResId.postValue(
                        Resource(
                            ResourceStatus.ERROR,
                            R.string.server_connection_error,
                            null
                        )
                    )
                }
                // An auth failure only raises the flag and shows no error text.
                401, 403 -> {
                    unauthorized.postValue(true)
                }
                -1 -> {
                    errorResId.postValue(
                        Resource(
                            ResourceStatus.ERROR,
                            R.string.network_default_error,
                            null
                        )
                    )
                }
                else -> {
                    // For example, a 404 whose body parsed lands here and shows the parsed message
                    // as-is.
                    errorMessage.postValue(
                        Resource(
                            ResourceStatus.ERROR,
                            networkError.message,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Disposing before super stops any pending repository callbacks from posting into a cleared
     * view model.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
