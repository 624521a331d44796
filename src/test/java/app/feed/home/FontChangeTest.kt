/*
 * Changes the feed's font through the font dialog, once from home's navigation drawer and once
 * from the feed's own drawer, with native graphics so Paint measures real glyphs. pickFamily taps
 * the family at its position in the font_families array and waits for a toast that starts with
 * "Font Change". The first test checks the loaded typeface by comparing text widths, then waits
 * for the feed's cards to use it. The second removes the family from GoogleFonts before sign-up
 * and expects failure with no typeface kept.
 */
package app.feed.home

import android.graphics.Paint
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.feed.AppConstants2
import app.feed.adapter.FeedAdapter
import app.feed.databinding.ItemFeedBigBinding
import com.google.android.material.navigation.NavigationView
import master.feed.news.video.R
import master.feed.news.video.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.services.GoogleFonts

/** Change font, from home's drawer and from the feed's own: the phone's font provider has the family or not. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontChangeTest : FeedFlow() {

    /** Picks [family] in the font dialog a drawer opened and waits for the answer. */
    private fun pickFamily(home: HomeActivity, family: String) {
        idleFor(100)
        // Both drawers open the same dialog fragment, found by the tag "Home".
        val dialog = (home.supportFragmentManager.findFragmentByTag("Home") as DialogFragment).dialog as AlertDialog
        // A null view at the family's array position runs the list's item click as a tap would.
        dialog.listView.performItemClick(null, home.resources.getStringArray(R.array.font_families).indexOf(family), 0)
        waitFor("the font") { idleFor(50); latestToast()?.startsWith("Font Change") == true }
    }

    /**
     * Typefaces cannot be compared for content, so the width of the same text at size 40 is used
     * instead: equal widths are taken to mean the same font.
     */
    private fun width(typeface: Typeface?) = Paint().apply { this.typeface = typeface; textSize = 40f }.measureText("Font Changed")

    @Test
    fun aFamilyPickedInHomesDrawerBecomesTheFeedsFont() {
        val home = signUpToHome()
        val feed = openNewsFeed(home)
        home.binding.navigationView.menu.performIdentifierAction(R.id.fontChange, 0)
        pickFamily(home, "Merriweather")
        assertEquals("Font Changed", latestToast())
        // The picked family is expected to load as the DejaVuSerif file the provider holds.
        val serif = Typeface.createFromFile("${GoogleFonts.FONTS}/DejaVuSerif.ttf")
        assertEquals(width(serif), width(AppConstants2.customTypeface))
        // The feed reloads, and its cards are drawn in the new font.
        waitFor("the cards in the new font") {
            idleFor(50)
            val title = (pageList(feed, 0)?.findViewHolderForAdapterPosition(0) as? FeedAdapter.CardHolder)?.binding as? ItemFeedBigBinding
            // The check is by identity: the card's title must use the very Typeface object kept in
            // customTypeface.
            title?.titleText?.typeface === AppConstants2.customTypeface
        }
    }

    @Test
    fun aFamilyTheProviderDoesNotHaveKeepsTheFont() {
        // The family is removed before sign-up, so the provider cannot supply it: the toast
        // reports failure and customTypeface stays null.
        GoogleFonts.families.remove("Lato")
        val home = signUpToHome()
        openNewsFeed(home).findViewById<NavigationView>(R.id.feedNavigation).menu.performIdentifierAction(R.id.fontChange, 0)
        pickFamily(home, "Lato")
        assertEquals("Font Change Failed", latestToast())
        assertNull(AppConstants2.customTypeface)
    }
}
