/*
 * Opens NewsFeedPageActivity as the feed does and checks three things after each action: the
 * page's views, the backend's record of the post read back through post(id), and the feed state
 * shared in AppConstants (the cards map, feedList and refresh flags). Backend answers arrive off
 * the main thread, so most checks poll with waitFor. Reaction totals are compared through
 * reactionsOf, which lets a like changed into another reaction count once.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.crypto.alert.CommentsSheet
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.FeedPostAdapter
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.model.PostDetailsModel
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import master.feed.news.video.BuildConfig
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The post page and its comments, opened as the feed opens it. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedPageActivityTest : PostFlow() {

    /**
     * Waits both for the page to take the requested id and for its loading view to be hidden, so
     * the content belongs to that post.
     */
    private fun openPost(id: String, position: Int = 0, interest: String? = null): NewsFeedPageActivity {
        val page = open(NewsFeedPageActivity::class.java, feedIntent(NewsFeedPageActivity::class.java, id, position, interest))
        waitFor("post $id") { page.postId == id && page.binding!!.loading.visibility == View.GONE }
        return page
    }

    /**
     * The sum of all six reaction counts, so changing a like into "love" leaves it unchanged.
     * Throws if the post has no reactionCount.
     */
    private fun reactionsOf(post: PostDetailsModel.Post) = post.reactionCount!!.run { likeCount + loveCount + wowCount + sadCount + angryCount + laughCount }

    @Test
    fun postFromTheFeedShowsItsArticleCountsAndRelatedPosts() {
        // An explore-category card of the feed opens the post.
        val card = FeedCard("feed_posts_category", listOf(FeedEntry().apply { postId = "post-101"; languageString = "en" }))
        // Binds the card to a row of that layout and taps the view the lambda picks from its
        // holder; the cast fails if the adapter makes another kind of holder.
        val host = tapCardRow(R.layout.item_feed_posts_category_card, card) { (it as FeedPostAdapter.FeedPostViewHolder).binding.cardView }
        val page = next(host, NewsFeedPageActivity::class.java)
        waitFor("the post") { page.binding!!.loading.visibility == View.GONE }
        // A feed_posts_category card opens the page with "explore_category" as its post_source.
        assertEquals("explore_category", page.intent.getStringExtra("post_source"))
        val b = page.binding!!
        val stored = post("post-101")

        assertEquals("Monsoon session opens with a record budget debate", b.captionText.text.toString())
        // Reactions and comments fill one line: 12 reactions and 3 comments give "12 Likes & 3
        // Comments".
        assertEquals("${reactionsOf(stored)} Likes & ${stored.appComments} Comments", b.titleText.text.toString())
        // The article is loaded into the WebView from BASE_URL plus "pages/articles/" and the post
        // id.
        assertEquals(BuildConfig.BASE_URL + "pages/articles/post-101", shadowOf(b.webView).lastLoadedUrl)
        assertEquals("The Daily Ledger", b.publisherName.text.toString())
        // Related posts share a topic, newest first; a native one opens the native page.
        waitFor("the related posts") { b.relatedLayout.childCount == 2 }
        // The first related row is the newer related post.
        assertEquals("Phone makers turn to repairable designs", (b.relatedLayout.getChildAt(0) as TextView).text.toString())
        b.relatedLayout.getChildAt(1).performClick()
        val next = shadowOf(page).nextStartedActivity
        // The second related post is native, so tapping it starts PostNativeDetailActivity instead
        // of another web page.
        assertEquals(PostNativeDetailActivity::class.java.name, next.component!!.className)
        assertEquals("post-104", next.getStringExtra("post_id"))
    }

    @Test
    fun likeTogglesOnTheBackendAndOnTheFeedsCard() {
        // The card starts with 8 likes. It is stored under "technology" and the page is opened
        // with that interest, so the page can find the card to update.
        val card = FeedCard("media_image", listOf(FeedEntry().apply {
            postId = "post-103"
            reactionsCount = FeedEntry.ReactionsCount(likeCount = 8)
        }))
        AppConstants.cardsMap["technology"] = arrayListOf(card)
        val page = openPost("post-103", interest = "technology")
        val before = reactionsOf(post("post-103"))

        // First tap: the backend records "like", the total rises by one and the feed card goes
        // from 8 to 9 likes, marked "LIKE" in capitals, and the "feed" refresh flag is set.
        page.binding!!.tabTwoText.performClick()
        waitFor("the like on the backend") { post("post-103").reacted == "like" }
        assertEquals(before + 1, reactionsOf(post("post-103")))
        assertEquals(9, card.items[0].reactionsCount!!.likeCount)
        assertEquals("LIKE", card.items[0].reacted)
        assertEquals(true, AppConstants2.refreshFlags["feed"])

        // Second tap takes the like back on the backend, on the card (8 again) and in the title
        // line.
        page.binding!!.tabTwoText.performClick()
        waitFor("the like taken back") { post("post-103").reacted == "none" }
        assertEquals(before, reactionsOf(post("post-103")))
        assertEquals(8, card.items[0].reactionsCount!!.likeCount)
        assertEquals("$before Likes & ${post("post-103").appComments} Comments", page.binding!!.titleText.text.toString())
    }

    @Test
    fun reactionFromThePopupReplacesTheLikeWithoutCountingItTwice() {
        val page = openPost("post-105")
        val before = reactionsOf(post("post-105"))
        page.binding!!.tabTwoText.performClick()
        waitFor("the like on the backend") { post("post-105").reacted == "like" }

        // A long press opens the reaction popup, which ShadowApplication reports as its latest
        // PopupWindow.
        page.binding!!.tabTwoText.performLongClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.iv_reaction_love).performClick()

        // "love" replaces the earlier like, so the total stays before + 1 rather than before + 2,
        // and the popup closes.
        waitFor("the reaction on the backend") { post("post-105").reacted == "love" }
        assertFalse(popup.isShowing)
        assertEquals(before + 1, reactionsOf(post("post-105")))
        assertEquals("${before + 1}", page.binding!!.tvLikes.text.toString())
    }

    @Test
    fun commentsSheetListsThePostsCommentsAndPostsOnlyWrittenOnes() {
        val page = openPost("post-106")
        val before = post("post-106").appComments!!
        // The comments tab opens the CommentsSheet under the page's commentsTag; idling commits
        // the fragment transaction so the sheet can be found.
        page.binding!!.tabOneText.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = page.supportFragmentManager.findFragmentByTag(page.commentsTag) as CommentsSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_all_comments)
        // The sheet is expected to list exactly the comment count the backend stores.
        waitFor("the comments") { list.adapter!!.itemCount == before }

        val send = sheet.requireView().findViewById<View>(R.id.ivSend)
        // Sending with an empty field posts nothing: after 300 ms the stored count is unchanged.
        send.performClick()
        idleFor(300)
        assertEquals(before, post("post-106").appComments)

        // A typed comment is added to the sheet, to the backend's count and list, and to the
        // page's title line.
        sheet.requireView().findViewById<EditText>(R.id.et_comment).setText("Fifteen minutes is impressive")
        send.performClick()
        waitFor("the comment in the sheet") { list.adapter!!.itemCount == before + 1 }
        assertEquals(before + 1, post("post-106").appComments)
        assertEquals("Fifteen minutes is impressive", api.getComments(token, "post-106").blockingGet().last().value)
        assertTrue(page.binding!!.titleText.text.endsWith("& ${before + 1} Comments"))
    }

    @Test
    fun whatsAppShareSendsAShortLinkThatOpensThePost() {
        val page = openPost("post-101")
        // The share intent goes only to the package "com.whatsapp". Its text holds a short link,
        // made of the dynamic-link prefix, "/" and word characters, and ends with the app's store
        // link.
        page.binding!!.whatsappButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val share = shadowOf(page).nextStartedActivity
        assertEquals("com.whatsapp", share.`package`)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        val shortLink = Regex(Regex.escape(AppConstants2.dynamicLinkPrefix) + "/\\w+").find(text)!!.value
        assertTrue(text.endsWith("market://details?id=" + page.packageName))

        // Opening the short link gives the app its deep link, which opens the post.
        val deepLink = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(shortLink))).result!!.link
        val opened = open(NewsFeedPageActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NewsFeedPageActivity::class.java).setData(deepLink))
        waitFor("the shared post") { opened.binding!!.captionText.text.isNotEmpty() }
        assertEquals("post-101", opened.postId)
    }

    @Test
    fun shareThroughAnyAppPutsTheTitleBeforeTheLink() {
        val page = openPost("post-108")
        // The share button starts a chooser, and the text of the wrapped intent is the title, a
        // blank line, then the short link: "Rain washes out the second day\n\n" followed by the
        // prefix and "/".
        page.binding!!.shareButton.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Rain washes out the second day\n\n" + AppConstants2.dynamicLinkPrefix + "/"))
    }

    @Test
    fun previousOpensThePostBeforeItInTheFeedList() {
        // feedList holds post-105 at 0 and post-101 at 1. With already_exists set, the page shows
        // post-101 from that list straight away, with no wait for the backend.
        AppConstants.feedList = arrayListOf(PostDetailsModel(post("post-105")), PostDetailsModel(post("post-101")))
        val intent = feedIntent(NewsFeedPageActivity::class.java, "post-101", position = 1).putExtra("already_exists", true)
        val page = open(NewsFeedPageActivity::class.java, intent)
        assertEquals("Monsoon session opens with a record budget debate", page.binding!!.captionText.text.toString())
        assertTrue(page.binding!!.previousPost.isShown)

        // Previous finishes this page and starts one for position 0, post-105; the first post of
        // the list has nothing before it, so that page hides previous.
        page.binding!!.previousPost.performClick()
        assertTrue(page.isFinishing)
        val before = open(NewsFeedPageActivity::class.java, shadowOf(page).nextStartedActivity)
        assertEquals("City clinch the league on the final day", before.binding!!.captionText.text.toString())
        // The first post of the list has none before it.
        assertFalse(before.binding!!.previousPost.isShown)
    }

    @Test
    fun pageWhosePostCannotBeFoundSaysSo() {
        // An id the backend doesn't know brings up the error toast and leaves the caption empty;
        // ifEmpty turns "" into null for assertNull.
        val unknown = open(NewsFeedPageActivity::class.java, feedIntent(NewsFeedPageActivity::class.java, "post-999"))
        waitFor("the error") { latestToast() != null }
        assertEquals("Some issue occurred, please try again.", latestToast())
        assertNull(unknown.binding!!.captionText.text.toString().ifEmpty { null })

        // A link of the form BASE_URL + "post?id=…" makes the page finish within 100 ms.
        val link = Intent(RuntimeEnvironment.getApplication(), NewsFeedPageActivity::class.java)
            .setData(Uri.parse(BuildConfig.BASE_URL + "post?id=post-101"))
        val linked = open(NewsFeedPageActivity::class.java, link)
        idleFor(100)
        assertTrue(linked.isFinishing)
    }
}
