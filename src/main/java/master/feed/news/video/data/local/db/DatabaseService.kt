/*
 * Declares the Room database with the single CachedEntity table at schema version 1, without
 * exporting the schema.
 */
package master.feed.news.video.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import app.feed.news.video.data.local.db.entity.CachedEntity

@Database(entities = [CachedEntity::class], version = 1, exportSchema = false)
abstract class DatabaseService : RoomDatabase()
