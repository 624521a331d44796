/*
 * Robolectric tests of reporting from a post's page: the report sheet reached from the page's
 * report button, and the issue dialog AlertDialogFragment shown directly. Each test opens a
 * NewsFeedPageActivity, drives the controls, and checks the toast or snackbar the user sees and
 * the lines the test server records under ReportedPosts or ReportedIssues. The steps within a test
 * run in order: the second report relies on the server still holding the first, and the recreated
 * dialog relies on the arguments that newInstance stored.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.crypto.alert.AlertDialogFragment
import app.crypto.alert.ReportBottomSheet
import app.feed.AppConstants2
import app.feed.cards.FeedEntry
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reporting a post from its page, and reporting an issue with a post. */
@RunWith(RobolectricTestRunner::class)
class ReportTest : PostFlow() {

    /**
     * Waits until the page holds the asked post and its loading view is gone, so that clicks reach
     * a loaded post.
     */
    private fun openPost(id: String): NewsFeedPageActivity {
        val page = open(NewsFeedPageActivity::class.java, feedIntent(NewsFeedPageActivity::class.java, id))
        waitFor("post $id") { page.postId == id && page.binding!!.loading.visibility == View.GONE }
        return page
    }

    /**
     * The sheet is added by a fragment transaction that runs on the main looper; idling runs it so
     * findFragmentByTag finds it under the tag report.
     */
    private fun openReportSheet(page: NewsFeedPageActivity): ReportBottomSheet {
        page.binding!!.reportPost.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return page.supportFragmentManager.findFragmentByTag("report") as ReportBottomSheet
    }

    /**
     * Depth-first search of the view tree for the Material snackbar's text view; returns the first
     * text found, or null when no snackbar is showing.
     */
    private fun snackbarText(view: View): String? {
        if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) return view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) snackbarText(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun reportSheetSendsThePickedReasonOnce() {
        val page = openPost("post-105")
        val sheet = openReportSheet(page)
        val root = sheet.requireView()
        val save = root.findViewById<View>(R.id.btnSave)
        // Saving with no reason picked only shows the toast.
        save.performClick()
        assertEquals("Please Choose one of the above options!", latestToast())

        root.findViewById<View>(R.id.violent).performClick()
        save.performClick()
        // Each recorded line holds the post id between spaces and ends with the picked reason.
        waitFor("the report") { serverList("ReportedPosts").any { it.contains(" post-105 ") && it.endsWith(": Violent") } }
        waitFor("the sheet to close") { !sheet.isAdded }
        // The snackbar is looked for from the page's root view, since the sheet has closed by
        // then.
        waitFor("the result") { snackbarText(root.rootView) != null }
        assertEquals("Post Reported!", snackbarText(root.rootView))

        // The backend takes one report of a post from each user.
        val again = openReportSheet(page).requireView()
        // A different reason does not help: the server refuses a second report of the post from
        // the same user.
        again.findViewById<View>(R.id.fakeNews).performClick()
        again.findViewById<View>(R.id.btnSave).performClick()
        waitFor("the refusal") { snackbarText(again.rootView) != null }
        assertEquals("Something went wrong,Please Try again later!", snackbarText(again.rootView))
        // Lines start with the reporting user's id, so this counts this user's reports of the
        // post: exactly one.
        assertEquals(1, serverList("ReportedPosts").count { it.contains(" post-105 ") && it.startsWith(AppConstants2.userId!!) })
    }

    @Test
    fun issueDialogSendsThePickedIssueOrTheTypedOne() {
        val page = openPost("post-103")
        val entry = FeedEntry().apply {
            postId = "post-103"
            interests = listOf("technology", "business")
            languageString = "en"
            feedType = "podcasts"
        }
        // Position 2 and source podcasts go into the dialog's arguments, with the entry as JSON.
        val dialog = AlertDialogFragment.newInstance(entry, 2, "podcasts")
        dialog.show(page.supportFragmentManager, "reportIssueFragment")
        shadowOf(Looper.getMainLooper()).idle()

        // Submitting with no issue picked and nothing typed gives the toast.
        dialog.views.submitButton.performClick()
        assertEquals("Please select any one issue or fill the Other!", latestToast())

        // An issue tapped twice is no longer picked; typed text alone goes as "Others".
        tapRows(dialog.views.issuesList, 1, 1)
        // The typed text alone is what is sent, filed as Others.
        dialog.views.reasonInput.setText("The audio cuts out")
        dialog.views.submitButton.performClick()
        // The recorded line holds the post id, the source, the issue and the typed text separated
        // by a slash, and the entry's interests.
        waitFor("the issue") { serverList("ReportedIssues").any { it.contains(" post-103 podcasts: Others / The audio cuts out [technology,business]") } }
        waitFor("the dialog to close") { !dialog.isAdded }

        // A dialog the system made again (the screen turned) still reports its post.
        val screen = Robolectric.buildActivity(NewsFeedPageActivity::class.java, feedIntent(NewsFeedPageActivity::class.java, "post-103")).setup()
        // A fresh activity, so the recreation below does not touch the first page.
        AlertDialogFragment.newInstance(entry, 2, "podcasts").show(screen.get().supportFragmentManager, "reportIssueFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation destroys the activity; the FragmentManager restores the dialog under its tag,
        // and its onCreate reads the post back from the arguments.
        val second = screen.recreate().get().supportFragmentManager.findFragmentByTag("reportIssueFragment") as AlertDialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        // Taps row 0 and then row 1, with nothing typed; the recorded line names one issue, Wrong
        // language, and null for the text.
        tapRows(second.views.issuesList, 0, 1)
        second.views.submitButton.performClick()
        waitFor("the picked issue") { serverList("ReportedIssues").any { it.contains(" post-103 podcasts: Wrong language / null") } }
    }
}
