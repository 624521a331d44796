package master.feed.news.video.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ads.NewsPrefs
import app.feed.AdManager
import app.notification.ReviewFlowListener
import app.ui.fragments.BottomNavItemSelectedListener
import app.ui.fragments.ExitCallback
import app.ui.fragments.ExitDialogFragment
import app.ui.fragments.ExploreFragment
import app.ui.fragments.FeedHomeFragment
import app.ui.fragments.FeedPagerAdapter
import app.ui.fragments.NavMenuItemSelectedListener
import app.ui.fragments.OpenDrawerClickListener
import app.ui.fragments.PrivacyPolicyClickListener
import app.ui.fragments.RemoteConfigCompleteListener
import app.ui.fragments.RefreshHomeRunnable
import app.ui.fragments.RestoreTabRunnable
import app.ui.fragments.SelectStartTabRunnable
import app.ui.fragments.TermsClickListener
import app.ui.fragments.VideoFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.pushNotifications.MyFirebaseMessagingService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.play.core.review.ReviewManagerFactory
import master.feed.news.video.R
import master.feed.news.video.databinding.ActivityHomeBinding

/**
 * The home screen: the feed pages in a pager under the bottom navigation, the drawer with the
 * account and app entries, and a banner ad. Back closes the cricket home or the drawer, else
 * opens the exit sheet.
 */
class HomeActivity : AppCompatActivity(), ExitCallback {

    lateinit var binding: ActivityHomeBinding

    /** The pages in bottom-navigation order (home, explore, videos). */
    val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order must match the bottom-navigation menu: onPageSelected uses the page position
        // as the menu index, so the two need the same length.
        fragments.addAll(listOf(FeedHomeFragment(), ExploreFragment(), VideoFragment()))
        binding.viewPager.adapter = FeedPagerAdapter(this, fragments)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
        binding.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavItemSelectedListener(this))
        binding.ivMenu.setOnClickListener(OpenDrawerClickListener(this))
        binding.navigationView.setNavigationItemSelectedListener(NavMenuItemSelectedListener(this))
        binding.tvPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.tvTerms.setOnClickListener(TermsClickListener(this))
        // The sticky notification names its page in "fromSticky"; other notifications in "page".
        binding.viewPager.post(if (intent.hasExtra("fromSticky")) SelectStartTabRunnable(this) else RestoreTabRunnable(this))
        binding.root.post(RefreshHomeRunnable(this))
        checkForNotis()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Bound to the activity, so the listener is removed when the activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, RemoteConfigCompleteListener(remoteConfig))
        // The linked screen is started last, so going back from it lands on a home that is already
        // set up.
        openLinkedScreen()
    }

    /** Opens what the link the app was started with names (the splash hands it on as extras). */
    private fun openLinkedScreen() {
        // Each extra starts its own screen, so a link with several extras opens several screens
        // stacked.
        intent.getStringExtra("post_id")?.let {
            startActivity(Intent(this, NewsFeedPageActivity::class.java).putExtra("post_id", it))
        }
        intent.getStringExtra("matchesMode")?.let {
            startActivity(Intent(this, MatchesActivity::class.java).putExtra("matchesMode", it))
        }
        // The scorecard opens only when all three extras are present.
        if (intent.hasExtra("filename") && intent.hasExtra("matchType") && intent.hasExtra("link")) {
            startActivity(Intent(this, DetailsScoreCardActivity::class.java)
                .putExtra("filename", intent.getStringExtra("filename"))
                .putExtra("matchType", intent.getStringExtra("matchType"))
                .putExtra("link", intent.getStringExtra("link")))
        }
    }

    /** The cricket home, shown in the pages' place for a link or notification's page "SDK://cricketHome". */
    var cricketHome: View? = null

    /** Shows the cricket home; its loader sends the post_source of the intent the app was opened with. */
    fun showCricketHome() {
        // Set before the view is inflated, so the loader finds the launch intent in place.
        NewsPrefs.launchIntent = intent
        val pages = binding.viewPager.parent as ViewGroup
        cricketHome = layoutInflater.inflate(R.layout.item_cricket_home_view, pages, false)
        // Added at the pager's index with its layout params, so the cricket home takes the pager's
        // exact place.
        pages.addView(cricketHome, pages.indexOfChild(binding.viewPager), binding.viewPager.layoutParams)
        binding.viewPager.visibility = View.GONE
    }

    fun loadBannerAd() {
        if (!AdManager.adsEnabled) return
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = getString(R.string.home_banner_ad_unit)
        // Clearing the container first keeps a single banner however often this is called.
        binding.bannerAd.removeAllViews()
        binding.bannerAd.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * A changed language or interest choice reloads the screen, so its pages load with it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == 10021 || requestCode == 10022)) recreate()
    }

    override fun onBackPressed() {
        // Back handles one thing at a time: the cricket home first, then the open drawer, and only
        // then the exit sheet.
        if (cricketHome != null) {
            (binding.viewPager.parent as ViewGroup).removeView(cricketHome)
            cricketHome = null
            binding.viewPager.visibility = View.VISIBLE
        } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val sheet = ExitDialogFragment()
            sheet.exitCallback = this
            sheet.show(supportFragmentManager, "exit")
        }
    }

    override fun onExit() {
        // finishAffinity closes every activity of the task below this one, not only home.
        finishAffinity()
    }

    // Notifications and review
    /** Shows the notifications this install missed, then asks Play for the in-app review. */
    private fun checkForNotis() {
        MyFirebaseMessagingService.replayMissedNotifications(applicationContext)
        val reviewManager = ReviewManagerFactory.create(this)
        // The listener is given the manager because launching the review flow needs the manager
        // that made the request.
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(this, reviewManager))
    }
}
