/*
 * Onboarding screen for choosing interests. setupViews fetches interests from the repository on
 * the io scheduler and hands the result and errors to consumers that are given the view model.
 * observeViewModel watches the view model's interests LiveData with an observer that is given this
 * activity. The back and continue buttons are wired to listener objects, and the continue listener
 * also gets the button and its loader.
 */
package master.feed.news.video.ui.onboarding

import android.os.Bundle
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.di.component.BaseComponent
import app.di.component.OnboardingComponent
import master.feed.news.video.ui.base.observers.BaseActivity
import app.onboarding.signup.InterestsAdapter
import app.onboarding.signup.InterestsBackListener
import app.onboarding.signup.InterestsContinueListener
import app.onboarding.signup.InterestsLoadObserver
import app.onboarding.signup.OnboardingStateConsumer
import app.onboarding.signup.OnboardingErrorConsumer

import master.feed.news.video.R

class InterestsActivity : BaseActivity<OnboardingViewModel>() {
    /**
     * lateinit and not assigned here; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interestsAdapter: InterestsAdapter
    /**
     * Public, so the helpers that receive this activity can reach the loading bar and list.
     */
    lateinit var progressBar: ProgressBar
    lateinit var interestsList: RecyclerView

    override fun getLayoutId(): Int {
        return R.layout.activity_interests
    }

    /**
     * Throws ClassCastException if the component is not an OnboardingComponent.
     */
    override fun injectComponent(activityComponent: BaseComponent) {
        viewModel = (activityComponent as OnboardingComponent).createViewModel()
    }

    override fun observeViewModel() {
        // Keeps the base class observers before adding the interests observer.
        super.observeViewModel()

        viewModel.interests.observe(this, InterestsLoadObserver(this))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        interestsList = findViewById(R.id.rvInterests)
        val model = viewModel
        // The subscription goes into the view model's disposable, so onCleared cancels it. With
        // subscribeOn and no observeOn, the consumers run on the io scheduler thread.
        model.compositeDisposable.addAll(
            model.onboardingRepository.getInterests()
                .subscribeOn(model.schedulerProvider.io())
                .subscribe(OnboardingStateConsumer(model), OnboardingErrorConsumer(model))
        )
        val ivBack: AppCompatImageView = findViewById(R.id.ivBack)
        ivBack.setOnClickListener(InterestsBackListener(this))
        progressBar = findViewById(R.id.pbLoading)
        val pbLoader: ProgressBar = findViewById(R.id.pbLoader)
        val btnProceed: AppCompatButton = findViewById(R.id.btnProceed)
        // The listener gets the button and its own loader, separate from the screen's pbLoading
        // bar.
        btnProceed.setOnClickListener(InterestsContinueListener(this, btnProceed, pbLoader))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
