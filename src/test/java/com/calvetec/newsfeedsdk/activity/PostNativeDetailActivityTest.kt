/*
 * Drives the native post page along the two routes the tests use: openPost builds it straight from
 * a feed card's extras, while openFromTrendingCard binds a trending-posts card, taps its first row
 * and builds the activity that tap started. Both routes poll until the page's postId matches and
 * its loading bar is gone, so every test starts on a loaded post. The tests then compare the
 * page's texts with the backend's copy of the post, fetched through post(), and tap its related
 * list, reactions, share labels and comment box and sheet, polling the backend until each change
 * shows there.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.crypto.alert.CommentsSheet
import app.feed.AppConstants2
import app.feed.adapter.TrendingPostAdapter
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native post page with its related posts, as the trending and explore cards open it. */
@RunWith(RobolectricTestRunner::class)
class PostNativeDetailActivityTest : PostFlow() {

    /**
     * feedIntent puts the feed's extras, so screenType here is "feed", unlike the card route
     * below.
     */
    private fun openPost(id: String): PostNativeDetailActivity {
        val page = open(PostNativeDetailActivity::class.java, feedIntent(PostNativeDetailActivity::class.java, id))
        // The page fills in after its request returns, so assertions made before postId matches
        // and the loading bar hides would read an unfilled binding.
        waitFor("post $id") { page.postId == id && page.binding!!.loadingBar.visibility == View.GONE }
        return page
    }

    /** A trending-posts card of the feed with this post in it: its row opens the post. */
    private fun openFromTrendingCard(id: String): PostNativeDetailActivity {
        // A single entry with only postId and languageString set, so the card's list has one row,
        // at adapter position 0, which tapCardRow taps.
        val card = FeedCard("trending_posts", listOf(FeedEntry().apply { postId = id; languageString = "en" }))
        // tapCardRow hosts the card inside a WebActivity and returns that host, so the post page
        // is read from what the host started.
        val host = tapCardRow(R.layout.item_trending_posts, card) { (it as TrendingPostAdapter.TrendingPostViewHolder).binding.clickArea }
        val page = next(host, PostNativeDetailActivity::class.java)
        waitFor("post $id") { page.postId == id && page.binding!!.loadingBar.visibility == View.GONE }
        return page
    }

    @Test
    fun nativePostShowsItsPostAndRelatedPostsAndTakesACommentFromTheBox() {
        val page = openFromTrendingCard("post-102")
        // The card route marks the screen as explore, not the feed value feedIntent would put.
        assertEquals("explore", page.intent.getStringExtra("screenType"))
        val b = page.binding!!
        // Read before any comment so later counts can be checked as before plus one; titleText
        // shows the bare count, so 7 comments read as "7".
        val before = post("post-102").appComments!!
        assertEquals("Opener hits a century on debut", b.captionText.text.toString())
        assertEquals("Pitch Report", b.footerText.text.toString())
        assertEquals("$before", b.titleText.text.toString())

        // Row 0 of the related list opens post-105 on NewsFeedPageActivity rather than another
        // native page.
        tapRows(b.topList, 0)
        val related = shadowOf(page).nextStartedActivity
        assertEquals(NewsFeedPageActivity::class.java.name, related.component!!.className)
        assertEquals("post-105", related.getStringExtra("post_id"))

        b.searchInput.setText("Take a bow")
        // The keyboard's send action posts the comment; the wait polls until titleText shows the
        // count one higher, and the backend is then read again to see it stored there.
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("the comment") { b.titleText.text.toString() == "${before + 1}" }
        assertEquals(before + 1, post("post-102").appComments)
        assertEquals("${before + 1}", b.firstLabel.text.toString())
        assertTrue(b.tagCard.isShown)
    }

    @Test
    fun reactionsAndTheCommentsSheetReachTheBackend() {
        val page = openPost("post-104")
        val b = page.binding!!
        // valueIcon sends a like; the backend's reacted field is polled until it reads like.
        b.valueIcon.performClick()
        waitFor("the like") { post("post-104").reacted == "like" }

        b.secondLabel.performLongClick()
        // The long press shows a reaction picker in a popup window; the latest popup Robolectric
        // recorded holds the wow option, which replaces the like on the backend and relabels
        // secondLabel.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.iv_reaction_wow).performClick()
        waitFor("the reaction") { post("post-104").reacted == "wow" }
        assertEquals("Wow", b.secondLabel.text.toString())

        // A first comment shows the way to all comments, which opens the sheet.
        val before = post("post-104").appComments!!
        b.searchInput.setText("Good news")
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // Waiting on valueText ties this step to the very view the next click needs.
        waitFor("the comment") { b.valueText.isShown }
        b.valueText.performClick()
        // Idling runs the pending main-thread work that adds the sheet before it is looked up by
        // page.sheetTag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag(page.sheetTag) as CommentsSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_all_comments)
        // The sheet's list is polled until it holds before plus one rows, the stored comments and
        // the one just sent.
        waitFor("the comments") { list.adapter!!.itemCount == before + 1 }
        sheet.requireView().findViewById<EditText>(R.id.et_comment).setText("See you there")
        sheet.requireView().findViewById<View>(R.id.ivSend).performClick()
        // A send from the sheet adds a second comment, so the list and the backend both reach
        // before plus two.
        waitFor("the comment from the sheet") { list.adapter!!.itemCount == before + 2 }
        assertEquals(before + 2, post("post-104").appComments)
    }

    @Test
    fun shareLabelsShareTheShortLink() {
        val page = openPost("post-102")
        // headingText shares to WhatsApp: the started intent targets the com.whatsapp package and
        // its text begins with dynamicLinkPrefix and a slash.
        page.binding!!.headingText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val whatsApp = shadowOf(page).nextStartedActivity
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(AppConstants2.dynamicLinkPrefix + "/"))

        page.binding!!.actionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // actionText opens the system chooser, whose EXTRA_INTENT wraps the share; its text is the
        // caption, a blank line, then the link.
        val chooser = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(chooser.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Opener hits a century on debut\n\n" + AppConstants2.dynamicLinkPrefix + "/"))
    }
}
