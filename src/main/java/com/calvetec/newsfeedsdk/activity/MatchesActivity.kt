/*
 * Shows a list of cricket matches for the mode passed in the "matchesMode" intent extra, backed by
 * a shared map of cached card lists keyed by that mode. onCreate sets up the screen, installs an
 * empty list for the mode when none is cached, binds that list to the adapter and fetches from the
 * API only when the list is empty. In live mode the socket manager's callback is also pointed at
 * this screen. loadLiveMatches replaces the cached list and pushes it to the adapter.
 * shareMatchesLink builds a short dynamic link for a match and hands the result to separate
 * success and failure listeners.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.listeners.BackClickListener
import app.feed.listeners.MatchesShareClickListener
import app.feed.listeners.MatchesShareListener
import app.feed.listeners.ScoreCardShareListener
import app.feed.listeners.MatchesLiveScoreListener
import app.feed.listeners.RefreshClickListener
import app.feed.listeners.ShareClickListener
import app.feed.adapter.LiveMatchesAdapter
import app.repository.CricketApi
import app.feed.sdk.databinding.ActivityMatchesBinding
import app.feed.cards.FeedCard
import app.model.CricketScheduleResponse
import app.ads.SocketManager
import app.ads.NewsPrefs
import app.ads.NativeAdLoader
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import java.util.Locale

import master.feed.news.video.R

class MatchesActivity : AppCompatActivity() {
    companion object {
        const val ZERO = 0
    }
    /**
     * Assigned in onCreate; before that it is null, so the optional calls on it do nothing.
     */
    var binding : ActivityMatchesBinding? = null
    var adapter : LiveMatchesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        FeedCard.setFontFamily(binding?.title, R.font.roboto_regular)
        FeedCard.setFontFamily(binding?.noMatches, R.font.roboto_regular)
        // Stays false from creation until onDestroy sets it back to true.
        AppConstants.isMatchesScreenClosed = false
        if(AppConstants2.showAds){
            NativeAdLoader.loadBanner(
                this, AppConstants2.bannerAdId.toString(),
                binding!!.bannerAd
            )
        }
        binding?.backBtn?.setOnClickListener(BackClickListener(this))

        if(intent.getStringExtra("matchesMode") == "live_matches") {
            binding?.headerLayout?.visibility = View.VISIBLE
            try {
                // Only live mode registers this callback; any exception while assigning it is
                // printed and the screen carries on.
                SocketManager.socketClientCallback = MatchesLiveScoreListener(this)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        else{
            binding?.headerLayout?.visibility = View.GONE
        }
        // Makes sure the map holds a list for this mode so the !! below succeeds; an existing
        // non-empty list, for example one filled on an earlier visit, is kept as is.
        if((!AppConstants.cardsMap.containsKey(intent.getStringExtra("matchesMode")) || AppConstants.cardsMap[intent.getStringExtra("matchesMode")]!!.size <= ZERO)) {
            AppConstants.cardsMap[intent.getStringExtra("matchesMode")!!] = arrayListOf()
        }
        // The adapter is given the same list object that is stored in the map.
        adapter  = LiveMatchesAdapter(AppConstants.cardsMap[intent.getStringExtra("matchesMode")]!!, null, intent.getStringExtra(
            "matchesMode").toString(), null, null)
        binding?.recyclerView?.adapter = adapter
        binding?.pbLoading?.visibility = View.GONE
        // A cached non-empty list is shown without fetching; only an empty one triggers a request.
        if(AppConstants.cardsMap[intent.getStringExtra("matchesMode")]?.size?:0 <= 0)
            loadLiveMatches()
        binding?.refresh?.setOnClickListener(RefreshClickListener(this))
        binding?.share?.setOnClickListener(ShareClickListener(this))
        binding?.whatsappShare?.setOnClickListener(MatchesShareClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppConstants.isMatchesScreenClosed = true
    }

    fun loadLiveMatches(){
        binding?.pbLoading?.visibility = View.VISIBLE
        val matchesMode = intent.getStringExtra("matchesMode")!!
        // Live and past matches are shown with their own card type; upcoming ones keep the plain one.
        val matchesType = when (matchesMode) {
            "live_matches" -> AppConstants.FeedCacheKeys.CRICKET_MATCHES_LIVE
            "past_matches" -> AppConstants.FeedCacheKeys.CRICKET_MATCHES_PAST
            else -> AppConstants.FeedCacheKeys.CRICKET_MATCHES
        }
        CricketApi().getCricketSchedule(matchesMode, object : CricketApi.CricketScheduleCallback{
            override fun onSuccess(cricketScheduleResponse: CricketScheduleResponse) {
                // cards fetched for this screen's mode are shown with that mode's card type
                for (card in cricketScheduleResponse.cards) {
                    // Matching uses the lowercased key; in live mode a card typed with the
                    // lowercased CRICKET_MATCHES key becomes the lowercased CRICKET_MATCHES_LIVE
                    // key, and cards of any other type are left untouched.
                    if (card.cardType == AppConstants.FeedCacheKeys.CRICKET_MATCHES.toString().lowercase(Locale.getDefault())) {
                        card.cardType = matchesType.toString().lowercase(Locale.getDefault())
                    }
                }
                // The cast assumes the response holds an ArrayList; the fetched cards replace
                // whatever was cached under this mode, even if the list is empty.
                AppConstants.cardsMap.put(matchesMode, cricketScheduleResponse.cards as ArrayList<FeedCard>)
                // The adapter still holds the list object from onCreate, so the new list has to be
                // handed over explicitly.
                adapter?.updateItems(AppConstants.cardsMap[matchesMode]!!)
                binding?.pbLoading?.visibility = View.GONE
                // The empty-state message follows the fetched result, so a later non-empty fetch
                // hides it again.
                if(cricketScheduleResponse.cards.isEmpty()){
                    binding?.noMatches?.visibility = View.VISIBLE
                }else{
                    binding?.noMatches?.visibility =View.GONE
                }
                // Runs only after a successful fetch, and is skipped when no cached feed is set.
                NewsPrefs.cachedFeed?.onClose()
            }

            // A failed fetch leaves the list unchanged and says so; refresh asks again.
            override fun onFailure(error: Throwable) {
                binding?.pbLoading?.visibility = View.GONE
                AppConstants.showToast(this@MatchesActivity, getString(R.string.error_some_issue_occurred))
            }

        }, 1)
    }

    fun shareMatchesLink(context: Context, matchId: String?, img: String?, logo: String?, shareOnWA: Boolean, postUrl: String) {
        // The matchId argument fills the placeholder in the string resource, and the result is
        // appended after the prefix and a question mark.
        val link = String.format(
            AppConstants2.dynamicLinkPrefix + "?" + context.getString(R.string.dynamic_link_live_matches),
            matchId
        )

        val builder= FirebaseDynamicLinks.getInstance().createDynamicLink()
        builder.setLink(Uri.parse(link))
        builder.setDomainUriPrefix(AppConstants2.dynamicLinkPrefix)

        val apn = context.packageName
        // The package name of the running app is used, so the link targets this app on Android.
        builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder(apn).build())

        builder.setSocialMetaTagParameters(
            DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(AppConstants2.shareTitle!!)
                .setDescription(img!!)
                .setImageUrl(Uri.parse(logo))
                .build()
        )

        // The short link is built asynchronously; the success listener receives it, while the
        // failure listener gets the long link and the WhatsApp flag.
        val dynamicShortLink = builder
            .buildShortDynamicLink()
        dynamicShortLink.addOnSuccessListener(
            MatchesShareListener(
                context,
                this,
                shareOnWA
            )
        )
        dynamicShortLink.addOnFailureListener(
            ScoreCardShareListener(
                shareOnWA,
                link,
                context
            )
        )
    }
}
