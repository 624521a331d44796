/*
 * Binds a hand-built news card into several feed layouts and checks what they show and where a tap
 * goes. newsCard builds one post with a title, a publisher, a publish time three hours back, 7
 * comments and three reaction counts. texts walks the view tree depth-first and collects every
 * TextView's text, so an assertion can find a value anywhere in the card. bindNewsCard inflates a
 * layout, sets the card, a recording listener and the position 5 through numeric variable ids,
 * then runs pending bindings so the views hold the values before anything is read.
 */
package app.feed.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.feed.cards.FeedCard
import app.feed.cards.FeedContent
import app.feed.cards.FeedEntry
import app.feed.listeners2.OnMatchActionListener
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NewsCardBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** Records the card actions it hears. */
    private class Actions : OnMatchActionListener {
        // Each callback appends its name and position, so the list shows both which action fired
        // and how often.
        val heard = ArrayList<String>()
        override fun onShowDetails(view: View, position: Int, feedCard: FeedCard) { heard.add("details $position") }
        override fun onShowLive(view: View, position: Int) { heard.add("live $position") }
        override fun onShowScorecard(view: View, position: Int, matchItem: FeedCard) { heard.add("scorecard $position") }
        override fun onShowSquad(view: View, position: Int) { heard.add("squad $position") }
        override fun onShowNews(view: View, position: Int) { heard.add("news $position") }
        override fun onShowHighlights(view: View, position: Int) { heard.add("highlights $position") }
        override fun onShowStatus(view: View, position: Int, matchItem: FeedCard, status: String) { heard.add("status $position") }
        override fun onShowSummary(view: View, position: Int, matchItem: FeedCard, isOpen: Boolean) { heard.add("summary $position") }
        override fun onShowCommentary(view: View, position: Int, matchItem: FeedCard) { heard.add("commentary $position") }
        override fun onOpenStats(view: View, feedCard: FeedCard, position: Int) { heard.add("stats $position") }
        override fun onAction(view: View, position: Int) { heard.add("action $position") }
    }

    private fun newsCard(): FeedCard {
        val post = FeedEntry()
        post.content = FeedContent(title = "Monsoon reaches the coast", description = "<p>Rain all week</p>")
        post.publisherName = "Coastal Times"
        // The format has no zone set, so it uses the default zone, which the card is expected to
        // read back as "3 hours ago".
        val threeHoursAgo = System.currentTimeMillis() - 3 * 3600 * 1000L
        post.publishedOn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(threeHoursAgo)
        post.appComments = 7
        // 10 + 4 + 1 = 15 is the reaction total the card is expected to show.
        post.reactionsCount = FeedEntry.ReactionsCount(likeCount = 10, loveCount = 4, wowCount = 1)
        return FeedCard(cardType = "media_image", items = listOf(post))
    }

    /**
     * Any TextView subclass matches the first branch; a ViewGroup contributes its children's texts
     * in child order, and other views contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun bindNewsCard(layoutId: Int, actions: Actions): ViewDataBinding {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        binding.setVariable(3, newsCard())
        binding.setVariable(9, actions)
        binding.setVariable(12, 5)
        // Bindings are otherwise applied on a later frame, so the texts read right after would
        // still be empty.
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun newsCardsShowTheirPostAndSendClicksToTheirListener() {
        for (layoutId in listOf(R.layout.item_feed_big, R.layout.item_news_feed_small)) {
            val actions = Actions()
            val binding = bindNewsCard(layoutId, actions)
            val shown = texts(binding.root)
            val name = context.resources.getResourceEntryName(layoutId)
            assertTrue("$name: $shown", "Monsoon reaches the coast" in shown)
            assertTrue("$name: $shown", "Coastal Times" in shown)
            assertTrue("$name: $shown", "3 hours ago" in shown)
            // "7" is the comment count, and "15" is the summed reactions.
            assertTrue("$name: $shown", "7" in shown)
            assertTrue("$name: $shown", "15" in shown)
            // A tap on the root must reach onShowLive exactly once with position 5; any other
            // callback, or a second call, changes the list and fails.
            binding.root.performClick()
            assertEquals(name, listOf("live 5"), actions.heard)
        }
    }

    /** A post without media (its media list empty) binds in each card that shows a post's first medium. */
    @Test
    fun cardsBindAPostWithNoMedia() {
        // The loop only checks that inflating and binding throw nothing; no value is asserted.
        for (layoutId in listOf(R.layout.item_feed_big, R.layout.item_feed_video, R.layout.item_media_image,
                R.layout.item_search_feed_big, R.layout.item_search_feed_small, R.layout.item_video_big)) {
            // Only the first post's media list is emptied; the rest of the card is as newsCard
            // builds it.
            val card = newsCard().apply { items[0].content!!.mediaList = emptyList() }
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
            binding.setVariable(3, card)
            binding.executePendingBindings()
        }
    }
}
