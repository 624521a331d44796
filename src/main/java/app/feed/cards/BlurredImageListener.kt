/*
 * Handles the result of a Glide image load into a card's image view. If Glide fails, it hides the
 * view when there is no URL, or retries the same URL through Picasso with CardImageCallback. On
 * success it shows the drawable over a white background. For media-image cards with blurImage set,
 * it also draws a downscaled, blurred copy as the view's background and fixes the view's height.
 * Both callbacks return true, so Glide leaves the target alone and this class owns every change to
 * the view.
 */
package app.feed.cards

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap

import app.feed.AppConstants

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.Picasso

import java.util.Locale

class BlurredImageListener(
    private val imageUrl: String?,
    private val imageView: AppCompatImageView,
    private val cardType: String?,
    private val blurImage: Boolean
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // A null or empty URL gives Picasso nothing to retry with, so the card image is removed
        // from layout entirely.
        if (imageUrl.isNullOrEmpty())
            imageView.visibility = View.GONE
        else {
            // The Picasso retry sets the image without a fade, and CardImageCallback then handles
            // its success or error.
            val requestCreator = Picasso.get().load(imageUrl)
            requestCreator.noFade()
            requestCreator.into(imageView, CardImageCallback(cardType, imageView))
        }
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageView.visibility = View.VISIBLE
        imageView.setImageDrawable(resource)
        imageView.setBackgroundColor(Color.WHITE)
        try {
            // The blur only runs when cardType exactly equals the lowercased MEDIA_IMAGE key; a
            // null cardType never matches.
            if (blurImage && cardType == AppConstants.FeedCacheKeys.MEDIA_IMAGE.toString()
                    .lowercase(Locale.getDefault())
            ) {
                // FIT_CENTER can leave empty bands around the image, and the blurred background
                // set below shows through them.
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                val scale: Float = imageView.context.resources.displayMetrics.density
                val context = imageView.context
                val source = resource!!.toBitmap()

                var output: Bitmap? = null
                try {
                    // Blurring a 0.4 scale copy keeps the work small; a 1000x500 source becomes
                    // 400x200, with each side rounded by Math.round.
                    val proportion = 0.4f
                    val resized = Bitmap.createScaledBitmap(
                        source,
                        Math.round(source.width * proportion),
                        Math.round(source.height * proportion),
                        false
                    )

                    val input = resized //Your input Bitmap
                    output = Bitmap.createBitmap(resized) //A copy of the input bitmap that receives the blurred result

                    val rs = RenderScript.create(context) //The Execution context
                    val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)) //The intrinsic defining the operation

                    val tmpIn = Allocation.createFromBitmap(rs, input) //Any input java variable must be able to be parsed into script variables
                    val tmpOut = Allocation.createFromBitmap(rs, output) //Same but for output
                    // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 12.5 sits mid-range.
                    script.setRadius(12.5f) //Any parameter must be set as well

                    script.setInput(tmpIn)

                    script.forEach(tmpOut)
                    tmpOut.copyTo(output) //Take the result and copy it to the output variable
                    // All RenderScript objects are released once the result has been copied out,
                    // since the bitmap no longer needs them.
                    tmpIn.destroy()
                    tmpOut.destroy()
                    script.destroy()
                    rs.destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val bitmap = BitmapDrawable(imageView.context.resources, output)
                imageView.background = bitmap

                // The card height depends on the decoded width: under 1000 it is 350 dp, otherwise
                // 200 dp. For example, at density 2.0 that is 350 * 2 + 0.5 = 700.5, which becomes
                // 700 px.
                if (resource.intrinsicWidth < 1000) {
                    val pixels = (350 * scale + 0.5f).toInt()
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        pixels
                    )
                    imageView.layoutParams = params
                } else {
                    val pixels = (200 * scale + 0.5f).toInt()
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        pixels
                    )
                    imageView.layoutParams = params
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
