/*
 * Handles the Picasso fallback load started by BlurredImageListener. On success, a media-image
 * card gets a FIT_CENTER image and a fixed 350 dp height. Any other card type is left as loaded,
 * and an error removes the image view from layout.
 */
package app.feed.cards

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import app.feed.AppConstants

import com.squareup.picasso.Callback

import java.util.Locale

class CardImageCallback(
    private val cardType: String?,
    private val imageView: AppCompatImageView
) : Callback {
    override fun onSuccess() {
        try {
            // The lowercased key is compared with cardType, so a null cardType or one in a
            // different case is skipped.
            if (AppConstants.FeedCacheKeys.MEDIA_IMAGE.toString()
                    .lowercase(Locale.getDefault()) == cardType
            ) {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                val scale: Float = imageView.context.resources.displayMetrics.density
                // The height is rounded to the nearest pixel: at density 3.0, 350 * 3 + 0.5 =
                // 1050.5 becomes 1050 px.
                val pixels = (350 * scale + 0.5f).toInt()
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    pixels
                )
                imageView.layoutParams = params
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Exception?) {
        imageView.visibility = View.GONE
    }
}
