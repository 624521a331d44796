package com.calvetec.newsfeedsdk.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import app.ads.NewsPrefs
import app.crypto.alert.CommentsSheet
import app.crypto.alert.ReportBottomSheet
import app.feed.AppConstants
import app.feed.AppConstants2
import app.feed.core.ads.ReactionIconHelper
import app.feed.databinding.ActivityNewsFeedPageBinding
import app.feed.listeners.BackPressClickListener
import app.feed.listeners.DynamicLinkHandler
import app.feed.listeners.DynamicLinkShareListener
import app.feed.listeners.NewsFeedDialog
import app.feed.listeners.NewsFeedDialogClickListener
import app.feed.listeners.NewsFeedFailureListener
import app.feed.listeners.NewsFeedLikeClickListener
import app.feed.listeners.NewsFeedLikeLongClickListener
import app.feed.listeners.NewsFeedLinkClickListener
import app.feed.listeners.NewsFeedNextClickListener
import app.feed.listeners.NewsFeedShareSuccessListener
import app.feed.listeners.NewsFeedTabClickListener
import app.feed.listeners.NewsFeedWebClickListener
import app.feed.listeners.PostClickListener
import app.feed.listeners.ShareFailureListener
import app.feed.listeners.ToggleTextSpan
import app.model.PostDetailsModel
import app.repository.PostRepository
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.jvm.internal.Ref
import master.feed.news.video.BuildConfig
import master.feed.news.video.R

/**
 * The post page: one post (opened from the feed, a related post or a shared link) with its
 * article, likes and reactions, comments, sharing, the post before it in the feed and related
 * posts.
 *
 * Extras: post_id (or a link with feed_id as the intent's data), position in
 * AppConstants.feedList and already_exists when that entry is the post, interest (the feed's
 * cards), language, screenType, feed_type, post_source, from_app.
 */
class NewsFeedPageActivity : AppCompatActivity() {

    /**
     * This is null until onCreate inflates it. Listeners reach the views through it.
     */
    var binding: ActivityNewsFeedPageBinding? = null

    /** The post the page loads. */
    var feedId: String? = null
    var postId: String? = null
    var position = 0
    /** This post's index in AppConstants.feedList; the post before it opens from here. */
    var currentPosition = 0
    var interest: String? = null
    var language: String? = null
    var screenType: String? = null
    /** The post's first topic, sent with a shared link. */
    var shareCategory: String? = null

    /** The user's reaction to the post: "none", "like", "love"... */
    var likeState: String? = "none"
    /**
     * A null likeState reads as "", so reaction is never null.
     */
    var reaction: String
        get() = likeState ?: ""
        set(value) {
            likeState = value
        }
    /** The post's reactions of every kind together. */
    var likeCount = 0
    var commentCount = 0

    var commentsSheet: CommentsSheet? = null
    val commentsTag = "comments"
    /**
     * This is false until a sheet has been made and is showing.
     */
    val commentsVisible: Boolean get() = commentsSheet?.isVisible == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsFeedPageBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        NewsPrefs.getInstance()?.init(this)
        position = intent.getIntExtra("position", 0)
        currentPosition = position
        interest = intent.getStringExtra("interest")
        language = intent.getStringExtra("language")
        screenType = intent.getStringExtra(AppConstants.SCREEN_TYPE)

        val b = binding!!
        b.backButton.setOnClickListener(BackPressClickListener(this))
        b.previousPost.setOnClickListener(NewsFeedNextClickListener(this))
        b.tabOneText.setOnClickListener(NewsFeedDialogClickListener(this))
        b.titleText.setOnClickListener(NewsFeedTabClickListener(this))
        b.tabTwoText.setOnClickListener(NewsFeedLikeClickListener(this))
        b.tabTwoText.setOnLongClickListener(NewsFeedLikeLongClickListener(this))
        b.reportPost.setOnClickListener { openReport() }
        b.postImage.setOnClickListener { showImage() }
        b.webView.webViewClient = WebViewClient()

