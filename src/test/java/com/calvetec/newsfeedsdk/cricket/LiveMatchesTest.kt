/*
 * Robolectric tests of live cricket: the live strip on the home feed, MatchesActivity's list of
 * matches, and the listeners that write incoming live scores into the cards kept in
 * AppConstants.cardsMap. Tests put cards into cardsMap directly and call callbacks and listeners
 * by hand, so they check the rules without waiting on the network; card and score build the
 * matches and score messages that do this. Scores go by match file name, and within a match by
 * batting team id, into fixed innings slots. The share test relies on the feed SDK having started,
 * and the list tests rely on the mode the activity was opened with.
 */
package com.calvetec.newsfeedsdk.cricket

import android.content.Intent
import android.view.View
import app.common.json.JsonMap
import app.crypto.alert.LiveScoreCallback
import app.feed.AppConstants
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.feed.listeners.MatchesLiveScoreListener
import app.feed.ui.LiveMatchesCallback
import app.feed.ui.LiveScoreSocketCallback
import app.model.CricketScheduleResponse
import com.calvetec.newsfeedsdk.activity.MatchesActivity
import com.calvetec.newsfeedsdk.customview.LiveMatchesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs on the JVM under Robolectric, so activities built here start at once and started intents
 * are recorded.
 */
@RunWith(RobolectricTestRunner::class)
class LiveMatchesTest : CricketFlow() {

    /** The feed's live strip, "View all" to the matches list, and live scores arriving there. */
    @Test
    fun liveStripOpensTheMatchesListWhichTakesLiveScores() {
        val (feed, strip) = openStrip()
        assertEquals(View.VISIBLE, strip.binding!!.viewAll.visibility)
        // rows gives each row's texts; one row must name both teams, and the whole dump is the
        // failure message.
        val cards = rows(strip.binding!!.recyclerView)
        assertTrue(cards.toString(), cards.any { "IND" in it && "AUS" in it })

        strip.binding!!.viewAll.performClick()
        // Builds the activity that the View all click started from the feed.
        val matches = next(feed, MatchesActivity::class.java)
        assertEquals(View.VISIBLE, matches.binding!!.headerLayout.visibility)
        val list = matches.binding!!.recyclerView
        val before = rows(list).flatten()
        // The flattened texts are snapshotted before and compared after, so any change in the list
        // counts as a live score having arrived.
        waitFor("a live score", 20) { rows(list).flatten() != before }
        assertNotEquals(before, rows(list).flatten())
    }

    /**
     * A score goes to its match only, in the slot of the side batting, a side's second innings
     * beside its first; the strip, the list and the cricket page read it alike.
     */
    @Test
    fun liveScoresGoToTheBattingSideOfTheirMatch() {
        val (_, strip) = openStrip()
        // Three listeners, for the strip, the list and the cricket page, each held to the same
        // expectations.
        for (listener in listOf(LiveScoreSocketCallback(strip), MatchesLiveScoreListener(null), LiveScoreCallback(openCricketHome()))) {
            val match = card("m1", "10", "20")
            val other = card("m2", "10", "30")
            // Fresh cards on each pass, so one listener's writes do not carry into the next.
            AppConstants.cardsMap["live_matches"] = arrayListOf(match, other)
            // Team 20 batted the First innings, 150/6, and team 10 the Second, 40/1; team 10 is
            // teama, so slot 1 gets 40/1 (5.2 ov) and team 20, teamb, slot 2 gets 150/6 (20 ov).
            listener.onLiveScoreData(score("m1", "First" to "20", "Second" to "10"))
            val entry = match.items[0]
            assertEquals("150/6 (20 ov)", entry.inn_score_2)
            assertEquals("40/1 (5.2 ov)", entry.inn_score_1)
            // m2 shares team 10 but is not named in the message, so it stays untouched.
            assertNull(other.items[0].inn_score_1)
            assertNull(other.items[0].inn_score_2)
            // In the Third innings team 10 scores 150/6, in the Fourth team 20 scores 40/1; second
            // innings go to slots 3 (teama) and 4 (teamb).
            listener.onLiveScoreData(score("m1", "Third" to "10", "Fourth" to "20"))
            assertEquals("150/6 (20 ov)" to "40/1 (5.2 ov)", entry.inn_score_3 to entry.inn_score_4)
        }
    }

    /** "View all" shows only for more than one live match; with none the strip's section goes. */
    @Test
    fun stripOffersViewAllOnlyForSeveralMatchesAndHidesWithoutAny() {
        val (_, strip) = openStrip()
        val binding = strip.binding!!
        // With a single match there is no View all, and the kept card comes back with the live
        // card type.
        LiveMatchesCallback(strip).onSuccess(CricketScheduleResponse(arrayListOf(card("m1", "10", "20"))))
        assertEquals(View.GONE, binding.viewAll.visibility)
        assertFalse(AppConstants.showViewAll)
        assertEquals("cricket_matches_live", AppConstants.cardsMap["live_matches"]!![0].cardType)

        // An empty answer hides the strip's section.
        LiveMatchesCallback(strip).onSuccess(CricketScheduleResponse(arrayListOf()))
        assertEquals(View.GONE, binding.liveMatchLayout.visibility)
        binding.liveMatchLayout.visibility = View.VISIBLE
        // A failure hides it too, after the test made it visible again.
        LiveMatchesCallback(strip).onFailure(RuntimeException("offline"))
        assertEquals(View.GONE, binding.liveMatchLayout.visibility)

        binding.liveMatchLayout.visibility = View.VISIBLE
        AppConstants.cardsMap["live_matches"] = arrayListOf()
        // Closing with no kept live matches hides the section.
        strip.onClose()
        assertEquals(View.GONE, binding.liveMatchLayout.visibility)
    }

