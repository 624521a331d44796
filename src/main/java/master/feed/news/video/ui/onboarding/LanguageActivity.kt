/*
 * Onboarding screen for choosing a language, built like the interests screen. setupViews starts
 * the repository's language fetch on the io scheduler, its consumers are given the view model, and
 * observeViewModel watches the view model's languages LiveData through an observer given this
 * activity. The continue and back buttons are wired to listener objects. In one branch, the
 * cricket and sports interests are collected from AppConstants and passed to AdManager.init.
 */
package master.feed.news.video.ui.onboarding

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.feed.AdManager
import app.feed.AppConstants
import app.model.Interest

import master.feed.news.video.R

import app.di.component.BaseComponent
import app.di.component.OnboardingComponent
import app.onboarding.signup.LanguageAdapter
import app.onboarding.signup.LanguageContinueClickListener
import app.onboarding.signup.BackClickListener
import app.onboarding.signup.ErrorConsumer
import app.onboarding.signup.LanguageListObserver
import app.onboarding.signup.LanguageListConsumer

import master.feed.news.video.ui.base.observers.BaseActivity

class LanguageActivity : BaseActivity<OnboardingViewModel>() {
    /**
     * lateinit and not assigned here; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageAdapter: LanguageAdapter
    lateinit var progressBar: ProgressBar
    lateinit var languageList: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    override fun injectComponent(activityComponent: BaseComponent) {
        // Throws ClassCastException if the component is not an OnboardingComponent.
        viewModel = (activityComponent as OnboardingComponent).createViewModel()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.languages.observe(this, LanguageListObserver(this))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        languageList = findViewById(R.id.rvLanguages)
        val model = viewModel
        model.compositeDisposable.addAll(
            model.onboardingRepository.getLanguages("in")
                .subscribeOn(model.schedulerProvider.io())
                .subscribe(LanguageListConsumer(model), ErrorConsumer(model))
        )
        // Only the cricket flavour preselects the cricket and sports interests
        if ("masterFeedFlavour".equals(
                "cricketFlavour",
                ignoreCase = true
            )
        ) {
            val interestArrayList = ArrayList<Interest>()
            // Size above DEFAULT_INDEX, that is 0, only means the map is non-empty. Each key is
            // still looked up on its own, so the list ends up with zero, one or two interests.
            if (AppConstants.interestsByKey.size > DEFAULT_INDEX) {
                AppConstants.interestsByKey["cricket"]?.let(interestArrayList::add)
                AppConstants.interestsByKey["sports"]?.let(interestArrayList::add)
                // Receives whichever of the two interests were found, possibly none.
                AdManager.init(interestArrayList)
            }
        }

        val continueButton = findViewById<AppCompatButton>(R.id.btnProceed)
        val btnLoad = findViewById<ProgressBar>(R.id.pbLoader)
        progressBar = findViewById(R.id.pbLoading)
        // The listener gets the button and its loader, which is separate from the pbLoading bar
        // kept in progressBar.
        continueButton.setOnClickListener(LanguageContinueClickListener(this, continueButton, btnLoad))


        val ivBack: ImageView = findViewById<AppCompatImageView>(R.id.ivBack)
        ivBack.setOnClickListener(BackClickListener(this@LanguageActivity))
    }

    companion object {
        /**
         * Used as the non-empty threshold for interestsByKey.
         */
        const val DEFAULT_INDEX = 0
    }
}
