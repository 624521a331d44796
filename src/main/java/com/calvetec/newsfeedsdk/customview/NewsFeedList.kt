package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.GeoErrorLogger
import app.ads.LastLocationListener
import app.ads.NewsPrefs
import app.crypto.alert.AlertFragment
import app.feed.AdManager
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.FragmentListAdapter
import app.feed.adapter.InterestAdapter2
import app.feed.core.model.UserResponse
import app.feed.core.repository.UserRepository
import app.feed.listeners2.OnCloseListener
import app.feed.ui.AddInterestsClickListener
import app.feed.ui.NavigationItemListener
import app.feed.ui.NewsFeedItemClickListener
import app.feed.ui.NewsFeedPageChangeCallback
import app.feed.ui.NewsFeedRefreshListener
import app.feed.ui.NewsFeedScrollTask
import app.feed.ui.OpenDrawerClickListener
import app.model.Interest
import com.google.android.gms.location.LocationServices
import com.google.android.material.navigation.NavigationView
import master.feed.news.video.R
import kotlin.jvm.internal.Ref

/**
 * The news feed of the home tab: a strip of the user's interests over a pager with one page of
 * cards for each of them (chip and page follow each other), a button that adds interests and a
 * drawer with the feed's interests, languages and font. The user's interests and languages come
 * from the backend each time the feed loads; a change of them, of the font or a pull on a page
 * reloads it.
 */
class NewsFeedList(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), OnCloseListener,
    AppConstants2.InitListener, LifecycleEventObserver {

    /** Asked by a page when it is pulled down. */
    interface RefreshListener {
        fun onRefresh()
    }

    var interestsRecyclerView: RecyclerView? = null
    var viewPager: ViewPager2? = null
    var interestAdapter: InterestAdapter2? = null
    var progressBar: ProgressBar? = null
    var drawerLayout: DrawerLayout? = null

    /** The pages of the pager, one for each interest of the strip. */
    val fragmentList = ArrayList<Fragment>()
    /**
     * Shared with the page-change callback, so it sees the new list each time showInterests
     * replaces element.
     */
    private val interestsRef = Ref.ObjectRef<ArrayList<Interest>>().apply { element = ArrayList() }

    /**
     * The context is either the activity or a wrapper one level around it. Anything else throws
     * ClassCastException.
     */
    private val activity: FragmentActivity
        get() = context as? FragmentActivity ?: (context as ContextWrapper).baseContext as FragmentActivity

    init {
        val root = inflate(context, R.layout.news_feed_list, this)
        interestsRecyclerView = root.findViewById(R.id.rvInterests)
        viewPager = root.findViewById(R.id.vpNewsFeed)
        progressBar = root.findViewById(R.id.pbFeedLoading)
        drawerLayout = root.findViewById(R.id.feedDrawer)
        interestsRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        viewPager?.registerOnPageChangeCallback(NewsFeedPageChangeCallback(this, interestsRef))
        root.findViewById<AppCompatImageView>(R.id.ivAddInterests).setOnClickListener(AddInterestsClickListener(this))
        // The layout must contain feedDrawer, or this throws.
        root.findViewById<AppCompatImageView>(R.id.ivFeedMenu).setOnClickListener(OpenDrawerClickListener(drawerLayout!!))
        root.findViewById<NavigationView>(R.id.feedNavigation)
            .setNavigationItemSelectedListener(NavigationItemListener(this, drawerLayout!!))
        // A later feed replaces this entry under the same key.
        NewsPrefs.feedCache[FEED_KEY] = this
        // Watches the activity for resume, to reload after a change, and for destroy, to drop the
        // cache entry.
        activity.lifecycle.addObserver(this)
        if (AppConstants2.userInitialized) {
            reloadFeed()
            requestGeoPoints()
        } else {
            AppConstants2.listeners.add(this)
        }
    }

    /** The feed SDK has its user: the feed can load. */
    override fun onInit() {
        // The listener is only needed for the first init.
        AppConstants2.listeners.remove(this)
        reloadFeed()
        requestGeoPoints()
    }

    /**
     * Where the user is, for the backend's geo points: the device's last location; without one,
     * the location settings are checked and the network address's place is looked up.
     */
    private fun requestGeoPoints() {
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnSuccessListener(LastLocationListener(activity))
            .addOnFailureListener(GeoErrorLogger)
    }

    /** The user's choices or the font changed. */
    override fun onClose() = reloadFeed()

    /** Back from the add-interests screen with a saved change, the feed reloads. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The flag is cleared before the reload, so one saved change reloads once.
        if (event == Lifecycle.Event.ON_RESUME && AdManager.personalizationUpdated) {
            AdManager.personalizationUpdated = false
            reloadFeed()
        } else if (event == Lifecycle.Event.ON_DESTROY && NewsPrefs.feedCache[FEED_KEY] === this) {
            NewsPrefs.feedCache.remove(FEED_KEY)
        }
    }

    /** Loads the user's interests and languages, then shows their chips and pages. */
    fun reloadFeed() {
        progressBar?.visibility = View.VISIBLE
        UserRepository().getUserResponse(AppConstants.authHeader, object : UserRepository.Callback {
            override fun onSuccess(userDetails: UserResponse) {
                // Empty lists from the backend leave the saved interests and languages as they
                // were.
                userDetails.user?.interests?.takeIf { it.isNotEmpty() }?.let { AppConstants2.adManager.saveInterests(it) }
                userDetails.user?.languages?.takeIf { it.isNotEmpty() }?.let { AppConstants2.adManager.saveSelectedLanguages(it) }
                // Runs even when nothing was saved, so the pages are rebuilt from the saved
                // interests and the progress bar hides.
                showInterests()
            }
        })
    }

    /**
     * One chip and one page for each of the user's interests; the interest shown before stays
     * shown when it is still one of them.
     */
    fun showInterests() {
        progressBar?.visibility = View.GONE
        // Read before the list is replaced. It is null when the old list was empty.
        val shown = interestsRef.element.getOrNull(viewPager?.currentItem ?: 0)?.keyId
        // Copies with isSelected false, so the new strip starts with no chip selected.
        val interests = ArrayList(AppConstants2.interests.map { it.copy(isSelected = false) })
        interestsRef.element = interests
        interestAdapter = InterestAdapter2(interests, NewsFeedItemClickListener(this))
        interestsRecyclerView?.adapter = interestAdapter
        fragmentList.clear()
        interests.forEach { fragmentList.add(AlertFragment.newInstance(it.keyId, NewsFeedRefreshListener(this))) }
        viewPager?.adapter = FragmentListAdapter(activity, fragmentList)
        // An interest that is gone gives -1, which becomes 0, the first page.
        val position = Ref.IntRef().apply { element = interests.indexOfFirst { it.keyId == shown }.coerceAtLeast(0) }
        // Page 0 is where a new adapter already starts, so nothing needs moving.
        if (position.element > 0) {
            viewPager?.setCurrentItem(position.element, false)
            // Posted, so the strip is moved only after this layout pass.
            post(NewsFeedScrollTask(this, position))
        }
    }

    companion object {
        /** The feed's key among the feeds that reload on a change of choices. */
        const val FEED_KEY = "home"
    }
}