    /** The list shows the matches kept from the strip without asking again; refresh asks and shows the answer. */
    @Test
    fun matchesListShowsTheKeptListUntilRefreshed() {
        val kept = card("old", "10", "20").apply { items[0].teama = "OLD" }
        AppConstants.cardsMap["live_matches"] = arrayListOf(kept)
        val matches = Robolectric.buildActivity(MatchesActivity::class.java, liveMatchesIntent()).setup().get()
        // first throws when a row lacks OLD, so the kept card must be the only row and no request
        // must have replaced it.
        assertEquals(listOf("OLD"), rows(matches.binding!!.recyclerView).map { it.first { t -> t == "OLD" } })

        matches.binding!!.refresh.performClick()
        // The spinner shows as soon as refresh is asked.
        assertEquals(View.VISIBLE, matches.binding!!.pbLoading.visibility)
        waitFor("the live matches") { matches.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, matches.binding!!.pbLoading.visibility)
        assertEquals(View.GONE, matches.binding!!.noMatches.visibility)
        // The refreshed cards are stored back with the live card type.
        assertTrue(AppConstants.cardsMap["live_matches"]!!.all { it.cardType == "cricket_matches_live" })
    }

    /** A list opened for past matches asks for them and keeps them as past matches; a failed ask stops the spinner and says so. */
    @Test
    fun matchesListLoadsTheModeItWasOpenedFor() {
        val past = Robolectric.buildActivity(MatchesActivity::class.java, liveMatchesIntent("past_matches")).setup().get()
        waitFor("the past matches") { past.adapter!!.itemCount > 0 }
        // Past matches are stored under their own key with the past card type.
        assertTrue(AppConstants.cardsMap["past_matches"]!!.all { it.cardType == "cricket_matches_past" })
        // A past-matches list leaves the live key empty.
        assertNull(AppConstants.cardsMap["live_matches"])

        val unknown = Robolectric.buildActivity(MatchesActivity::class.java, liveMatchesIntent("all_matches")).setup().get()
        // The refused mode ends with the spinner hidden and a toast.
        waitFor("the refused ask") { unknown.binding!!.pbLoading.visibility == View.GONE }
        assertEquals("Some issue occurred, please try again.", ShadowToast.getTextOfLatestToast())
    }

    /** Share sends the match list's short link through the chooser or to WhatsApp; each button waits a second. */
    @Test
    fun shareSendsTheShortLinkAndTheButtonWaitsASecond() {
        // Waits until the feed SDK has set AppConstants2.appName before the list is opened.
        waitFor("the feed SDK's start") { app.feed.AppConstants2.appName != null }
        val matches = Robolectric.buildActivity(MatchesActivity::class.java, liveMatchesIntent()).setup().get()
        val share = matches.binding!!.share
        share.performClick()
        // The button turns off as soon as it is clicked.
        assertFalse(share.isEnabled)
        val chooser = nextStarted(matches)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the share intent in EXTRA_INTENT; its text holds the link.
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The short link is served by the local test server on any port, followed by the store
        // link.
        assertTrue(text, Regex("http://127\\.0\\.0\\.1:\\d+/link/\\w+\\s+Read more news on Master Feed app: " +
            "market://details\\?id=master\\.feed\\.news\\.video").matches(text))
        // The button turns back on by itself after its wait.
        waitFor("the share button") { share.isEnabled }

        val whatsapp = matches.binding!!.whatsappShare
        whatsapp.performClick()
        assertFalse(whatsapp.isEnabled)
        val sent = nextStarted(matches)!!
        // The second button sends the same text straight to the WhatsApp package, with no chooser.
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT))
        waitFor("the WhatsApp button") { whatsapp.isEnabled }
    }

    private fun openStrip(): Pair<android.app.Activity, LiveMatchesView> = homeStrip()

    /**
     * The list opens for live matches unless another mode is passed.
     */
    private fun liveMatchesIntent(mode: String = "live_matches") = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MatchesActivity::class.java)
        .putExtra("matchesMode", mode)

    /**
     * One match: its file name, both team ids, and the team names A and B.
     */
    private fun card(file: String, teamA: String, teamB: String) = FeedCard(
        cardType = "cricket_matches",
        items = listOf(FeedEntry().apply { matchfile = file; teama_Id = teamA; teamb_Id = teamB; teama = "A"; teamb = "B" })
    )

    /** The first innings 150/6 in 20 overs, the second 40/1 in 5.2, batted by the given sides. */
    private fun score(file: String, first: Pair<String, String>, second: Pair<String, String>) = JsonMap("{}").apply {
        // Innings are keyed by the names given, so a test decides which innings a score fills.
        val innings = JsonMap("{}")
        innings.put(first.first, JsonMap("{}").put("BattingteamId", first.second).put("Runs", "150").put("Wickets", "6").put("Overs", "20"))
        innings.put(second.first, JsonMap("{}").put("BattingteamId", second.second).put("Runs", "40").put("Wickets", "1").put("Overs", "5.2"))
        // The message names the match by its file name, with an empty Equation.
        put("data", JsonMap("{}").put("filename", file).put("Equation", "").put("Innings", innings))
    }.toString()
}
