/*
 * Checks the feed module's data-binding mapper under Robolectric, inflating through a context
 * wrapped in the app theme. One test inflates every tag-to-layout pair in the mapper's lookup and
 * runs its pending bindings, gathering every failure so one run reports them all. Another checks
 * that a binding's view fields are the same objects found by id under its root. A third checks
 * that a layout missing from the lookup gives a null binding and layout id 0.
 */
package app.feed.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.calvetec.newsfeedsdk.DataBinderMapperImpl
import master.feed.news.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // Failures are gathered rather than asserted inside the loop, so one broken layout does
        // not hide the others.
        val failures = ArrayList<String>()
        for ((tag, layoutId) in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys) {
            try {
                // A FrameLayout parent with attachToRoot false lets the root's layout parameters
                // be resolved without adding the view to that parent.
                val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, FrameLayout(context), false)
                if (binding == null) failures.add("$tag: no binding") else binding.executePendingBindings()
            } catch (e: Throwable) {
                // Any Throwable is caught, including errors raised while binding, and is recorded
                // with its tag and first three stack frames.
                failures.add("$tag: $e ${e.stackTrace.take(3)}")
            }
        }
        // The joined failures are the assertion message, so a failing run prints every broken tag,
        // one per line.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    @Test
    fun viewsWithoutBindingTagsAreFoundByTheirIds() {
        val binding: ItemCommentaryOverBinding2 = DataBindingUtil.inflate(inflater, R.layout.item_commentary_over, null, false)
        val root = binding.root
        assertSame(root, binding.mboundView0)
        assertSame(root.findViewById(R.id.pbLoading), binding.progressBar)
        assertSame(root.findViewById(R.id.tvOver), binding.emptyView)
        assertSame(root.findViewById(R.id.llScoreDetails), binding.container)
        assertSame(root.findViewById(R.id.rvBallByBallCommentary), binding.recyclerViewTop)
        assertSame(root.findViewById(R.id.rvBalls), binding.recyclerViewMiddle)
        assertSame(root.findViewById(R.id.rvPlayerStats), binding.recyclerViewBottom)
    }

    @Test
    fun aLayoutTheMapperDoesNotKnowHasNoBinding() {
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.native_ad_feed, null, false))
        // A tag absent from the lookup maps to 0, which matches the null binding that inflate
        // returns above.
        assertEquals(0, DataBinderMapperImpl().getLayoutId("layout/native_ad_feed_0"))
    }
}
