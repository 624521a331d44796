/*
 * Handles the Glide result for a related-post thumbnail. On success it sets the drawable and shows
 * the icon. On failure it retries the same first media URL with Picasso, showing the icon if that
 * works and hiding it if that also fails.
 */
package app.feed.adapter

import android.graphics.drawable.Drawable
import android.view.View
import app.model.PostDetailsModel.Post
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class RelatedPostImageListener(private val post: Post, private val holder: RelatedPostAdapter.RelatedPostViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        val requestCreator = Picasso.get().load(post.content.media_list[0])
        // The fallback image shows without fading in.
        requestCreator.noFade()
        requestCreator.into(holder.binding.icon, object : Callback {
            override fun onSuccess() {
                holder.binding.icon.visibility = View.VISIBLE
            }
            override fun onError(e: Exception?) {
                holder.binding.icon.visibility = View.GONE
            }
        })
        // Returning true tells Glide the failure is handled, so Glide does not apply its own error
        // drawable to the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.icon.setImageDrawable(resource)
        holder.binding.icon.visibility = View.VISIBLE
        // Returning true stops Glide from setting the resource on the target, which is why it is
        // set by hand above.
        return true
    }
}
