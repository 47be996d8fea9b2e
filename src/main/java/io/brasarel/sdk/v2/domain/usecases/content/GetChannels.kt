package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository

class GetChannels constructor(private val repo: ContentRepository) {
    /**
     * force is passed through as the first argument; the other two flags are always true.
     */
    suspend operator fun invoke(force: Boolean = false): List<ChannelEntityV2> =
        repo.getChannels(force, true, true)

}
