/*
 * Drives the first news card on home's feed with real taps and checks both the redrawn card and
 * what the backend then reports. openFeed starts the returning user's home and takes the list of
 * the feed's first page. card() lets queued work run, lays that list out at phone size and returns
 * the binding at position 0, so each call reads the card as it is drawn at that moment. stored,
 * getComments and getPublisher read back through the app's own API client with the saved token,
 * and waitFor retries each check until the backend agrees.
 */
package app.feed.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ads.NewsPrefs
import app.crypto.alert.CommentsSheet
import app.feed.AppConstants2
import app.feed.adapter.FeedAdapter
import app.feed.adapter.RelatedPostAdapter
import app.feed.databinding.ItemFeedBigBinding
import app.network.ApiServiceBuilder
import com.calvetec.newsfeedsdk.activity.DetailsScoreCardActivity
import com.calvetec.newsfeedsdk.activity.PWACricketActivity
import com.calvetec.newsfeedsdk.activity.PublisherPageActivity
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The taps on a card of home's news feed, for a user who signed up before: its first card is the
 * big news card of india-en-1, by Daily Ledger.
 */
@RunWith(RobolectricTestRunner::class)
class FeedCardActionsTest : FeedFlow() {

    /**
     * As a getter, api builds a new client on every access, and token is read from the prefs each
     * time.
     */
    private val api get() = ApiServiceBuilder().build()!!
    private val token get() = NewsPrefs.instance!!.getString("JWT_TOKEN")
    /**
     * blockingGet waits for the single response, and the non-null assertion fails the test if no
     * post comes back.
     */
    private fun stored(id: String) = api.getPostDetails(token, id, null).blockingGet().post!!

    private lateinit var home: HomeActivity
    private lateinit var list: RecyclerView

    private fun openFeed() {
        home = returningUserHome()
        list = pageList(openNewsFeed(home), 0)!!
    }

    /** The first card as a phone's screen draws it now (a changed card is drawn again). */
    private fun card(): ItemFeedBigBinding {
        // Idling first lets a pending rebind of a changed card finish before the layout pass.
        idleFor(100)
        // An exact 1080 by 1920 measure and layout make the RecyclerView create and bind the
        // holder for position 0; without it findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The casts expect position 0 to be a CardHolder holding the big news card; any other card
        // type there fails with a ClassCastException.
        return (list.findViewHolderForAdapterPosition(0) as FeedAdapter.CardHolder).binding as ItemFeedBigBinding
    }

    /**
     * createdFromResId is the drawable resource the badge image was loaded from, which is compared
     * with the reaction icons.
     */
    private fun icon(card: ItemFeedBigBinding) = shadowOf(card.badgeIcon.drawable).createdFromResId

    @Test
    fun likeCountsOnTheCardAndTheBackendThenATapTakesItBack() {
        openFeed()
        // On this card sharesText is read as the like count and actionsLayout is tapped as the
        // like button.
        val before = card().sharesText.text.toString().toInt()
        card().actionsLayout.performClick()
        assertEquals(R.drawable.ic_reaction_like, icon(card()))
        assertEquals("${before + 1}", card().sharesText.text.toString())
        waitFor("the like on the backend") { stored("india-en-1").reacted == "like" }

        idleFor(600)
        // A second tap on the same control takes the like back: the icon returns to none, the
        // count returns to its first value and the backend reports "none".
        card().actionsLayout.performClick()
        assertEquals(R.drawable.ic_reaction_none, icon(card()))
        assertEquals("$before", card().sharesText.text.toString())
        waitFor("the like taken back") { stored("india-en-1").reacted == "none" }
    }

    @Test
    fun longPressOffersTheReactions() {
        openFeed()
        card().root.performLongClick()
        // The long press shows a popup, and Robolectric's latestPopupWindow gives the last one
        // shown, whose love view is then tapped.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.iv_reaction_love).performClick()
        assertEquals(R.drawable.ic_reaction_love, icon(card()))
        waitFor("the reaction on the backend") { stored("india-en-1").reacted == "love" }
    }

