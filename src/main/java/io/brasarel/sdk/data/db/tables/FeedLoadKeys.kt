/*
 * Room row pairing an id, which defaults to 42, with an offset that starts at 0.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "feed_load_keys")
data class FeedLoadKeys(
    @PrimaryKey val id: Long = 42,
    val offset: Int = 0
)
