/*
 * Inflates an explore feed layout once the SDK user is ready, then fetches user details and the
 * interest catalogue in two independent requests. Each success stores its result on this view and
 * calls loadExploreData, which does nothing until both are present. Once both are in, it records
 * interests by key, picks one interest to explore, builds a comma-separated language filter and
 * passes all of it to ExploreManager with an ExploreFeedCallback for this view. onClose clears the
 * cards and repeats the start-up path, and regaining window focus reapplies cached explore cards
 * when the shared refresh flag is set.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AudioPlaybackHub
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.LiveMatchesAdapter
import app.feed.listeners2.OnCloseListener
import app.feed.ui.ExploreFeedCallback
import app.model.Interest
import app.model.InterestResponseModel
import app.feed.core.model.UserResponse
import app.feed.cards.FeedCard
import app.repository.ExploreManager
import app.repository.InterestsRepository
import app.feed.core.repository.UserRepository
import java.util.Locale
import master.feed.news.video.R

class ExploreFeed(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), OnCloseListener {

    var recyclerView: RecyclerView? = null
    var exploreAdapter: LiveMatchesAdapter? = null
    var userResponse: UserResponse? = null
    var interestResponse: InterestResponseModel? = null
    lateinit var progressBar: ProgressBar
    /**
     * Interests keyed by keyId, filled from the catalogue in loadExploreData and used to find the
     * ones the user does not have.
     */
    var interestsMap = HashMap<String, Interest>()
    /**
     * Comma-separated lowercase language ids sent as the filter; it is null rather than empty when
     * there are no languages.
     */
    var interestIds: String? = ""
    var cards = arrayListOf<FeedCard>()

    init {
        interestsMap = HashMap()
        interestIds = ""
        cards = ArrayList()

        initialize()
    }

    private fun setFonts(rootView: View?) {
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.podcastBottomTitle), R.font.roboto_regular)
        FeedCard.setFontFamily(rootView?.findViewById<TextView>(R.id.podcastBottomPublisherName), R.font.roboto_regular)
    }

    fun initialize() {
        // If the SDK user is already initialized, content loads now; otherwise a listener is
        // queued, so a feed created before setup starts loading only when the init listeners fire.
        if (AppConstants2.userInitialized) {
            loadContent()
        } else {
            // When the user is not ready yet, loading waits for the SDK's init listeners.
            AppConstants2.listeners.add(object :
                AppConstants2.InitListener {
                override fun onInit() {
                    loadContent()
                }
            })
        }
    }

    /**
     * Resets the card list and runs the start-up path again, which inflates the layout and sends
     * both requests anew.
     */
    override fun onClose() {
        cards = arrayListOf<FeedCard>()
        initialize()
    }

    fun loadContent() {
        val rootView = inflate(context, R.layout.explore_feed, this)
        setFonts(rootView)
        // The view is registered under the key "explore", the same key used for refreshFlags and
        // cardsMap below.
        NewsPrefs.feedCache["explore"] = this
        // The inflated root is attached to the shared audio player under that same key.
        AudioPlaybackHub.player.attach(rootView, "explore")
        recyclerView = rootView.findViewById(R.id.rvExplore)
        progressBar = rootView.findViewById(R.id.pbLoading)

        // The two requests are not ordered; whichever success arrives second finds both fields set
        // and triggers the explore call.
        UserRepository().getUserResponse(AppConstants2.appKey, object: UserRepository.Callback {
            override fun onSuccess(userDetails: UserResponse) {
                userResponse = userDetails
                loadExploreData(this@ExploreFeed)
            }
        })

        InterestsRepository().getInterests(AppConstants2.appKey, object: InterestsRepository.InterestResponseListener {
            override fun onSuccess(interestResponseModel: InterestResponseModel) {
                interestResponse = interestResponseModel
                loadExploreData(this@ExploreFeed)
            }
        })
    }

    companion object {
        const val initialValue = 0

        // Called after each response; only proceeds once both user details and interests are present.
        fun loadExploreData(exploreFeed: ExploreFeed) {
            if (exploreFeed.userResponse != null){
                if (exploreFeed.interestResponse != null) {
                    // Every catalogue interest is recorded in this view's map and in the shared
                    // AppConstants.interestsByKey, replacing any earlier entry with the same
                    // keyId.
                    for (interest in exploreFeed.interestResponse!!.interestList!!) {
                        exploreFeed.interestsMap[interest.keyId!!] = interest
                        AppConstants.interestsByKey[interest.keyId!!] = interest
                    }

                    val interests = exploreFeed.userResponse?.user?.interests
                    var exploreInterests : ArrayList<Interest> = ArrayList()
                    // With no user interests, every catalogue interest is a candidate; otherwise
                    // only those whose keyId the user does not already have, e.g. catalogue a, b,
                    // c with user interest b leaves a and c.
                    if (interests.isNullOrEmpty()) {
                        exploreInterests = (exploreFeed.interestResponse?.interestList as ArrayList<Interest>?)!!
                    } else {
                        for (interest in exploreFeed.interestsMap.values) {
                            if (!(exploreFeed.userResponse?.user?.interests!!.any { it.keyId == interest.keyId })) {
                                exploreInterests.add(interest)
                            }
                        }
                    }
                    exploreFeed.interestIds = ""
                    // Joins language ids lowercased with the default locale, putting a comma after
                    // all but the last: ids EN and HI give "en,hi", a single EN gives "en", and no
                    // languages give an empty string that is then replaced by null.
                    for ((i, lang) in AppConstants2.languages.withIndex()) {
                        if (i < AppConstants2.languages.size - 1) {
                            exploreFeed.interestIds += "${lang.id.lowercase(Locale.getDefault())},"
                        } else {
                            exploreFeed.interestIds += lang.id.lowercase(Locale.getDefault())
                        }
                    }
                    if(exploreFeed.interestIds == ""){
                        exploreFeed.interestIds = null
                    }
                    AppConstants.interestFilter = exploreFeed.interestIds
                    // The explored interest is fixed to "cricket" for the CricHouse flavor;
                    // otherwise it is a random candidate, and only when no candidate remains is
                    // the keyId of the user's interest at index 1 used.
                    AppConstants.exploreInterest = if (AppConstants2.appFlavor == "CricHouse") "cricket" else (if (exploreInterests.isNullOrEmpty()) exploreFeed.userResponse?.user?.interests?.get(1)?.keyId else exploreInterests.random().keyId.toString())!!
                    // The country code falls back to "in" when none is set, and the result goes to
                    // an ExploreFeedCallback built on this view.
                    ExploreManager().explore(
                        AppConstants2.appKey,
                        exploreFeed.interestIds,
                        AppConstants2.countryCode ?: "in",
                        AppConstants.exploreInterest,
                        ExploreFeedCallback(exploreFeed)
                    )
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // On regaining focus, a set refresh flag is cleared before updating, so each raise of the
        // flag causes one adapter update from the cached explore cards; nothing is updated while
        // exploreAdapter or the cache entry is null.
        if (hasWindowFocus) {
            if (AppConstants2.refreshFlags["explore"] == true) {
                AppConstants2.refreshFlags["explore"] = false
                AppConstants.cardsMap["explore"]?.let { exploreAdapter?.updateItems(it) }
            }
        }
    }
}
