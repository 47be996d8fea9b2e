/*
 * Holds one story of a channel, keyed by id, with its dates, position, feed and editing flags, and
 * an optional image given by width, height and url.
 */
package io.brasarel.sdk.data.db.tables.stories

import androidx.room.PrimaryKey
import java.util.Date

data class StoryTable(
    @PrimaryKey val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val includeInNewsFeed: Boolean,
    val includeInMixTab: Boolean,
    val includeInMixTab2: Boolean,
    val allowAccessToEditorLimited: Boolean,
    val isReadOnly: Boolean,
    val image: Image?,
) {
    class Image(
        val width: Int,
        val height: Int,
        val url: String
    )
}
