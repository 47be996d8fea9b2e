/*
 * Keeps playback state per media item and tracks which item is current. updateMediaPlayback first
 * clears isCurrent on every other row, then upserts the row for this media. currentlyPlaying emits
 * a single row, preferring rows flagged current and then the most recently updated one.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MediaPlaybackDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun _insertOrUpdate(data: MediaPlaybackInfo)

    @Query("Update $PlAYBACK_INFO_TABLE SET isCurrent = 0 WHERE mediaId != :mediaId")
    abstract fun _updatePlayInfo(mediaId: Long)

    @Query("SELECT * FROM $PlAYBACK_INFO_TABLE WHERE mediaId IN (:ids)")
    abstract suspend fun getMediaPlaybackInfoByIds(ids: List<Long>): List<MediaPlaybackInfo>

    fun updateMediaPlayback(
        mediaId: Long?, storyId: Long?,
        title: String, subtitle: String?, image: String?,
        state: MediaPlaybackInfo.State,
        isMuted: Boolean,
        position: Long,
        duration: Long,
        speed: Float
    ) {
        // A null mediaId becomes -1, so isCurrent is cleared on every row. No row is written
        // unless both ids are non-null, and in that case currentlyPlaying falls back to the latest
        // timeUpdated.
        _updatePlayInfo(mediaId ?: -1)
        if (mediaId != null && storyId != null) {
            _insertOrUpdate(
                MediaPlaybackInfo(mediaId, storyId, title, subtitle, image,
                    state, isMuted, position, duration, speed)
            )
        }
    }

    /**
     * LIMIT 1 yields at most one row, so the flow emits null when the table is empty.
     */
    @Query("SELECT * FROM $PlAYBACK_INFO_TABLE ORDER BY ISCURRENT DESC, timeUpdated DESC LIMIT 1")
    abstract fun currentlyPlaying(): Flow<MediaPlaybackInfo?>
}
