/*
 * Coil target for a publisher logo. Success draws the image into imageView, and failure hides
 * logoView and shows the publisher's uppercased first letter in tvPublisher.
 */
package app.feed.cards

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import de.hdodenhof.circleimageview.CircleImageView

import coil.target.Target

class PublisherInitialCallback(
    private val logoView: CircleImageView,
    private val tvPublisher: AppCompatTextView,
    private val publisherName: String,
    private val imageView: CircleImageView
) : Target {
    /**
     * The placeholder is ignored, so the views show nothing new while loading.
     */
    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        // The drawable goes into imageView, not logoView, and the visibility of logoView and
        // tvPublisher is left untouched.
        imageView.setImageDrawable(result)
    }

    override fun onError(error: Drawable?) {
        logoView.visibility = View.GONE
        tvPublisher.visibility = View.VISIBLE
        // Shows an empty text if publisherName is empty, since take(1) then yields no character.
        tvPublisher.text =
            publisherName.take(1).uppercase()
    }
}
