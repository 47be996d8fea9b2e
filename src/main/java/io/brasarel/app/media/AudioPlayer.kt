/*
 * Groups the fields describing one playable audio item, a required url, its duration and its post
 * row, plus a four-value playback state enum.
 */
package io.brasarel.app.media

import io.brasarel.sdk.data.db.tables.PostTable

object AudioPlayer {

    class Audio(
        val id: Long,
        val storyId: Long,
        val channelId: Long,
        val title: String?,
        val subtitle: String?,
        val source: String?,
        val thumb: String?,
        val url: String,
        val duration: Long,
        val post: PostTable,
    )

    enum class State {
        Idle, Playing, Paused, Finished
    }
}
