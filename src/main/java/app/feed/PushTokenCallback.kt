package app.feed

import android.util.Log
import app.model.InterestResponseModel
import app.repository.CricketNotifier
import app.repository.ImpressionTracker
import app.repository.InterestsRepository

class PushTokenCallback(
    private val sdk: FeedSdk,
    
) : FeedSdk.ResultCallback {
    /**
     * Both outcomes load interests, record post impressions and call onPushTokenReady, so setup
     * continues even without a push token. Only success also creates or updates the cricket
     * notification user.
     */
    override fun onSuccess(token: String) {
        CricketNotifier().createOrUpdateUser(
            FeedSdk.userId, FeedSdk.userName,
            FeedSdk.userEmail, FeedSdk.userPhoto
        )
        InterestsRepository().getInterests(
            FeedSdk.userId, object : InterestsRepository.InterestResponseListener {
                override fun onSuccess(interestResponseModel: InterestResponseModel) {
                    for (interestModel in interestResponseModel.interestList) {
                        // Entries are keyed by keyId and a later duplicate key overwrites the
                        // earlier one. A null keyId throws here.
                        AppConstants.interestMap[interestModel.keyId!!] = interestModel
                    }
                }
            }
        )
        // Requires FeedSdk.appContext to be set before the token callback fires, or this throws.
        ImpressionTracker().addPostImpressions(FeedSdk.appContext!!, FeedSdk.userId)
        sdk.onPushTokenReady()
    }

    override fun onFailure() {
        Log.e("FeedSdk", "Failed to generate Firebase Push Token")
        InterestsRepository().getInterests(
            FeedSdk.userId, object : InterestsRepository.InterestResponseListener {
                override fun onSuccess(interestResponseModel: InterestResponseModel) {
                    for (interestModel in interestResponseModel.interestList) {
                        AppConstants.interestMap[interestModel.keyId!!] = interestModel
                    }
                }
            }
        )
        ImpressionTracker().addPostImpressions(FeedSdk.appContext!!, FeedSdk.userId)
        sdk.onPushTokenReady()
    }
}
