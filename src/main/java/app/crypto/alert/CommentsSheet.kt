/*
 * Bottom sheet that lists a post's comments and lets the user send new ones. It either shows a
 * list handed in by the caller, or it is built with a post id, starts with an empty list and
 * fetches comments into that list once the view is created. The adapter and the loader share the
 * same list object, so additions through addComment or the loader show in one RecyclerView. Sends
 * and dismissal go to the shared listener rather than being handled here.
 */
package app.crypto.alert

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.CommentAdapter
import app.feed.cards.FeedCard
import app.model.FeedComment
import app.repository.CommentPoster
import com.calvetec.newsfeedsdk.activity.NewsFeedPageActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import master.feed.news.video.R

class CommentsSheet(
    private val comments: ArrayList<FeedComment>,
    val listener: NewsFeedPageActivity.CommentsListener
) : BottomSheetDialogFragment() {
    
    /**
     * Null until onCreateView runs, then set to an adapter over comments.
     */
    private var commentAdapter: CommentAdapter? = null

    /** The post whose comments the sheet fetches, when it was opened for a post. */
    private var postId: String? = null

    /**
     * In the post id path, the list starts empty and is filled by the fetch in onCreateView.
     */
    constructor(postId: String?, listener: NewsFeedPageActivity.CommentsListener) : this(ArrayList(), listener) {
        this.postId = postId
    }
    
    fun addComment(comment: FeedComment) {
        comments.add(comment)
        // Before the view exists the adapter is null, so the comment is only added to the list and
        // shows once the adapter is built on that list.
        commentAdapter?.notifyItemInserted(comments.size - 1)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_non_native_comments, container, false)
        
        val headerText = view.findViewById<TextView>(R.id.title)
        FeedCard.setFontFamily(headerText, R.font.roboto_regular)
        
        val editText = view.findViewById<TextView>(R.id.et_comment)
        FeedCard.setFontFamily(editText, R.font.roboto_regular)
        
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_all_comments)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        commentAdapter = CommentAdapter(comments, "default")
        recyclerView.adapter = commentAdapter
        // The fetch runs only when a post id was given. CommentsLoadedListener gets both the list
        // and the adapter that renders it.
        postId?.let { CommentPoster().getComments(it, CommentsLoadedListener(comments, commentAdapter!!)) }
        
        val sendImageView = view.findViewById<ImageView>(R.id.ivSend)
        sendImageView.visibility = View.VISIBLE
        
        val backImageView = view.findViewById<ImageView>(R.id.iv_back)
        backImageView.setOnClickListener(SheetDismissListener(this))
        
        val commentText = view.findViewById<EditText>(R.id.et_comment)
        sendImageView.setOnClickListener(CommentSendListener(commentText, this))
        return view
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onCommentsDismissed()
    }
}
