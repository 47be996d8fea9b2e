/*
 * Holds one snapshot of a media item for the player: its id, optional title, subtitle and image,
 * playback state, mute flag, position and duration.
 */
package io.brasarel.app.ui.common.components

import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo

/**
 * Snapshots with equal fields compare equal, and copy() makes a new snapshot with some fields
 * changed.
 */
data class AppPlayerState(
    val id: Long,
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val state: MediaPlaybackInfo.State,
    val isMuted: Boolean,
    val position: Int,
    val duration: Int
)
