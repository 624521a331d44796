/*
 * Binds related posts into rows that show a title, thumbnail, relative time and share buttons, and
 * reports row taps to the OnRelatedPostClickListener given at construction. The title comes from
 * the caption, or from the HTML description when the caption is null or empty. Thumbnails load
 * through Glide, with RelatedPostImageListener handling both outcomes. formatTimeAgo turns the
 * publishedOn string into text such as "3 hours ago".
 */
package app.feed.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.databinding.ShareBarBinding
import app.model.PostDetailsModel.Post
import com.bumptech.glide.Glide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import master.feed.news.video.R

class RelatedPostAdapter(
    var posts: ArrayList<Post>,
    var onRelatedPostClickListener: OnRelatedPostClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Parses time as "yyyy-MM-dd HH:mm:ss" in the default time zone and reports only the largest
     * non-zero unit, as a whole truncated number, with the unit word always plural. For example, a
     * gap of 90,061,000 ms is 1 day (86,400,000) plus 3,661,000 ms, which would be 1 hour and 1
     * minute, but the result is "1 days ago". An unparseable string throws ParseException.
     */
    @Throws(ParseException::class)
    fun formatTimeAgo(time: String?): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val past = sdf.parse(time)
        val now = Date()
        val MILLI_SECONDS = (1000).toLong()
        val SECONDS = (60).toLong()
        // MINUTES, HOURS and DAYS are lengths in milliseconds: 60,000, 3,600,000 and 86,400,000.
        val MINUTES = SECONDS * MILLI_SECONDS
        val HOURS = SECONDS * MINUTES
        val DAYS = 24 * HOURS
        val diffInMilliseconds = now.time - past.time
        val diffInDays = diffInMilliseconds / DAYS
        var diff = diffInMilliseconds % DAYS
        val diffInHours = diff / HOURS
        diff = diff % HOURS
        val diffInMinutes = diff / MINUTES
        // Seconds are reached only when days, hours and minutes are all zero, so a gap under a
        // minute gives text such as "42 seconds ago".
        val diffInSeconds = diff % MINUTES / MILLI_SECONDS
        return when {
            diffInDays != 0L -> {
                "$diffInDays days ago"
            }
            diffInHours != 0L -> {
                "$diffInHours hours ago"
            }
            diffInMinutes != 0L -> {
                "$diffInMinutes minutes ago"
            }
            else -> {
                "$diffInSeconds seconds ago"
            }
        }
    }

    /** Told which related post was tapped. */
    interface OnRelatedPostClickListener {
        fun onSuccess(post: Post)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ShareBarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_related_native_post,
            parent,
            false
        )
        return RelatedPostViewHolder(binding)
    }

    class RelatedPostViewHolder(view: ShareBarBinding) :
        RecyclerView.ViewHolder(view.root) {
        val binding: ShareBarBinding

        init {
            binding = view
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RelatedPostViewHolder
        // One catch covers the whole bind; the title is cleared before it is set, and a failing
        // post (unparseable date, empty media_list, null content) has the row's time and click
        // listeners cleared.
        try {
            val actualPost = posts[position]
            holder.binding.title.text = ""
            // The description HTML is decoded twice, so markup that the first pass turns from
            // escaped entities into tags is parsed by the second. Pairs of newlines then collapse
            // to one, and U+FFFC, the placeholder fromHtml leaves for images, becomes a space.
            if (actualPost.content.caption.isNullOrEmpty()) {
                val noLeading = HtmlCompat.fromHtml(
                    actualPost.content.description,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString()
                val noTrailing = HtmlCompat.fromHtml(
                    noLeading,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString().replace(
                    "\n\n", "\n"
                ).replace('\ufffc', ' ')
                holder.binding.title.text = noTrailing
            } else {
                holder.binding.title.text =
                    HtmlCompat.fromHtml(
                        actualPost.content.caption,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                        .toString()
            }
            // Only the first media_list entry is used; the listener places the image itself on
            // both success and failure.
            Glide.with(holder.itemView.context)
                .load(actualPost.content.media_list[0])
                .listener(RelatedPostImageListener(actualPost, holder))
                .into(holder.binding.icon)
            holder.binding.subtitle.text = formatTimeAgo(actualPost.publishedOn)
            // The share text links content.url, or video_url when url is null or empty; both share
            // buttons capture this value at bind time.
            val videoUrl = if (actualPost.content.url.isNullOrEmpty()) {
                actualPost.content.video_url
            } else {
                actualPost.content.url
            }
            holder.binding.shareIcon.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out this video...: \n\n${videoUrl}"
                )
                intent.type = "text/plain"
                it.context.startActivity(intent)
            }
            holder.binding.whatsappIcon.setOnClickListener {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey check out this video...: \n\n${videoUrl}"
                )
                sendIntent.type = "text/plain"
                // setPackage limits the send to WhatsApp, so when WhatsApp is not installed,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                sendIntent.setPackage("com.whatsapp")
                try {
                    it.context.startActivity(sendIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        it.context,
                        it.context.getString(R.string.whatsapp_not_installed_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The post captured here, not the row's current position, is passed on tap.
            holder.itemView.setOnClickListener {
                onRelatedPostClickListener.onSuccess(actualPost)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            holder.binding.subtitle.text = ""
            holder.binding.shareIcon.setOnClickListener(null)
            holder.binding.whatsappIcon.setOnClickListener(null)
            holder.itemView.setOnClickListener(null)
        }
    }
}
