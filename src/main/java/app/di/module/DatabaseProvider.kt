/*
 * Builds the Room database on the application context under one fixed file name.
 */
package app.di.module

import javax.inject.Provider
import androidx.room.Room
import master.feed.news.video.data.local.db.DatabaseService

class DatabaseProvider internal constructor(private val applicationModule: ApplicationModule) :
    Provider<DatabaseService> {


    /**
     * Each call builds a fresh database object over the same file, because the provider keeps no
     * instance between calls.
     */
    override fun get(): DatabaseService {
        return Room.databaseBuilder(
            applicationModule.application,
            DatabaseService::class.java, "master_feed_db")
            .build()
    }

}
