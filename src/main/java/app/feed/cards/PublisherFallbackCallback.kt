/*
 * Ends the publisher logo fallback chain. When the Picasso retry fails, the logo is swapped for
 * the publisher's uppercased first letter.
 */
package app.feed.cards

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import de.hdodenhof.circleimageview.CircleImageView

import com.squareup.picasso.Callback

class PublisherFallbackCallback(
    private val logoView: CircleImageView,
    private val tvPublisher: AppCompatTextView,
    private val publisherName: String
) : Callback {
    /**
     * Success changes nothing, so both views keep the visibility set before the load began.
     */
    override fun onSuccess() {

    }

    override fun onError(e: Exception?) {
        logoView.visibility = View.GONE
        tvPublisher.visibility = View.VISIBLE
        // An empty publisherName yields empty text here, as take(1) needs no character.
        tvPublisher.text =
            publisherName.take(1).uppercase()
    }
}
