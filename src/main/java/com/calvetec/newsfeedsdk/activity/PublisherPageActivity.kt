/*
 * Shows one publisher's page. onCreate shows the name from the extras and asks
 * PostRepository.getPublisher for the rest. showPublisher then fills the picture, the follow
 * label, an optional contact button and the posts list. Tapping a post opens
 * PostNativeDetailActivity or NewsFeedPageActivity, chosen by the post's isNative flag, with
 * publisher_page as its source.
 */
package com.calvetec.newsfeedsdk.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.adapter.RelatedPostAdapter
import app.feed.databinding.ActivityPublisherPageBinding
import app.feed.listeners.PublisherBackClickListener
import app.feed.listeners.PublisherFollowClickListener
import app.model.PostDetailsModel
import app.model.PublisherResponse
import app.repository.PostRepository
import com.bumptech.glide.Glide
import master.feed.news.video.R

/**
 * A publisher's page: its name and picture, the follow button, its contact page and its posts.
 * Extras: publisher_id, publisher_name (shown until the page loads), screenType.
 */
class PublisherPageActivity : AppCompatActivity(), RelatedPostAdapter.OnRelatedPostClickListener {

    var binding: ActivityPublisherPageBinding? = null
    var publisherId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublisherPageBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        NewsPrefs.getInstance()?.init(this)
        // A missing extra still sends the request, with an empty id.
        publisherId = intent.getStringExtra("publisher_id") ?: ""
        val b = binding!!
        b.publisherName.text = intent.getStringExtra("publisher_name")
        b.backButton.setOnClickListener(PublisherBackClickListener(this))
        b.postsList.layoutManager = LinearLayoutManager(this)
        // On error, the loading view is hidden and a toast is shown.
        PostRepository().getPublisher(publisherId, { showPublisher(it) }, {
            b.loading.visibility = View.GONE
            AppConstants.showToast(this, getString(R.string.error_some_issue_occurred))
        })
    }

    private fun showPublisher(response: PublisherResponse) {
        // The answer can arrive after the activity is gone, and then it is ignored.
        if (isDestroyed) return
        val b = binding ?: return
        b.loading.visibility = View.GONE
        // Without a publisher in the response, only the loading view is hidden and no posts are
        // listed.
        val publisher = response.publisher ?: return
        b.publisherName.text = publisher.publisherName
        Glide.with(this).load(publisher.publisherProfilePic).placeholder(R.drawable.ic_user).into(b.publisherImage)
        // A null following flag counts as not following.
        setFollow(publisher.isFollowingPublisher == true)
        b.titleText.setOnClickListener(PublisherFollowClickListener(this))
        // The contact button is shown and wired only when the publisher has a link.
        publisher.link?.let { link ->
            b.contactPublisher.visibility = View.VISIBLE
            b.contactPublisher.setOnClickListener {
                startActivity(Intent(this, ContactPublisherActivity::class.java).putExtra("url", link))
            }
        }
        b.postsList.adapter = RelatedPostAdapter(response.posts, this)
    }

    /** Shows whether the user follows the publisher. */
    fun setFollow(follow: Boolean) {
        // Only the label changes; nothing is sent from here.
        binding?.titleText?.text = getString(if (follow) R.string.following else R.string.follow)
    }

    override fun onSuccess(post: PostDetailsModel.Post) {
        val intent = Intent(this, if (post.isNative) PostNativeDetailActivity::class.java else NewsFeedPageActivity::class.java)
        intent.putExtra("post_id", post.post_id)
        intent.putExtra("from_app", true)
        intent.putExtra("language", post.language)
        intent.putExtra("post_source", "publisher_page")
        // this.intent is needed because the local intent shadows the activity's own, and the
        // screen type is passed on from the extra this page got.
        intent.putExtra(AppConstants.SCREEN_TYPE, this.intent.getStringExtra(AppConstants.SCREEN_TYPE))
        startActivity(intent)
    }
}
