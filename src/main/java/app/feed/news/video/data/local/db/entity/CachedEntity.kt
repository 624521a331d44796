package app.feed.news.video.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached value under its key.
 */
@Entity(tableName = "cached_entity")
data class CachedEntity(
    @PrimaryKey
    val key: String,
    val value: String?
)
