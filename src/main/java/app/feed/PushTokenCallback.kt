/*
 * Continues app setup once a push token attempt ends. A success first creates or updates the user
 * through CricketNotifier with the stored id, name, email and photo. Either outcome then requests
 * the user's interests, caching each one by key through a listener, records post impressions, and
 * calls onPushTokenReady on the supplied sdk last.
 */
package app.feed

import android.util.Log
import app.model.InterestResponseModel
import app.repository.CricketNotifier
import app.repository.ImpressionTracker
import app.repository.InterestsRepository

class PushTokenCallback(
    private val sdk: AppConstants2,
    
) : AppConstants2.ResultCallback {
    override fun onSuccess(token: String) {
        CricketNotifier().createOrUpdateUser(
            AppConstants2.userId, AppConstants2.userName,
            AppConstants2.userEmail, AppConstants2.userPhoto
        )
        InterestsRepository().getInterests(
            AppConstants2.userId, object : InterestsRepository.InterestResponseListener {
                override fun onSuccess(interestResponseModel: InterestResponseModel) {
                    for (interestModel in interestResponseModel.interestList) {
                        // A repeated keyId overwrites the earlier model, and a null keyId throws.
                        AppConstants.interestsByKey[interestModel.keyId!!] = interestModel
                    }
                }
            }
        )
        // Requires AppConstants2.appContext to be set before the token callback fires, or this throws.
        ImpressionTracker().addPostImpressions(AppConstants2.appContext!!, AppConstants2.userId)
        sdk.onPushTokenReady()
    }

    override fun onFailure() {
        // On failure only the CricketNotifier user update is skipped; the remaining steps match
        // onSuccess.
        Log.e("AppConstants2", "Failed to generate Firebase Push Token")
        InterestsRepository().getInterests(
            AppConstants2.userId, object : InterestsRepository.InterestResponseListener {
                override fun onSuccess(interestResponseModel: InterestResponseModel) {
                    for (interestModel in interestResponseModel.interestList) {
                        AppConstants.interestsByKey[interestModel.keyId!!] = interestModel
                    }
                }
            }
        )
        // Same precondition as onSuccess: AppConstants2.appContext must be set.
        ImpressionTracker().addPostImpressions(AppConstants2.appContext!!, AppConstants2.userId)
        sdk.onPushTokenReady()
    }
}