    @Test
    fun commentsWrittenFromTheCardArePostedAndCounted() {
        openFeed()
        // On this card likesText is read as the comment count, and ivComment opens the sheet
        // tagged "comments".
        val before = card().likesText.text.toString().toInt()
        card().root.findViewById<View>(R.id.ivComment).performClick()
        idleFor(100)
        val sheet = home.supportFragmentManager.findFragmentByTag("comments") as CommentsSheet
        // Each sent comment must raise the count by one: withIndex gives i as 0 then 1, so the
        // expected counts are before + 1 and then before + 2.
        for ((i, text) in listOf("Good to hear", "And early too").withIndex()) {
            sheet.requireView().findViewById<EditText>(R.id.et_comment).setText(text)
            sheet.requireView().findViewById<View>(R.id.ivSend).performClick()
            waitFor("comment ${i + 1} on the card") { card().likesText.text.toString() == "${before + i + 1}" }
        }
        // The backend's last comment must be the second text, so the comments keep the order they
        // were sent in.
        assertEquals("And early too", api.getComments(token, "india-en-1").blockingGet().last().value)
    }

    @Test
    fun shareSendsAShortLinkAndWhatsAppSaysWhenItIsMissing() {
        openFeed()
        // playIcon is tapped as share; the chooser's wrapped intent must carry the post title, a
        // blank line, then the dynamic link prefix and a slash.
        card().playIcon.performClick()
        idleFor(100)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Monsoon reaches the Kerala coast a week early\n\n" + AppConstants2.dynamicLinkPrefix + "/"))

        // With activity checking on, starting an intent that no installed activity handles throws
        // ActivityNotFoundException, so the menuIcon tap is expected to end in the not-installed
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        card().menuIcon.performClick()
        idleFor(100)
        assertEquals("WhatsApp is not installed!", latestToast())
    }

    /** The cricket page's match cards open their match: a live one its details, a finished one its web page. */
    @Test
    fun matchCardsOnTheCricketPageOpenTheirMatch() {
        home = returningUserHome()
        val feed = openNewsFeed(home)
        // Page 1 is the cricket page; the wait idles until its list holds at least one card.
        feed.viewPager!!.currentItem = 1
        waitFor("the cricket page") { idleFor(50); pageList(feed, 1)?.adapter?.itemCount ?: 0 > 0 }
        val cricket = pageList(feed, 1)!!
        // Card positions are found by cardType, so the taps follow whatever order the backend
        // returns.
        val cards = (cricket.adapter as FeedAdapter).cards
        tapDrawnRow(cricket, cards.indexOfFirst { it.cardType == "cricket_matches_live" })
        val details = shadowOf(home).nextStartedActivity
        assertEquals(DetailsScoreCardActivity::class.java.name, details.component!!.className)
        // A live match card must open the details activity with matchType "live_matches"; a past
        // match card must open the web-page activity.
        assertEquals("live_matches", details.getStringExtra("matchType"))
        tapDrawnRow(cricket, cards.indexOfFirst { it.cardType == "cricket_matches_past" })
        assertEquals(PWACricketActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun followTakesThePublisherAndItsLogoOpensItsPageWithItsPostsTimes() {
        openFeed()
        // commentsText is tapped as the follow button; its text must turn to "Following" at once,
        // before the backend confirms the follow.
        card().commentsText.performClick()
        assertEquals("Following", card().commentsText.text.toString())
        waitFor("the follow on the backend") { api.getPublisher(token, "daily-ledger").blockingGet().publisher!!.isFollowingPublisher == true }

        card().logoIcon.performClick()
        val page = next(home, PublisherPageActivity::class.java)
        waitFor("the publisher") { (page.binding!!.postsList.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Daily Ledger", page.binding!!.publisherName.text.toString())
        // The publisher page must list 12 posts once its adapter has loaded.
        assertEquals(12, page.binding!!.postsList.adapter!!.itemCount)
        // This list is laid out at phone size, as in card(), so the holder at position 0 exists.
        val posts = page.binding!!.postsList.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        val first = (posts.findViewHolderForAdapterPosition(0) as RelatedPostAdapter.RelatedPostViewHolder).binding
        // The subtitle must end in " ago", which means the post time is shown relative to now.
        assertTrue(first.subtitle.text.toString(), first.subtitle.text.endsWith(" ago"))
    }
}
