/*
 * Wraps content API channel calls in Result, catching exceptions and mapping beans to Channel
 * entities.
 */
package io.brasarel.sdk.data.api.channels

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.domain.entity.Channel

class ChannelsRemote(private val api: ContentApi) {
    /**
     * Order comes from the index in the raw list, so dropped beans leave gaps: [A, null, C] gives
     * orders 0 and 2.
     */
    suspend fun getChannels(): Result<List<Channel>> = api
        .runCatching { loadChannels() }
        .map { beans -> beans.mapIndexedNotNull { i, bean -> bean.toEntity(i) } }

    suspend fun updateNotificationPreference(channelId: Long, enabled: Boolean): Result<Unit> = api
        .runCatching { updateNotificationPreferences(channelId, enabled) }
}
