package master.feed.news.video

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import master.feed.news.video.ui.splash.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.services.GoogleFonts
import java.io.File

/**
 * The README's start command: launches the app as a launcher would (MyApplication, then
 * SplashActivity) against the stand-in backend and font provider, follows the screens it opens,
 * prints what each shows and saves a screenshot of the last one under target/start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        /** Before the application starts, which registers the user with the backend. */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun start() {
        // Installed before the splash so the first font request is answered.
        GoogleFonts.install()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val out = File("target/start").apply { mkdirs() }
        var screens = 0
        while (true) {
            // Each screen's own waits run out (the splash waits some seconds before it moves on).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            println("Screen ${++screens}: ${activity.javaClass.name}")
            visibleTexts(activity.window.decorView).forEach { println("  $it") }
            // A screen that starts no other ends the walk.
            val next = shadowOf(activity).nextStartedActivity ?: break
            // The count is checked after the screen is printed, so at most six screens show.
            if (screens > 5) break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        val root = activity.window.decorView
        // Bitmap creation fails on a zero width or height, so an unlaid view gets a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File(out, "screen.png").path}")
    }

    /**
     * A hidden view is skipped along with all its children.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Checked before TextView, which it extends; an empty field shows its hint in brackets, or
        // "[]" if there is no hint.
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        // Blank texts are left out.
        view is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
