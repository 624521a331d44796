/*
 * Shows a focusable popup of five reaction icons above an anchor view. Each icon gets its own
 * listener, which holds the reaction listener, the possibly null feed item and the popup window,
 * so a tap can report the choice and close the popup. The popup is raised by 50dp plus the
 * anchor's height, and by another 15dp when the item is a feed item.
 */
package app.feed

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.PopupWindow
import app.ads.AngryReactionClickListener
import app.ads.LikeReactionClickListener
import app.ads.LoveReactionClickListener
import app.ads.SadReactionClickListener
import app.ads.WowReactionClickListener
import app.feed.cards.FeedEntry
import app.feed.listeners2.OnDataLoadedListener
import master.feed.news.video.R

// Moved from FeedUtilsKt.kt, so the reactions popup builds while the rest of that file waits for
// the cricket notification service.
fun View.showReactionsPopup(
    feedItem: FeedEntry?,
    feedReactionListener: OnDataLoadedListener,
    isFeedItem: Boolean,
    anchor: View
) {
    @SuppressLint("InflateParams")
    val inflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
    val popup: View = View.inflate(context, R.layout.layout_reactions_popup, null)

    //Creating the PopupWindow
    val window =
        PopupWindow(popup, WRAP_CONTENT, WRAP_CONTENT, true)

    val like = popup.findViewById<ImageView>(R.id.iv_reaction_like)
    val love = popup.findViewById<ImageView>(R.id.iv_reaction_love)
    val wow = popup.findViewById<ImageView>(R.id.iv_reaction_wow)
    val sad = popup.findViewById<ImageView>(R.id.iv_reaction_sad)
    val angry = popup.findViewById<ImageView>(R.id.iv_reaction_angry)
    // Each listener is handed the window so it can dismiss the popup after a reaction is picked.
    like.setOnClickListener(LikeReactionClickListener(feedReactionListener, feedItem, window))
    love.setOnClickListener(LoveReactionClickListener(feedReactionListener, feedItem, window))
    wow.setOnClickListener(WowReactionClickListener(feedReactionListener, feedItem, window))
    sad.setOnClickListener(SadReactionClickListener(feedReactionListener, feedItem, window))
    angry.setOnClickListener(AngryReactionClickListener(feedReactionListener, feedItem, window))

    // showAsDropDown places the popup under the anchor, so a negative y offset lifts it above. For
    // example, at density 2.0 with an 80px anchor, the offset is 100 + 80 = 180px.
    var offset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        50f,
        context.resources.displayMetrics
    ).toInt() + anchor.measuredHeight
    // For a feed item, 15dp (30px at density 2.0) is added, which gives 210px in the example
    // above.
    if (isFeedItem) {
        offset += TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            context.resources.displayMetrics
        ).toInt()
    }
    //Display the popup
    window.showAsDropDown(anchor, 0, -offset, Gravity.CENTER)
}
