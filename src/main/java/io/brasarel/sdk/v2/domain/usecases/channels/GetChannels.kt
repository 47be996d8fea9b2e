/*
 * Fetches the channel list from the repository as a UseCase that needs no input, so callers pass
 * Unit as params.
 */
package io.brasarel.sdk.v2.domain.usecases.channels

import io.brasarel.sdk.v2.domain.entities.ChannelEntity
import io.brasarel.sdk.v2.domain.repos.ChannelsRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetChannels(
    private val repo: ChannelsRepository
) : UseCase<List<ChannelEntity>, Unit>() {
    override suspend fun invoke(params: Unit): List<ChannelEntity> {
        return repo.getChannels()
    }
}
