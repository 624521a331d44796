/*
 * Retries the owner's cricket impression tracking with position plus one, so retries stop.
 */
package app.feed.adapter

import android.content.Context

class CricketImpressionRunnable(
    private val owner: InterestAdapter2,
    private val context: Context,
    private val position: Int
) : Runnable {
    override fun run() {
        owner.trackCricketImpression(context, position + 1)
    }
}
