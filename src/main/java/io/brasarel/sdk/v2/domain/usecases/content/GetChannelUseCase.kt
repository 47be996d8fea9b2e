/*
 * Loads one channel through the repository and turns a null result into a NoSuchElementException
 * naming the id, so callers get either a channel or an exception.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetChannelUseCase(
    private val repo: ContentRepository
) : UseCase<ChannelEntityV2, GetChannelUseCase.Params>(){
    override suspend fun invoke(params: Params): ChannelEntityV2 {
        // Whether this reloads or uses the cache is decided by forceLoad.
        return repo.getChannel(params.channelId, params.forceLoad)
            ?: throw NoSuchElementException("channel ${params.channelId}")
    }

    class Params(
        val channelId: Long,
        val forceLoad: Boolean
    )
}
