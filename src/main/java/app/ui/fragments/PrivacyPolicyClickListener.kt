/*
 * On click, closes the home activity's drawer first. It then starts WebViewActivity with the
 * privacy policy address in the "url" extra, so the page shows inside the app.
 */
package app.ui.fragments

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import master.feed.news.video.ui.home.HomeActivity
import master.feed.news.video.ui.home.WebViewActivity

class PrivacyPolicyClickListener(private val owner: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.run {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            val intent = Intent(owner, WebViewActivity::class.java)
            intent.putExtra("url", "https://policies.example/privacy-policy/")
            startActivity(intent)
        }
    }
}
