package app.feed.core.ads

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import master.feed.news.video.R
import java.util.Locale

/**
 * The icon of a reaction ("like", "love", ...) as the post screens show it next to their like
 * label; no reaction ("none", "false" or empty) shows the plain like icon, white on dark screens.
 */
class ReactionIconHelper {
    fun getIcon(reaction: String, context: Context, onDark: Boolean): Drawable? {
        // Locale.ROOT keeps "LIKE" matching "like" on any device; under a Turkish locale "I" would
        // lower to a dotless ı and fall to the none icon.
        val icon = when (reaction.lowercase(Locale.ROOT)) {
            "like" -> R.drawable.ic_reaction_like
            "love" -> R.drawable.ic_reaction_love
            "laugh" -> R.drawable.ic_reaction_laugh
            "wow" -> R.drawable.ic_reaction_wow
            "sad" -> R.drawable.ic_reaction_sad
            "angry" -> R.drawable.ic_reaction_angry
            else -> if (onDark) R.drawable.ic_reaction_none_white else R.drawable.ic_reaction_none
        }
        return ContextCompat.getDrawable(context, icon)
    }
}
