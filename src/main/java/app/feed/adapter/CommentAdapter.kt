/*
 * Shows a post's comments in a RecyclerView, each row inflated from item_comment and filled from
 * the FeedComment at its position with the writer's name, the text and the creation time. The
 * adapter reads the caller's list directly, so changes to that list appear only once the adapter
 * is notified.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FeedComment
import master.feed.news.video.R

/**
 * The comments of a post, each with its writer, text and time; the list is the caller's own.
 */
class CommentAdapter(private val comments: ArrayList<FeedComment>, private val style: String) :
    RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * Looks up the three text views once, when the row is inflated, so binding a recycled row only
     * sets their text.
     */
    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCommentUser)
        val text: TextView = view.findViewById(R.id.tvComment)
        val time: TextView = view.findViewById(R.id.tvCommentTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.name.text = comment.userName
        holder.text.text = comment.value
        holder.time.text = comment.createdAt
    }

    override fun getItemCount(): Int = comments.size
}
