/*
 * Implements the channels repository by passing calls straight to the remote source, with no
 * caching or extra mapping.
 */
package io.brasarel.sdk.v2.data.repository.channels

import io.brasarel.sdk.v2.domain.entities.ChannelEntity
import io.brasarel.sdk.v2.domain.repos.ChannelsRepository

internal class ChannelsRepositoryImpl(
    private val remote: ChannelsRemote,
): ChannelsRepository {

    override suspend fun getChannels(): List<ChannelEntity> {
        return remote.getChannels()
    }

}
