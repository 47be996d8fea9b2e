package io.brasarel.sdk.domain.usecases.channel

import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.repo.ChannelsRepository
import kotlinx.coroutines.flow.Flow

/** The user's channels, the active one marked, as the repository keeps them. */
class GetUserChannelsFlow(private val repo: ChannelsRepository) {
    operator fun invoke(): Flow<List<Channel>> = repo.getChannelsFlow()
}
