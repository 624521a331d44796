/*
 * Sends the user's chosen interests and languages to the server as one personalization update, and
 * reports the outcome through a listener. The two lists are flattened to id strings and wrapped in
 * a request body. The body is posted with the JWT token read from the shared preferences. The
 * result arrives on the main thread and triggers onSuccess or onFailure.
 */
package app.repository

import android.util.Log
import app.ads.NewsPrefs
import app.network.ApiServiceBuilder
import app.model.Interest
import app.model.Language
import app.model.UpdateUserPersonalizationRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonalizationRepository {
    private var spUtil: NewsPrefs? = NewsPrefs.getInstance()

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(PersonalizationRepository::class.java.simpleName, "handleApiError: $it")
        }
    }

    fun updateUserPersonalization(
        userId: String,
        interestsList: ArrayList<Interest>,
        languageList: ArrayList<Language>,
        updatePersonalizationListener: UpdatePersonalizationListener
    ) {
        // Both lists are sent as comma-separated ids, or null when empty
        var interestString=""
        var languageString=""
        // cnt tracks the position so only the last item skips the trailing comma, so languages
        // with ids "hi" and "ta" give "hi,ta"; languages contribute id while interests contribute
        // keyId.
        var cnt=0
        languageList.forEach {
            if(cnt<languageList.size-1) languageString+=it.id+"," else languageString+=it.id
            cnt++
        }
        cnt=0
        interestsList.forEach {
            if(cnt<interestsList.size-1) interestString+=it.keyId+"," else interestString+=it.keyId
            cnt++
        }
        val body=UpdateUserPersonalizationRequest(if(interestString=="") null else interestString,if(languageString=="") null else languageString)
        // If no service can be built, the method returns without a request and neither callback
        // fires.
        val apiService = ApiServiceBuilder().build() ?: return
        val call = apiService.updateUserPersonalization(spUtil!!.getString("JWT_TOKEN"),userId,body)
        call?.run {
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    if (it != null) updatePersonalizationListener.onSuccess()
                }, { if (it != null) updatePersonalizationListener.onFailure() })
        }
    }

    interface UpdatePersonalizationListener{
        fun onSuccess()
        fun onFailure()
    }
}
