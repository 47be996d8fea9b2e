/*
 * Room row holding one playback snapshot per media id. It records the owning story id, the display
 * text, position, duration and speed. The enum state is stored as an integer through
 * StateConverter.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverter

@Entity(
    tableName = "media_playback_info",
    primaryKeys = ["media_id"]
)
data class MediaPlaybackInfo(
    @ColumnInfo(name = "media_id") val mediaId: Long,
    @ColumnInfo(name = "story_id") val storyId: Long,
    val title: String,
    val subtitle: String?,
    val image: String?,
    val state: State,
    val isMuted: Boolean,
    val position: Long,
    val duration: Long,
    val speed: Float
) {

    /**
     * The stored codes are set explicitly in the converter, so reordering these constants does not
     * change what is saved.
     */
    enum class State {
        Idle,
        Paused,
        Playing,
        Ended
    }

    class StateConverter {
        @TypeConverter
        fun toDb(state: State): Int {
            return when (state) {
                State.Idle -> 1
                State.Paused -> 2
                State.Playing -> 3
                State.Ended -> 4
            }
        }

        @TypeConverter
        fun fromDb(state: Int): State {
            return when (state) {
                2 -> State.Paused
                3 -> State.Playing
                4 -> State.Ended
                else -> State.Idle
            }
        }
    }
}
