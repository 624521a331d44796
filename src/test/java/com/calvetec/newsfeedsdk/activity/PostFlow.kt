package com.calvetec.newsfeedsdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.cards.FeedCard
import app.network.ApiService
import app.network.ApiServiceBuilder
import com.squareup.picasso.PicassoProvider
import master.feed.news.video.ui.onboarding.OnboardingFlow
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The post screens as the app opens them, against the stand-in backend: the app starts, its feed
 * SDK registers the user, then a screen opens with the extras its callers put.
 */
abstract class PostFlow : OnboardingFlow() {

    /** As on a phone, where the system starts the providers of the app's manifest. */
    @Before
    fun startPicasso() {
        // Picasso's content provider is created here, as the system does at app start, before any
        // screen loads images.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Each test waits for registration to yield both a userId and a non-empty JWT, since every
     * backend call below sends that token.
     */
    @Before
    fun signIn() = waitFor("the feed SDK's user") { AppConstants2.userId != null && !NewsPrefs.getInstance()!!.getString("JWT_TOKEN").isNullOrEmpty() }

    /** The post pages keep their posts and the feed's cards in statics. */
    @After
    fun forgetPosts() {
        // The statics are cleared after each test so that one test's cards cannot satisfy another
        // test's waits.
        AppConstants.feedList = ArrayList()
        AppConstants.cardsMap.clear()
        AppConstants.sections.clear()
        AppConstants2.refreshFlags.clear()
    }

    /**
     * Each access builds a new service.
     */
    val api: ApiService get() = ApiServiceBuilder().build()!!
    /**
     * This throws if the JWT is missing; signIn makes sure it is set.
     */
    val token: String get() = NewsPrefs.instance!!.getString("JWT_TOKEN")!!

    /** The backend's post as this user sees it. */
    fun post(id: String) = api.getPostDetails(token, id, null).blockingGet().post!!

    /** The extras a feed card puts when it opens a post (FeedPostAdapter, the feed's listeners). */
    fun <T : Activity> feedIntent(cls: Class<T>, postId: String, position: Int = 0, interest: String? = null): Intent =
        Intent(RuntimeEnvironment.getApplication(), cls)
            .putExtra("position", position)
            .putExtra("from_app", true)
            .putExtra("post_id", postId)
            .putExtra("feed_type", "feed")
            .putExtra("post_source", "feed")
            .putExtra("language", "en")
            .putExtra("screenType", "feed")
            .putExtra("interest", interest)

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Binds a feed card of cardLayout to card inside a screen of the app and taps the part of its
     * list's first row that row gives; returns the screen.
     */
    fun tapCardRow(cardLayout: Int, card: FeedCard, row: (RecyclerView.ViewHolder) -> View): Activity {
        val host = open(WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java))
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(host), cardLayout, null, false)
        // setVariable returns false, with no error, if the layout has no variable of that id.
        binding.setVariable(3, card)
        binding.executePendingBindings()
        val list = binding.root as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1000)
        // Idling runs the updates the binding posted, so the first row exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        row(list.findViewHolderForAdapterPosition(0)!!).performClick()
        return host
    }

    /** The backend's post routes (stubs/server), read through the system class loader. */
    fun postRoutes(): Any {
        // The first call throws NoSuchElementException if no module has the simple name
        // PostRoutes.
        val server = ClassLoader.getSystemClassLoader().loadClass("stub.server.StubServer").getMethod("shared").invoke(null)
        val modules = server.javaClass.getDeclaredField("modules").apply { isAccessible = true }.get(server) as List<*>
        return modules.first { it!!.javaClass.simpleName == "PostRoutes" }!!
    }

    /**
     * name picks the getter on PostRoutes, so "ReportedPosts" calls getReportedPosts.
     */
    @Suppress("UNCHECKED_CAST")
    fun serverList(name: String): List<String> = postRoutes().javaClass.getMethod("get$name").invoke(postRoutes()) as List<String>
}
