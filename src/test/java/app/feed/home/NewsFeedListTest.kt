/*
 * Robolectric tests of the home news feed: each test reaches the home screen, opens the
 * NewsFeedList and checks its interest chips, its pager of AlertFragment pages and their card
 * lists against what the test backend serves. Loads and image fetches finish asynchronously, so
 * tests poll with waitFor and idleFor before asserting, and call layOut so a RecyclerView has
 * holders to click or read. titles reduces a page's cards to story titles so that suggestion cards
 * do not shift the expected order. Some tests change shared state, such as the JWT in NewsPrefs or
 * the user's interests on the backend, before driving a reload.
 */
package app.feed.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.NewsPrefs
import app.crypto.alert.AlertFragment
import master.feed.news.video.Backend
import app.feed.AppConstants2
import app.feed.adapter.FeedAdapter
import app.feed.cards.FeedCard
import app.feed.databinding.InterestsCardBinding
import app.feed.databinding.ItemFeedBigBinding
import app.feed.databinding.ItemLanguageCardBinding
import app.model.UpdateUserPersonalizationRequest
import app.network.ApiServiceBuilder
import com.calvetec.newsfeedsdk.activity.AddInterestsActivity
import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.calvetec.newsfeedsdk.customview.NewsFeedList
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs on the JVM with Android shadows, so views measure and lay out only when a test asks, and
 * started activities are recorded rather than launched.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedListTest : FeedFlow() {

    /**
     * Cards of type interests or languages are dropped, and then each card gives its first item's
     * title; mapNotNull skips cards with no items or no title, so indexes count titled stories
     * only.
     */
    private fun titles(cards: List<FeedCard>) = cards.filter { it.cardType != "interests" && it.cardType != "languages" }
        .mapNotNull { it.items.firstOrNull()?.content?.title }

    /**
     * findViewHolderForAdapterPosition returns null until the strip is laid out and the row is
     * bound, so the strip is laid out first; a position that is not bound fails the test at the
     * !!.
     */
    private fun chip(feed: NewsFeedList, position: Int): View {
        layOut(feed.interestsRecyclerView!!)
        return feed.interestsRecyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Measures the list exactly 1080 by 12000 and lays it out at that size; under Robolectric a
     * list is otherwise never laid out, so the LinearLayoutManager binds no holders.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 12000)
    }

    /**
     * Callers cast the binding to the layout they expect, such as ItemFeedBigBinding, so a card of
     * another layout ends the test with a ClassCastException.
     */
    private fun card(list: RecyclerView, position: Int) = (list.findViewHolderForAdapterPosition(position) as FeedAdapter.CardHolder).binding

    /**
     * The signed-up user follows three interests, so three chips and three pages; the first page
     * also carries a suggestion card.
     */
    @Test
    fun homeFeedShowsTheUsersInterestsAndTheirStoriesFromTheBackend() {
        val feed = openNewsFeed(signUpToHome())
        assertEquals(listOf("India", "Cricket", "Sports"), feed.interestAdapter!!.interests.map { it.label })
        assertEquals(3, feed.fragmentList.size)
        val cards = page(feed, 0).adapter!!.cards
        assertEquals("Monsoon reaches the Kerala coast a week early", titles(cards).first())
        assertEquals("Daily Ledger", cards.first().items[0].publisherName)
        // The first page suggests the interests the user does not follow.
        val suggested = cards.single { it.cardType == "interests" }.items.map { it.id }
        // List equality is element by element, so the backend's order of the six unfollowed
        // interests is part of the check.
        assertEquals(listOf("world", "entertainment", "business", "technology", "health", "crypto"), suggested)
    }

    /** A tap on a card opens its post's page, which shows the post; "previous" there opens the card before. */
    @Test
    fun tappingACardOpensItsPost() {
        val home = signUpToHome()
        val list = pageList(openNewsFeed(home), 0)!!
        // Lets the first page's load run so that its cards are in the adapter before layout binds
        // them.
        idleFor(100)
        layOut(list)
        // Position 1 is the second card, so the post before it is the first story, which the
        // previous button is expected to open.
        card(list, 1).root.performClick()
        // nextStartedActivity takes the recorded intent off the queue; the test builds the post
        // activity itself from that intent.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(NewsFeedPageActivity::class.java.name, intent.component!!.className)
        val post = Robolectric.buildActivity(NewsFeedPageActivity::class.java, intent).setup().get()
        // The caption fills only once the post's own load returns, so the loop idles 50 ms per
        // round until it is non-empty.
        waitFor("the post") { idleFor(50); post.binding!!.captionText.text.isNotEmpty() }
        assertEquals("Metro line opens between two city centres", post.binding!!.captionText.text.toString())

        post.binding!!.previousPost.performClick()
        // The intent comes from the post activity, since its previous button started it, not home.
        val previous = Robolectric.buildActivity(NewsFeedPageActivity::class.java, shadowOf(post).nextStartedActivity).setup().get()
        waitFor("the post before") { idleFor(50); previous.binding!!.captionText.text.isNotEmpty() }
        assertEquals("Monsoon reaches the Kerala coast a week early", previous.binding!!.captionText.text.toString())
    }

    /** A publisher's logo shows; one that cannot be had (Pixel Post's is missing on the backend) gives way to its initial. */
    @Test
    fun publisherLogoThatFailsShowsTheInitial() {
        val feed = openNewsFeed(returningUserHome())
        val list = pageList(feed, 0)!!
        idleFor(100)
        layOut(list)
        // indexOfFirst gives -1 when no card's first item has the publisher id pixel-post, and the
        // lookup at -1 then fails.
        val card = card(list, page(feed, 0).adapter!!.cards.indexOfFirst { it.items.firstOrNull()?.publisherId == "pixel-post" }) as ItemFeedBigBinding
        val initial = card.root.findViewById<TextView>(R.id.tvPublisherImage)
        // The initial becomes visible only after the logo load fails, which happens off the main
        // flow, so the test polls.
        waitFor("the initial") { idleFor(50); initial.visibility == View.VISIBLE }
        assertEquals("P", initial.text.toString())
        assertEquals(View.GONE, card.avatarImage.visibility)
        // Daily Ledger's logo is there.
        layOut(list)
        val first = card(list, 0) as ItemFeedBigBinding
        // A drawable appears once the logo loads; the initial's view must then stay hidden.
        waitFor("a logo") { idleFor(50); first.avatarImage.drawable != null }
        assertEquals(View.GONE, first.root.findViewById<TextView>(R.id.tvPublisherImage).visibility)
    }

    @Test
    fun chipsAndPagesFollowEachOther() {
        val feed = openNewsFeed(signUpToHome())
        // Position 2 is the third chip, Sports in the labels the first test checks.
        chip(feed, 2).performClick()
        // The elvis binds before the comparison, so a page with no list or adapter yet counts as
        // zero items and the loop keeps waiting.
        waitFor("the sports page") { idleFor(50); pageList(feed, 2)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(2, feed.viewPager!!.currentItem)
        // Only the tapped chip is flagged selected, one flag per chip in chip order.
        assertEquals(listOf(false, false, true), feed.interestAdapter!!.interests.map { it.isSelected })
        assertEquals("Sprinter sets national 100m record", titles(page(feed, 2).adapter!!.cards).first())

        // Setting the pager directly, with no chip tap, must move the selection to the chip at
        // that index.
        feed.viewPager!!.currentItem = 1
        idleFor(100)
        assertEquals(listOf(false, true, false), feed.interestAdapter!!.interests.map { it.isSelected })
    }

    /** The posts the backend heard the user was shown. */
    private fun recordedImpressions(): List<String> = Backend.impressionsOf(NewsPrefs.instance!!.getString("USER_ID"))

    @Test
    fun theCricketChipRecordsAnImpressionOfTheFirstCricketPost() {
        val feed = openNewsFeed(signUpToHome())
        // Position 1 is the Cricket chip.
        chip(feed, 1).performClick()
        // The cricket page loads after the chip asks, so the chip tries again five seconds later.
        waitFor("the impression") { idleFor(200); recordedImpressions().isNotEmpty() }
        // Exactly one impression, for the first cricket post; a repeat or another post would make
        // the list differ.
        assertEquals(listOf("cricket-en-1"), recordedImpressions())
    }

    @Test
    fun scrollingLoadsTheNextPageWithAnAdAfterEveryFiveCards() {
        val feed = openNewsFeed(signUpToHome())
        val list = pageList(feed, 0)!!
        layOut(list)
        // Scrolling to the last item lets the FeedPaginationListener that AlertFragment adds ask
        // for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The test reads pageIndex reaching 2 as the sign that the second page has been added.
        waitFor("the second page") { idleFor(50); page(feed, 0).pageIndex == 2 }
        val cards = page(feed, 0).adapter!!.cards
        // All seven English India stories, newest first, each once.
        assertEquals(7, titles(cards).size)
        assertEquals("Record turnout in municipal elections", titles(cards).last())
        // Index 5 means the first five cards, 0 to 4, come before the first ad.
        assertEquals(5, cards.indexOfFirst { it.cardType == "ad" })
        // One ad per six cards with integer division: 13 cards must hold 2 ads and 18 cards 3.
        assertEquals(cards.size / 6, cards.count { it.cardType == "ad" })
    }

    @Test
    fun feedAdCardShowsANativeAdThroughTheAdsStandIn() {
        val feed = openNewsFeed(signUpToHome())
        val list = pageList(feed, 0)!!
        layOut(list)
        // The ad is found by card type, so the check does not depend on its position.
        val ad = card(list, page(feed, 0).adapter!!.cards.indexOfFirst { it.cardType == "ad" }).root
        // The ad's body view exists only once the ad view has been inflated into the card, so
        // findViewById returns null until then.
        waitFor("the ad") { idleFor(50); ad.findViewById<TextView>(R.id.ad_body_text) != null }
        assertEquals("House ad for feed-native", ad.findViewById<TextView>(R.id.ad_body_text).text.toString())
    }

    @Test
    fun pullingAPageDownReloadsTheUsersChoicesFromTheBackend() {
        val feed = openNewsFeed(signUpToHome())
        // The user's interests change elsewhere (another device).
        ApiServiceBuilder().build()!!.updateUserPersonalization(
            NewsPrefs.instance!!.getString("JWT_TOKEN"), AppConstants2.userId!!,
            UpdateUserPersonalizationRequest("india,business,health,technology", null)
        ).blockingGet()
        // Marking the layout as refreshing, as a real pull does, lets the last assertion see the
        // reload clear it.
        val swipe = page(feed, 0).swipeRefresh!!
        swipe.isRefreshing = true
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection fetches it to fire onRefresh as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The page's listener forwards to the refreshListener that newInstance gave it, the feed's
        // own, so the whole feed reloads and now builds four pages.
        waitFor("the reloaded feed") { idleFor(50); feed.fragmentList.size == 4 && pageList(feed, 0)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(listOf("India", "Business", "Health", "Technology"), feed.interestAdapter!!.interests.map { it.label })
        // The reload must leave the first page's spinner stopped.
        assertFalse(page(feed, 0).swipeRefresh!!.isRefreshing)
    }

    /** A page the system made again (the screen turned) still reloads when pulled down. */
    @Test
    fun aRecreatedPageStillReloadsWhenPulled() {
        // openNewsFeed is called for its side effect of putting the home screen up, which
        // homeController then holds.
        openNewsFeed(signUpToHome())
        // Recreation rebuilds each AlertFragment through its no-argument constructor, so its
        // refreshListener is the default one that calls the page's own refresh.
        val home = homeController!!.recreate().get()
        var page: AlertFragment? = null
        waitFor("the restored page's cards") {
            idleFor(50)
            // Takes the first restored page that already shows cards; pages that have not loaded
            // yet are passed over.
            page = home.supportFragmentManager.fragments.filterIsInstance<AlertFragment>().firstOrNull { it.adapter?.itemCount ?: 0 > 0 }
            page != null
        }
        val swipe = page!!.swipeRefresh!!
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The test passes once the spinner stops, which shows that the restored page's listener
        // ran a load.
        waitFor("the reload") { idleFor(50); !swipe.isRefreshing }
    }

    @Test
    fun aPageThatCannotReloadKeepsItsCards() {
        val feed = openNewsFeed(signUpToHome())
        val shown = page(feed, 0).adapter!!.itemCount
        // A token the backend does not accept makes the next load fail.
        NewsPrefs.instance!!.putString("JWT_TOKEN", "revoked")
        page(feed, 0).refresh()
        // The progress bar going away marks the end of the failed load.
        waitFor("the failed load") { idleFor(50); page(feed, 0).progressBar!!.visibility == View.GONE }
        // The extra idle lets any late update from the failure run before the cards are counted.
        idleFor(500)
        assertEquals(shown, page(feed, 0).adapter!!.itemCount)
        // A failed reload must not show the empty message over the cards that are kept.
        assertEquals(View.GONE, page(feed, 0).emptyText!!.visibility)
    }

    @Test
    fun plusAndSuggestionCardsOpenThePersonalisationScreens() {
        val home = signUpToHome()
        val feed = openNewsFeed(home)
        // The plus button beside the chips.
        feed.findViewById<View>(R.id.ivAddInterests).performClick()
        assertEquals(AddInterestsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val list = pageList(feed, 0)!!
        layOut(list)
        val cards = page(feed, 0).adapter!!.cards
        val interests = (card(list, cards.indexOfFirst { it.cardType == "interests" }) as InterestsCardBinding).recyclerView
        layOut(interests)
        // The first chip inside the interests suggestion card; it must open the same screen as the
        // plus button.
        interests.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(AddInterestsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // The languages card's first item opens the language screen.
        val languages = (card(list, cards.indexOfFirst { it.cardType == "languages" }) as ItemLanguageCardBinding).itemsRecyclerView
        layOut(languages)
        languages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(FeedLanguageActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
