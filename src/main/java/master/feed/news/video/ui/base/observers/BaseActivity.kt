/*
 * Base class for activities backed by a view model. onCreate injects dependencies, sets the
 * layout, attaches observers, lets the subclass set up views, then initializes the view model.
 * View model error texts and resource ids become toasts, and an unauthorized signal finishes the
 * task. Subclasses supply injection, the layout id and view setup.
 */
package master.feed.news.video.ui.base.observers

import android.os.Build
import android.os.Bundle
import android.graphics.PorterDuff
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import master.feed.news.video.MyApplication
import master.feed.news.video.ui.base.BaseViewModel
import app.di.component.BaseComponent
import app.feed.news.core.di.component.DaggerBaseComponent
import app.di.module.ActivityModule

abstract class BaseActivity<VM: BaseViewModel>: AppCompatActivity() {

    /**
     * Receives the component built in onCreate. viewModel is lateinit and is read soon after this
     * call, so the subclass must assign it here.
     */
    abstract fun injectComponent(activityComponent: BaseComponent)

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews(savedInstanceState: Bundle?)

    lateinit var viewModel: VM

    /**
     * Back pops the fragment back stack first. The activity's default back handling runs only when
     * the stack is empty.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = (application as MyApplication).applicationComponent
        injectComponent(
            DaggerBaseComponent
                .builder()
                .activityModule(ActivityModule(this))
                .appComponent(appComponent)
                .build()
        )
        // Injection runs before super.onCreate, so injected members are set before any restored
        // fragments are created.
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Observers are attached before setupViews and initialize, so values posted during
        // initialize reach them.
        observeViewModel()
        setupViews(savedInstanceState)
        // initialize runs last, after the layout and views exist.
        viewModel.initialize()
    }

    open fun observeViewModel() {
        viewModel.errorMessage.observe(this@BaseActivity, MessageObserver(this))
        viewModel.errorResId.observe(this@BaseActivity, ResIdObserver(this))
        viewModel.unauthorized.observe(this@BaseActivity, FinishObserver(this))
    }

    /**
     * Shows a short toast. Below API 30 (R) it tints the toast view's background white and its
     * message text black. From R on, a text toast's view is null, so the plain toast is shown.
     */
    fun showToast(message: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(
                    applicationContext,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val toast = Toast.makeText(
                    applicationContext,
                    message,
                    Toast.LENGTH_SHORT
                )
                val view = toast.view
                view?.background?.let {
                    it.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            android.R.color.white
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                // If the toast has no view or no message TextView, this throws. The catch below
                // only logs the error, and no toast is shown.
                val text = view!!.findViewById<TextView>(android.R.id.message)
                text.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        android.R.color.black
                    )
                )
                toast.show()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