        // With a position outside the list this is null, and the post loads by id or by link
        // instead.
        val listed = AppConstants.feedList.getOrNull(position)
        // A listed post is shown at once and still reloaded, so fresh counts replace the list's
        // copy.
        if (intent.getBooleanExtra("already_exists", false) && listed?.post != null) {
            showPost(listed)
            loadFeed(listed.post_id!!)
        } else if (intent.getStringExtra("post_id") != null) {
            loadFeed(intent.getStringExtra("post_id")!!)
        } else {
            // Without a post id, the post comes from the dynamic link in the intent.
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, DynamicLinkHandler(this, this))
                .addOnFailureListener(this, NewsFeedFailureListener)
        }
    }

    /** Loads the post and its related posts; the page shows it when it arrives. */
    fun loadFeed(id: String) {
        // Both ids start as the requested one. showPost later takes postId from the loaded post.
        feedId = id
        postId = id
        binding?.loading?.visibility = View.VISIBLE
        // These are two separate requests, so the related posts may arrive before or after the
        // post.
        PostRepository().getPostDetails(id, language, { onPostLoaded(it) }, {
            binding?.loading?.visibility = View.GONE
            AppConstants.showToast(this, getString(R.string.error_some_issue_occurred))
        })
        PostRepository().getRelatedPosts(id, language) { showRelatedPosts(it) }
    }

    private fun onPostLoaded(model: PostDetailsModel) {
        binding?.loading?.visibility = View.GONE
        // The list is updated even if the page has closed; only the views are skipped.
        keepLoaded(model, position)
        if (isDestroyed) return
        showPost(model)
    }

    private fun showPost(model: PostDetailsModel) {
        // A model without a post shows nothing.
        val post = model.post ?: return
        val b = binding ?: return
        postId = post.post_id
        // The post's own language wins; otherwise the intent's language stays.
        language = post.language ?: language
        shareCategory = post.interests?.firstOrNull()
        likeState = post.reacted ?: "none"
        // This sums every kind of reaction. Example: 3 likes, 1 love and 2 wow give 6.
        likeCount = post.reactionCount?.run { likeCount + angryCount + laughCount + loveCount + sadCount + wowCount } ?: 0
        commentCount = post.appComments ?: 0

        b.publisherName.text = post.publisherName
        Glide.with(this).load(post.publisherProfilePic).placeholder(R.drawable.ic_user).into(b.publisherImage)
        b.publisherName.setOnClickListener { openPublisher(post) }
        b.publisherImage.setOnClickListener { openPublisher(post) }
        val title = HtmlCompat.fromHtml(post.content.caption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        b.captionText.text = title
        // The tag holds the whole text for setTextState. It is cleared so that the new post's text
        // replaces the last post's.
        b.descriptionText.tag = null
        b.descriptionText.text = HtmlCompat.fromHtml(post.content.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        setTextState(b.descriptionText, 3, ".. See More", true)
        // Only the first media item is shown. With none, the image is hidden.
        val image = post.content.media_list.firstOrNull()
        b.postImage.visibility = if (image == null) View.GONE else View.VISIBLE
        Glide.with(this).load(image).into(b.postImage)
        post.content.url?.let { b.webView.loadUrl(it) }

        // Sharing uses the article url if there is one, else this backend's post link.
        val url = post.content.url ?: postLink(postId, language)
        b.shareButton.setOnClickListener(NewsFeedWebClickListener(this, title, url))
        b.whatsappButton.setOnClickListener(NewsFeedLinkClickListener(this, title, url))
        // The button shows only when an entry comes before this one: position 0, or one past the
        // list's end, hides it.
        b.previousPost.visibility =
            if (currentPosition > 0 && AppConstants.feedList.size > currentPosition) View.VISIBLE else View.GONE
        showCounts()
    }

    private fun showCounts() {
        binding?.titleText?.text = "$likeCount Likes & $commentCount Comments"
        binding?.tvLikes?.text = likeCount.toString()
        // The icon follows the user's reaction; it is "" when likeState is null.
        binding?.tabTwoText?.setCompoundDrawablesWithIntrinsicBounds(
            ReactionIconHelper().getIcon(reaction, this, false), null, null, null
        )
    }

    private fun showRelatedPosts(posts: ArrayList<PostDetailsModel.Post>) {
        val b = binding ?: return
        // Old rows are removed so that a reload does not list them twice. The title hides when
        // there are no related posts.
        b.relatedLayout.removeAllViews()
        b.relatedTitle.visibility = if (posts.isEmpty()) View.GONE else View.VISIBLE
        for (post in posts) {
            val row = layoutInflater.inflate(R.layout.item_related_post, b.relatedLayout, false) as TextView
            // A post with an empty caption is listed by its description.
            row.text = HtmlCompat.fromHtml(post.content.caption.ifEmpty { post.content.description }, HtmlCompat.FROM_HTML_MODE_LEGACY)
            row.setOnClickListener(PostClickListener(this, post, false))
            b.relatedLayout.addView(row)
        }
    }

    /** Opens a post on its own page; replace closes this one. */
    fun openPost(id: String?, replace: Boolean, isNative: Boolean) {
        startActivity(relatedPostIntent(this, id, isNative, language, screenType))
        // With replace, back from the new page skips this one.
        if (replace) finish()
    }

    /** After the like button: the new state goes to the backend. */
    fun refreshLikeState() {
        // Only the number changes here; the icon is left as it was.
        binding?.tvLikes?.text = likeCount.toString()
        sendReaction()
    }

    /** After a reaction was picked: the counts show it and it goes to the backend. */
    fun refreshReactions() {
        showCounts()
        sendReaction()
    }

    private fun sendReaction() = sendReaction(postId, reaction)

    fun hideComments() {
        commentsSheet?.dismiss()
    }

    /** Shares the post's short link, with its title before it, to WhatsApp or any app. */
    fun sharePost(context: Context, postId: String?, title: String?, language: String?, shareToWhatsApp: Boolean, url: String) {
        // The success listener gets the prefix: the title and a blank line, or "" with no title.
        val prefix = Ref.ObjectRef<String>()
        prefix.element = if (title.isNullOrEmpty()) "" else "$title\n\n"
        // If the short link fails, ShareFailureListener is given url to share instead.
        shortLink(context, postLink(postId, language), title)
            .addOnSuccessListener(NewsFeedShareSuccessListener(prefix, context, this, shareToWhatsApp))
            .addOnFailureListener(ShareFailureListener(shareToWhatsApp, url, context))
    }

    /** Shares the post's short link, marked with the screen and topic it was shared from. */
    fun shareNewsFeedLink(context: Context, source: String?, title: String?, category: String?, shareToWhatsApp: Boolean, url: String) {
        // The defaults are "feed" and "post". Example: BASE_URL +
        // "post?feed_id=42&language=en&utm_source=feed&utm_campaign=post".
        val link = Uri.parse(postLink(postId, language)).buildUpon()
            .appendQueryParameter("utm_source", source ?: "feed")
            .appendQueryParameter("utm_campaign", category ?: "post")
            .build().toString()
        shortLink(context, link, title)
            .addOnSuccessListener(DynamicLinkShareListener(context, this, shareToWhatsApp))
            .addOnFailureListener(ShareFailureListener(shareToWhatsApp, url, context))
    }

    private fun openReport() = openReport(this, postId)

    private fun openPublisher(post: PostDetailsModel.Post) = openPublisher(this, post, screenType)

    /** The post's picture over the whole screen; back closes it. */
    private fun showImage() {
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setImageDrawable(binding?.postImage?.drawable)
        val dialog = NewsFeedDialog(this)
        dialog.setContentView(image)
        dialog.show()
    }

    /** Hears what is written in a comments sheet, and when the sheet closes. */
    interface CommentsListener {
        fun onCommentSubmitted(comment: String?)
        fun onCommentsDismissed()
    }

    companion object {
        /**
         * The loaded post replaces its entry in the list the pages move between; a post that is
         * not there stands alone.
         */
        fun keepLoaded(model: PostDetailsModel, position: Int) {
            // A one-entry list is matched at index 0, whatever the position.
            val index = if (AppConstants.feedList.size == 1) 0 else position
            // Only an entry with the same post_id is replaced. Otherwise the list becomes this
            // post alone, so nothing comes before it.
            if (AppConstants.feedList.getOrNull(index)?.post_id == model.post_id) {
                AppConstants.feedList[index] = model
            } else {
                AppConstants.feedList = arrayListOf(model)
            }
        }

        /** Opens a related post on the page for its kind. */
        fun relatedPostIntent(context: Context, id: String?, isNative: Boolean, language: String?, screenType: String?): Intent =
            Intent(context, if (isNative) PostNativeDetailActivity::class.java else NewsFeedPageActivity::class.java)
                .putExtra("post_id", id)
                .putExtra("from_app", true)
                .putExtra("language", language)
                .putExtra("post_source", "related_posts")
                .putExtra(AppConstants.SCREEN_TYPE, screenType)

        /** Sends the user's reaction ("none", "like", "love"...) to the post to the backend. */
        fun sendReaction(postId: String?, reaction: String) {
            // Matched by enum name, ignoring case. "none", "" or an unknown reaction sends NONE.
            val type = AppConstants.ReactionType.values().firstOrNull { it.name.equals(reaction, true) }
                ?: AppConstants.ReactionType.NONE
            // With no post id, nothing is sent.
            postId?.let { PostRepository().postReaction(it, type) }
        }

        fun openReport(activity: AppCompatActivity, postId: String?) {
            val sheet = ReportBottomSheet()
            // With no post id, the sheet is not shown.
            sheet.postId = postId ?: return
            sheet.show(activity.supportFragmentManager, "report")
        }

        fun openPublisher(activity: AppCompatActivity, post: PostDetailsModel.Post, screenType: String?) {
            val intent = Intent(activity, PublisherPageActivity::class.java)
            intent.putExtra("publisher_id", post.publisherId)
            intent.putExtra("publisher_name", post.publisherName)
            intent.putExtra(AppConstants.SCREEN_TYPE, screenType)
            activity.startActivity(intent)
        }

        /** The address a shared post opens: its feed_id on this backend. */
        fun postLink(postId: String?, language: String?): String =
            BuildConfig.BASE_URL + "post?feed_id=" + postId + "&language=" + (language ?: "en")

        /** The short dynamic link of link, with the post's title for the link preview. */
        fun shortLink(context: Context, link: String, title: String?): Task<ShortDynamicLink> =
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix(AppConstants2.dynamicLinkPrefix)
                .setAndroidParameters(DynamicLink.AndroidParameters.Builder(context.packageName).build())
                .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder().setTitle(title ?: "").build())
                .buildShortDynamicLink()

        /**
         * Cuts the text view's text to maxLines lines (all of them for -1) and ends it with label,
         * which switches between the cut and the whole text; text that fits is left whole. The
         * whole text is kept in the view's tag.
         */
        @JvmStatic
        fun setTextState(textView: TextView, maxLines: Int, label: String, viewMore: Boolean) {
            // Only the first call stores the text. Later calls reuse the tag even after the view
            // shows the cut text, so the caller clears the tag for new text.
            if (textView.tag == null) textView.tag = textView.text
            textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so it runs for one layout pass only; setText below causes
                    // another.
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // With no layout yet, nothing changes.
                    val layout = textView.layout ?: return
                    val full = textView.tag.toString()
                    val shown = if (maxLines > 0) {
                        // Text that already fits gets no label.
                        if (textView.lineCount <= maxLines) return
                        full.substring(0, (layout.getLineEnd(maxLines - 1) - label.length - 1).coerceIn(0, full.length))
                    } else {
                        // Any maxLines of 0 or below shows the whole text followed by the label.
                        full
                    }
                    val text = SpannableStringBuilder(shown).append(' ').append(label)
                    // Only the label is clickable.
                    text.setSpan(ToggleTextSpan(viewMore, textView), text.length - label.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    textView.setText(text, TextView.BufferType.SPANNABLE)
                    // The span receives clicks only with this movement method.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            })
        }
    }
}
