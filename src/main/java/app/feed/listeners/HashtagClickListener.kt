/*
 * Opens FeedsActivity for one hashtag topic when a tag view is clicked, starting it from the
 * flexbox container's context rather than from the clicked view's.
 */
package app.feed.listeners

import android.content.Intent
import android.view.View
import com.calvetec.newsfeedsdk.activity.FeedsActivity
import com.google.android.flexbox.FlexboxLayout

class HashtagClickListener(private val flexboxLayout: FlexboxLayout, private val topic: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent =
            Intent(flexboxLayout.context, FeedsActivity::class.java)
        // The topic goes in as "tag"; the other three extras are the same on every hashtag click.
        intent.putExtra("tag", topic)
        intent.putExtra("feed_type", "explore_trends")
        intent.putExtra("post_source", "explore_trends")
        intent.putExtra("interest", "hashtagActivity")
        flexboxLayout.context.startActivity(intent)
    }
}
