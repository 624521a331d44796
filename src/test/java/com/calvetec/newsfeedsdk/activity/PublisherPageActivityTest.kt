/*
 * Checks the publisher page reached as a user reaches it: openFromPost opens post-101 on
 * NewsFeedPageActivity, taps its publisher name and builds the page that tap started, waiting for
 * its loading view to hide. following() asks the backend for the publisher on every call, so
 * waitFor can poll it until a follow or unfollow lands. The second test first places a
 * feed_publishers card under the explore section, to see the page copy its follow state into that
 * entry and flag the feed for refresh.
 */
package com.calvetec.newsfeedsdk.activity

import android.view.View
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import master.feed.news.video.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A publisher's page, opened from a post: follow and contact. */
@RunWith(RobolectricTestRunner::class)
class PublisherPageActivityTest : PostFlow() {

    private fun following(publisherId: String) =
        api.getPublisher(token, publisherId).blockingGet().publisher!!.isFollowingPublisher == true

    private fun openFromPost(): PublisherPageActivity {
        val post = open(NewsFeedPageActivity::class.java, feedIntent(NewsFeedPageActivity::class.java, "post-101"))
        // publisherName stays empty until the post has loaded, so its text is the sign that it can
        // be tapped.
        waitFor("the post") { post.binding!!.publisherName.text.isNotEmpty() }
        post.binding!!.publisherName.performClick()
        val page = next(post, PublisherPageActivity::class.java)
        waitFor("the publisher") { page.binding!!.loading.visibility == View.GONE }
        return page
    }

    @Test
    fun publisherPageFromAPostFollowsAndOpensItsContactPage() {
        val page = openFromPost()
        val b = page.binding!!
        assertEquals("pub-daily", page.publisherId)
        assertEquals("The Daily Ledger", b.publisherName.text.toString())
        assertEquals(3, b.postsList.adapter!!.itemCount)

        b.titleText.performClick()
        // The label changes at once on the tap, while the backend's follow shows only later, hence
        // the poll that follows.
        assertEquals("Following", b.titleText.text.toString())
        waitFor("the follow on the backend") { following("pub-daily") }

        b.contactPublisher.performClick()
        val contact = next(page, ContactPublisherActivity::class.java)
        // The contact page loads BASE_URL plus pages/publishers/ and the publisher id, so
        // pub-daily gives BASE_URL + "pages/publishers/pub-daily".
        assertEquals(BuildConfig.BASE_URL + "pages/publishers/pub-daily", shadowOf(contact.webView).lastLoadedUrl)
    }

    @Test
    fun followTappedAgainUnfollowsAndTheExplorePublishersCardFollowsSuit() {
        val card = FeedEntry().apply {
            publisherId = "pub-daily"
            isFollowingPublisher = false
        }
        // The entry is the same object the explore section holds, so the asserts below read the
        // state the page wrote into it.
        AppConstants.sections["explore"] = arrayListOf(FeedCard("feed_publishers", listOf(card)))
        val page = openFromPost()
        val follow = page.binding!!.titleText

        follow.performClick()
        waitFor("the follow on the backend") { following("pub-daily") }
        assertEquals(true, card.isFollowingPublisher)
        // A follow also sets refreshFlags["feed"]; PostFlow's @After clears the flags so this
        // value does not reach the next test.
        assertEquals(true, AppConstants2.refreshFlags["feed"])

        follow.performClick()
        assertEquals("Follow", follow.text.toString())
        waitFor("the unfollow on the backend") { !following("pub-daily") }
        assertEquals(false, card.isFollowingPublisher)

        // Posts of the page open on their own page.
        tapRows(page.binding!!.postsList, 2)
        // Row 2 of the publisher's three posts is post-104.
        assertEquals("post-104", shadowOf(page).nextStartedActivity.getStringExtra("post_id"))
    }
}
