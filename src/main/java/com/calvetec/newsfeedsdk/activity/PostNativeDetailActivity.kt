/*
 * Shows a post written for the app and lets the user react to it, comment on it and share it.
 * onCreate wires the views to listener objects or lambdas. It then shows the post already in
 * AppConstants.feedList when already_exists is set, or otherwise takes the post_id extra. With an
 * id it posts a PostDetailRefreshRunnable to the main looper; without one it resolves a Firebase
 * dynamic link from the intent. loadPost fetches the details and related posts through
 * PostRepository, and showPost copies the loaded post into fields (postId, language, likeState,
 * counts, title, link). The reaction, comment, report and share methods read those fields, so they
 * act on the post only once it has been shown.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NewsPrefs
import app.crypto.alert.CommentsSheet
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.adapter.RelatedPostAdapter
import app.feed.core.ads.ReactionIconHelper
import app.feed.databinding.DetailFormBinding
import app.feed.listeners.CommentPostedListener
import app.feed.listeners.DetailImageClickListener
import app.feed.listeners.FirebaseDynamicLinkListener
import app.feed.listeners.NewsFeedFailureListener
import app.feed.listeners.PostDetailRefreshRunnable
import app.feed.listeners.PostLikeClickListener
import app.feed.listeners.PostShareLabelClickListener
import app.feed.listeners.PostLikesLongClickListener
import app.feed.listeners.PostLikesLongClickListener2
import app.feed.listeners.PostNativeFinishClickListener
import app.feed.listeners.PostNativeOpenClickListener
import app.feed.listeners.PostNativeShareClickListener
import app.feed.listeners.PostNativeShareSuccessListener
import app.feed.listeners.PostLikeLabelClickListener
import app.feed.listeners.PostShareFailureListener
import app.feed.listeners.PostShareSuccessListener
import app.feed.listeners.ScrollToCommentsClickListener
import app.feed.listeners.ShareClickListener2
import app.feed.listeners.ShowReactionsClickListener
import app.model.PostDetailsModel
import app.repository.CommentPoster
import app.repository.PostRepository
import com.bumptech.glide.Glide
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlin.jvm.internal.Ref
import master.feed.news.video.R
import java.util.Locale

/**
 * The page of a post written for the app (a native post): its text and picture, reactions,
 * comments (a box on the page and the comments sheet), sharing, the post before it in the feed and
 * related posts. Extras as NewsFeedPageActivity's.
 */
class PostNativeDetailActivity : AppCompatActivity(), RelatedPostAdapter.OnRelatedPostClickListener {

    var binding: DetailFormBinding? = null

    /**
     * feedId is the id to load, while postId comes from the shown post and is what reactions,
     * comments and reports use.
     */
    var feedId: String? = null
    var postId: String? = null
    var position = 0
    var interest: String? = null
    var language: String? = null
    var postSource: String? = null
    /** The post's own address (what a shared link opens) and title. */
    var postUrl: String? = null
    var postTitle: String? = null

    /** The user's reaction to the post: "none", "like", "love"... */
    var likeState: String? = "none"
    /**
     * reaction reads a null likeState as "" and writes straight through to likeState.
     */
    var reaction: String
        get() = likeState ?: ""
        set(value) {
            likeState = value
        }
    /** The post's reactions of every kind together. */
    var likeCount = 0
    /**
     * The delegation makes reactionCount and likeCount one value: setting either one sets both.
     */
    var reactionCount: Int by this::likeCount
    var commentCount = 0

    var commentsSheet: CommentsSheet? = null
    val sheetTag = "comments"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailFormBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        NewsPrefs.getInstance()?.init(this)
        position = intent.getIntExtra("position", 0)
        interest = intent.getStringExtra("interest")
        language = intent.getStringExtra("language")
        postSource = intent.getStringExtra("post_source")

