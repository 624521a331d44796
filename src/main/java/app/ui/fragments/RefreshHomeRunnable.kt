/*
 * A Runnable that, when run, only asks the home activity to load its banner ad.
 */
package app.ui.fragments

import master.feed.news.video.ui.home.HomeActivity

class RefreshHomeRunnable(private val owner: HomeActivity) : Runnable {

    override fun run() {
        owner.run {
            loadBannerAd()
        }
     }
 }
