/*
 * Builder collects an ActivityModule and an AppComponent, and each setter returns the same builder
 * so the calls can be chained. build turns these into an OnboardingComponent typed as
 * BaseComponent. The static builder() is the entry point, and both parts must be set before build
 * is called.
 */
package app.feed.news.core.di.component

import app.di.component.AppComponent
import app.di.component.BaseComponent
import app.di.component.OnboardingComponent
import app.di.module.ActivityModule

/**
 * Builds the component each screen injects itself from: the activity's module over the
 * application's shared dependencies.
 */
class DaggerBaseComponent private constructor() {

    class Builder : OnboardingComponent.Builder {
        private var activityModule: ActivityModule? = null
        private var appComponent: AppComponent? = null

        fun activityModule(activityModule: ActivityModule): Builder = apply { this.activityModule = activityModule }

        fun appComponent(appComponent: AppComponent): Builder = apply { this.appComponent = appComponent }

        /**
         * checkNotNull throws IllegalStateException naming whichever part was never set. The
         * builder itself is also passed into the component.
         */
        fun build(): BaseComponent = OnboardingComponent(
            checkNotNull(activityModule) { "ActivityModule must be set" },
            checkNotNull(appComponent) { "AppComponent must be set" },
            this
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
