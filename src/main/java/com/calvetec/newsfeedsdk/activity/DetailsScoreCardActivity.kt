/*
 * Shows a match's details in two swipeable tabs, commentary and scorecard, and keeps them updated
 * from a socket feed while the match is live. onCreate binds the layout and builds both fragments
 * from the launching intent's extras through setupTabs. It then wires the header buttons and
 * registers a socket callback that pushes each score message to the fragments' views on the UI
 * thread. The activity can also build short share links for a match. When it is the last screen in
 * its task, back navigation opens the main activity instead of leaving the app.
 */
package com.calvetec.newsfeedsdk.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.RankingPagerAdapter
import com.calvetec.newsfeedsdk.databinding.ActivityDetailsScoreCardBinding
import app.crypto.alert.CommentaryFragment
import app.crypto.alert.ScoreCardFragment
import app.feed.listeners.BackClickListener2
import app.feed.listeners.ScoreCardActionListener
import app.feed.listeners.ScoreCardShareListener
import app.feed.listeners.ScoreCardShareClickListener2
import app.feed.listeners.ScoreCardShareSuccessListener
import app.feed.listeners.ScoreCardTabConfigurator
import app.feed.listeners.ScoreCardShareClickListener
import app.feed.cards.FeedCard
import app.feed.ui.ScoreCardUpdater
import app.feed.ui.ScoreUpdateTask
import app.ads.NativeAdLoader
import app.ads.NewsPrefs
import app.ads.SocketManager
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import master.feed.news.video.R
import app.common.json.JsonMap

class DetailsScoreCardActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE=0
    }

    /**
     * Null until onCreate inflates it; the many !! accesses assume onCreate has already run.
     */
    var binding: ActivityDetailsScoreCardBinding? = null
    /**
     * setupTabs replaces this list, putting commentary at index 0 and scorecard at index 1. That
     * order matches tabList and the page index used for the scorecard landing page. The socket
     * callback ignores updates while the list is empty.
     */
    var fragments = ArrayList<Fragment>()
    var commentaryFragment: CommentaryFragment?=null
    var scorecardFragment: ScoreCardFragment?=null

    /**
     * When nothing sits below this screen in the task, plain back would leave the app. Instead,
     * the main activity named in AppConstants2 is started with cricket-related extras, its intent
     * is stored in NewsPrefs.launchIntent, and this screen finishes. Any failure, such as
     * Class.forName not finding the configured class name, falls back to the default back
     * handling.
     */
    override fun onBackPressed() {
        try {
            if (isTaskRoot) {
                val intent = Intent(this, Class.forName(AppConstants2.mainActivityClassName))
                intent.putExtra("fromLiveMatch",true)
                intent.putExtra("interests","cricket")
                intent.putExtra("short_video","false")
                NewsPrefs.launchIntent = intent
                this.startActivity(intent)
                finish()
            } else
                super.onBackPressed()
        } catch (e: Exception) {
            super.onBackPressed()
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsScoreCardBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // setupTabs dereferences binding with !!, so it must run after inflation and
        // setContentView.
        setupTabs()
        FeedCard.setFontFamily(binding?.title, R.font.roboto_regular)
        if (AppConstants2.showAds) {
            NativeAdLoader.loadBanner(this, AppConstants2.bannerAdId.toString(), binding!!.bannerAd)
        }

        binding?.share?.setOnClickListener(ScoreCardShareClickListener2(this))
        // Connects only when not already connected, so reopening the screen does not start a
        // second connection. The callback is registered either way.
        if (!SocketManager.isConnected())
            SocketManager.connect()
        SocketManager.setCallback(object : SocketManager.Callback {
            override fun onScoreUpdate(liveScoreData: String) {
                // intent here is the activity's launching intent. Score pushes are applied only to
                // matches opened as "live_matches"; other match types keep the data they loaded.
                if (intent.getStringExtra("matchType") == "live_matches") {
                    if (fragments.isNotEmpty()) {
                        // A fragment's view is null until it has been created, so updates that
                        // arrive before a tab is shown are skipped for that tab. runOnUiThread
                        // runs the task at once when already on the main thread and posts it
                        // otherwise. A view context that is not an Activity throws
                        // ClassCastException, which is caught and logged.
                        commentaryFragment?.let { fragment ->
                            fragment.commentaryView?.let { view ->
                                try {
                                    (view.context as Activity).runOnUiThread(
                                        ScoreUpdateTask(
                                            liveScoreData,
                                            view
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Follows the same path as the commentary update, applying
                        // ScoreCardUpdater to the scorecard view. Each fragment is handled
                        // separately, so a missing view in one tab does not block the other.
                        scorecardFragment?.let { fragment ->
                            fragment.scoreCardView?.let { view ->
                                try {
                                    (view.context as Activity).runOnUiThread(
                                        ScoreCardUpdater(
                                            liveScoreData,
                                            view
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }

            override fun onObjectUpdate(liveScoreObject: JsonMap) {
            }

        })
    }

    fun setupTabs() {
        val tabList = arrayListOf("Commentary", "Scorecard")
        fragments = arrayListOf()
        // An absent extra becomes the literal string "null" through toString, so the fragments
        // always receive non-null arguments.
        val mParam1 =
            getIntent().getStringExtra("filename").toString()
        val mParam2 =
            getIntent().getStringExtra("matchType").toString()
        val postSource =
            getIntent().getStringExtra("post_source").toString()

        commentaryFragment = CommentaryFragment.newInstance(
            mParam1,
            mParam2,
            postSource
        )

        val mParam3 =
            getIntent().getStringExtra("filename").toString()
        val mParam4 =
            getIntent().getStringExtra("matchType").toString()
        val postSource3 =
            getIntent().getStringExtra("post_source").toString()

        scorecardFragment = ScoreCardFragment.newInstance(
            mParam3,
            mParam4,
            postSource3,
        )

        fragments.add(commentaryFragment!!)
        fragments.add(scorecardFragment!!)

        val adapter = RankingPagerAdapter(this, fragments)
        binding!!.vpCommentary.adapter = adapter
        // Attaching the mediator links the tab strip to the pager, so selecting a tab and swiping
        // stay in sync. The configurator receives the two titles in the same order as the
        // fragments list.
        TabLayoutMediator(
            binding!!.tabLayout,
            binding!!.vpCommentary,
            ScoreCardTabConfigurator(tabList, this)
        ).attach()
        binding?.backBtn?.setOnClickListener(BackClickListener2(this))
        binding!!.refresh.setOnClickListener(ScoreCardActionListener(this))
        binding!!.whatsappShare.setOnClickListener(ScoreCardShareClickListener(this))
        // When the caller asks for it, the screen opens directly on the scorecard tab (index 1)
        // without a page animation. Any other value leaves the commentary tab selected.
        if (intent.hasExtra("landing_page") && intent.getStringExtra(
                "landing_page"
            ) == "scorecard"
        ) {
            binding!!.vpCommentary.setCurrentItem(1, false)
        }
    }

    /**
     * Builds the long link from the dynamic link prefix plus a format string resource filled with
     * matchId and matchType. Firebase Dynamic Links then shortens it asynchronously, using the
     * app's package as the Android target and the title, description and image as social preview
     * tags.
     */
    fun shareMatchLink(
        context: Context,
        matchId: String?,
        matchType: String?,
        source: String?,
        image: String?,
        isL: Boolean,
        postUrl: String
    ) {
        try {
            val shareMessage: String = String.format(
                "${AppConstants2.dynamicLinkPrefix}?${context.getString(R.string.dynamic_link_match_details)}",
                matchId,
                matchType
            )
            val shortLinkTask = Firebase.dynamicLinks.shortLinkAsync {
                link = Uri.parse(shareMessage)
                domainUriPrefix = AppConstants2.dynamicLinkPrefix
                androidParameters(context.packageName) {
                }
                socialMetaTagParameters {
                    title = AppConstants2.shareTitle!!
                    description = source!!
                    imageUrl = Uri.parse(image)
                }
            }

            // On success the short link goes to ScoreCardShareSuccessListener together with isL.
            // On failure ScoreCardShareListener receives the unshortened shareMessage along with
            // isL and the context.
            shortLinkTask
                .addOnSuccessListener(ScoreCardShareSuccessListener(context, this, isL))
                .addOnFailureListener(
                    ScoreCardShareListener(
                        isL,
                        shareMessage,
                        context
                    )
                )
        } catch (e: Exception) {
            // A null shareTitle or source makes its !! throw before the task starts. The exception
            // is only logged, and neither listener runs.
            e.printStackTrace()
        }
    }
}
