/*
 * Holds the activity that OnboardingComponent uses as the scope for its view model.
 */
package app.di.module

import master.feed.news.video.ui.base.observers.BaseActivity

class ActivityModule(val activity: BaseActivity<*>)
