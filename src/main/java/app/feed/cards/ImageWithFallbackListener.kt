/*
 * Loads a publisher logo in up to two attempts and then falls back to text. If Glide fails, the
 * same URL is retried through Picasso with PublisherFallbackCallback. If that also fails, the logo
 * is hidden and the publisher's initial is shown instead. A Glide success shows the logo and hides
 * the text.
 */
package app.feed.cards

import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import de.hdodenhof.circleimageview.CircleImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.Picasso

class ImageWithFallbackListener(
    private val imageUrl: String,
    private val logoView: CircleImageView,
    private val tvPublisher: AppCompatTextView,
    private val publisherName: String
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        val requestCreator = Picasso.get().load(imageUrl)
        requestCreator.noFade()
        requestCreator.into(logoView, PublisherFallbackCallback(logoView, tvPublisher, publisherName))
        // Returning true keeps Glide from applying its own error handling to the target, leaving
        // the Picasso retry in control of logoView.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        logoView.visibility = View.VISIBLE
        // The text fallback is hidden whenever a logo arrives, which undoes a fallback left from
        // an earlier load into the same views.
        tvPublisher.visibility = View.GONE
        logoView.setImageDrawable(resource)
        return true
    }
}
