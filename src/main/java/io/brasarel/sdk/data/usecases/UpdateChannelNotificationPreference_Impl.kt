/*
 * Sends a channel's notification preference to the server, mirrors the outcome into the local
 * channel table, and returns the server's Result unchanged.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.api.channels.ChannelsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.channel.UpdateChannelNotificationPreference

class UpdateChannelNotificationPreference_Impl(
    private val api: ChannelsRemote,
    private val appDatabase: AppDatabase
) : UpdateChannelNotificationPreference {
    override suspend operator fun invoke(channelId: Long, enabled: Boolean): Result<Unit> {
        val remoteResponse = api.updateNotificationPreference(
            channelId = channelId,
            enabled = enabled,
        )
        if (remoteResponse.isSuccess) {
            appDatabase.channelDao()
                .updateNotificationPreference(channelId = channelId, enabled = enabled)
        }
        // A failure stores the opposite of the request: enabled = true with a failed call writes
        // false. Only this branch or the one above runs.
        remoteResponse.exceptionOrNull()?.let {
            appDatabase.channelDao()
                .updateNotificationPreference(channelId = channelId, enabled = !enabled)
        }
        return remoteResponse
    }
}