        val b = binding!!
        b.backIcon.setOnClickListener(PostNativeFinishClickListener(this))
        b.badgeText.setOnClickListener(PostNativeOpenClickListener(this))
        // openReport passes postId, which stays null until a post has been shown.
        b.footnoteText.setOnClickListener { openReport() }
        b.valueIcon.setOnClickListener(PostLikeClickListener(this))
        b.valueIcon.setOnLongClickListener(PostLikesLongClickListener2(this))
        b.secondLabel.setOnClickListener(PostLikeLabelClickListener(this))
        b.secondLabel.setOnLongClickListener(PostLikesLongClickListener2(this))
        b.tvLikes.setOnLongClickListener(PostLikesLongClickListener(this))
        b.actionText.setOnClickListener(PostShareLabelClickListener(this))
        b.headingText.setOnClickListener(DetailImageClickListener(this))
        b.firstLabel.setOnClickListener(ScrollToCommentsClickListener(this))
        b.valueText.setOnClickListener(ShowReactionsClickListener(this))
        // The lambda returns false for any action other than send, or for blank text, so the
        // keyboard's default handling goes on. After handing the text on, it clears the box.
        b.searchInput.setOnEditorActionListener { input, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEND || input.text.isNullOrBlank()) return@setOnEditorActionListener false
            onResultReceived(input.text.toString())
            input.text = ""
            true
        }
        b.topList.layoutManager = LinearLayoutManager(this)

        // getOrNull makes a position past the end of feedList fall back to the post_id extra.
        val listed = AppConstants.feedList.getOrNull(position)
        // The cached post appears at once, and feedId is then set from it, so the refresh below is
        // posted in this case too.
        if (intent.getBooleanExtra("already_exists", false) && listed?.post != null) {
            showPost(listed)
            feedId = listed.post_id
        } else {
            feedId = intent.getStringExtra("post_id")
        }
        // Handler.post queues the runnable to run after onCreate returns.
        if (feedId != null) {
            Handler(Looper.getMainLooper()).post(PostDetailRefreshRunnable(this))
        } else {
            // The listeners are bound to this activity, so the Tasks API drops them when the
            // activity stops.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, FirebaseDynamicLinkListener(this, this))
                .addOnFailureListener(this, NewsFeedFailureListener)
        }
    }

    /** Loads the post again, with its related posts. */
    fun reload() {
        // Does nothing while no id is known.
        feedId?.let { loadPost(it) }
    }

    /**
     * The two requests are independent. The details request hides the bar and shows a toast on
     * error; the related-posts request only sets a new adapter when its answer arrives.
     */
    fun loadPost(id: String) {
        feedId = id
        postId = id
        binding?.loadingBar?.visibility = View.VISIBLE
        PostRepository().getPostDetails(id, language, { onPostLoaded(it) }, {
            binding?.loadingBar?.visibility = View.GONE
            AppConstants.showToast(this, getString(R.string.error_some_issue_occurred))
        })
        PostRepository().getRelatedPosts(id, language) {
            binding?.topList?.adapter = RelatedPostAdapter(it, this)
        }
    }

    private fun onPostLoaded(model: PostDetailsModel) {
        binding?.loadingBar?.visibility = View.GONE
        // keepLoaded runs even when the activity is already destroyed; only the view update is
        // skipped.
        NewsFeedPageActivity.keepLoaded(model, position)
        if (isDestroyed) return
        showPost(model)
    }

    private fun showPost(model: PostDetailsModel) {
        // A model without a post leaves the page as it was.
        val post = model.post ?: return
        val b = binding ?: return
        postId = post.post_id
        // The extra's language is kept when the post has none.
        language = post.language ?: language
        likeState = post.reacted ?: "none"
        // Six kinds of reaction are summed. For example, 3 likes, 1 love and 2 wow give 6, and a
        // post with no counts gives 0.
        likeCount = post.reactionCount?.run { likeCount + angryCount + laughCount + loveCount + sadCount + wowCount } ?: 0
        commentCount = post.appComments ?: 0
        // The caption's HTML is reduced to plain text, which serves as both the shown title and
        // the share title.
        postTitle = HtmlCompat.fromHtml(post.content.caption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        postUrl = NewsFeedPageActivity.postLink(postId, language)

        b.footerText.text = post.publisherName
        Glide.with(this).load(post.publisherProfilePic).placeholder(R.drawable.ic_user).into(b.avatar)
        b.footerText.setOnClickListener { openPublisher(post) }
        b.avatar.setOnClickListener { openPublisher(post) }
        b.captionText.text = postTitle
        b.hintText.text = post.publishedOn
        b.helperText.text = HtmlCompat.fromHtml(post.content.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only the first media entry is shown; with none, the image view is hidden and Glide is
        // given null.
        val image = post.content.media_list.firstOrNull()
        b.firstIcon.visibility = if (image == null) View.GONE else View.VISIBLE
        Glide.with(this).load(image).into(b.firstIcon)

        // The share address is the content URL, then the video URL, then the post's own link.
        val url = post.content.url ?: post.content.video_url ?: postUrl!!
        b.shareIcon.setOnClickListener(PostNativeShareClickListener(this, postTitle, url))
        // postTitle is never null here, because it was just set from toString().
        b.headingIcon.setOnClickListener(ShareClickListener2(this, postTitle!!, url))
        // For example, position 0 hides the badge, and position 4 shows it only while feedList has
        // more than 4 entries.
        b.badgeText.visibility =
            if (position > 0 && AppConstants.feedList.size > position) View.VISIBLE else View.GONE
        updateLikeUi()
        showComments()
    }

    private fun showComments() {
        val b = binding ?: return
        b.titleText.text = "$commentCount"
        b.firstLabel.text = "$commentCount"
        // With a count of 0, both comment views are hidden.
        val shown = if (commentCount > 0) View.VISIBLE else View.GONE
        b.tagCard.visibility = shown
        b.valueText.visibility = shown
    }

    /** The reaction's icon and name. */
    fun updateReactionView() {
        val b = binding ?: return
        b.valueIcon.setImageDrawable(ReactionIconHelper().getIcon(reaction, this, false))
        // "", "none" and "false" (any case) show the Like label; other names get their first
        // letter capitalised, so "love" shows "Love".
        b.secondLabel.text = when (reaction.lowercase(Locale.ROOT)) {
            "", "none", "false" -> getString(R.string.like)
            else -> reaction.replaceFirstChar { it.titlecase(Locale.ROOT) }
        }
    }

    /** After a reaction was picked: the count shows it and it goes to the backend. */
    fun updateReactionCount() {
        // Unlike updateLikeUi, this leaves the icon alone and also sends the reaction.
        binding?.tvLikes?.text = likeCount.toString()
        notifyChanged()
    }

    /**
     * Refreshes the icon, name and count without sending anything.
     */
    fun updateLikeUi() {
        updateReactionView()
        binding?.tvLikes?.text = likeCount.toString()
    }

    /** Sends the user's reaction to the backend. */
    fun notifyChanged() = NewsFeedPageActivity.sendReaction(postId, reaction)

    /** A comment written in the sheet or in the box on the page: it is posted to the post. */
    fun onResultReceived(text: String) {
        // When postId is null, because no post has been shown yet, the comment is dropped.
        CommentPoster().postComment(AppConstants2.userId, postId ?: return, "text", text, CommentPostedListener(this))
    }

    /**
     * A related post opens through NewsFeedPageActivity.relatedPostIntent with its native flag,
     * this page's language and the screen type this page received.
     */
    override fun onSuccess(post: PostDetailsModel.Post) {
        startActivity(NewsFeedPageActivity.relatedPostIntent(this, post.post_id, post.isNative, language,
            intent.getStringExtra(AppConstants.SCREEN_TYPE)))
    }

    /** Shares the post's short link, with its title before it, marked with where the post was shown. */
    fun share(context: Context, postId: String?, title: String?, postSource: String?, shareToWhatsApp: Boolean, url: String?) {
        // The prefix lives in a Ref box handed to the success listener. For example, title "Rain"
        // gives "Rain\n\n", and a null or empty title gives "".
        val prefix = Ref.ObjectRef<String>()
        prefix.element = if (title.isNullOrEmpty()) "" else "$title\n\n"
        // The source is tagged as a query parameter; a null postSource gives utm_source=post.
        val link = Uri.parse(NewsFeedPageActivity.postLink(postId, language)).buildUpon()
            .appendQueryParameter("utm_source", postSource ?: "post")
            .build().toString()
        NewsFeedPageActivity.shortLink(context, link, title)
            .addOnSuccessListener(PostNativeShareSuccessListener(prefix, context, this, shareToWhatsApp))
            .addOnFailureListener(PostShareFailureListener(shareToWhatsApp, url ?: link, context))
    }

    /** Shares the short link of postUrl. */
    fun sharePost(context: Context, postUrl: String?, title: String?, postTitle: String?, shareToWhatsApp: Boolean, url: String) {
        // The postUrl argument is shortened when given, otherwise the post's own link; postTitle
        // is preferred over title.
        NewsFeedPageActivity.shortLink(context, postUrl ?: NewsFeedPageActivity.postLink(postId, language), postTitle ?: title)
            .addOnSuccessListener(PostShareSuccessListener(context, this, shareToWhatsApp))
            .addOnFailureListener(PostShareFailureListener(shareToWhatsApp, url, context))
    }

    private fun openReport() = NewsFeedPageActivity.openReport(this, postId)

    private fun openPublisher(post: PostDetailsModel.Post) =
        NewsFeedPageActivity.openPublisher(this, post, intent.getStringExtra(AppConstants.SCREEN_TYPE))
}
