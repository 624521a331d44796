/*
 * Opens the app's private SharedPreferences file under one fixed name.
 */
package app.di.module

import javax.inject.Provider
import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesProvider internal constructor(private val applicationModule: ApplicationModule) :
    Provider<SharedPreferences> {

    /**
     * MODE_PRIVATE limits the file to this app. The platform returns the same object for the same
     * name, so repeated calls share state.
     */
    override fun get(): SharedPreferences {
        return applicationModule.application.getSharedPreferences(
            "MASTERFEED",
            Context.MODE_PRIVATE
        )
    }

}
