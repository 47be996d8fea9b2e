/*
 * Snapshot of a media item's id, position, duration and playback state.
 */
package io.brasarel.app

import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo

data class PlaybackInfo(
    val id: Long,
    val position: Long,
    val duration: Long,
    val state: MediaPlaybackInfo.State,
)
