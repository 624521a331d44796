package app.di.module

import app.ui.base.BaseActivity

/**
 * Holds the activity that view models are scoped to.
 */
class ActivityModule(val activity: BaseActivity<*>)
