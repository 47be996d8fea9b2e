/*
 * Returns a channel's stories from the repository with the second argument fixed to false, so
 * callers supply only the channel id through Params.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class LoadCachedStoriesUseCase(val repo: ContentRepository) :
    UseCase<List<StoryEntityV2>, LoadCachedStoriesUseCase.Params>() {

    override suspend fun invoke(params: Params): List<StoryEntityV2> {
        return repo.getStories(params.channelId, false)
    }

    class Params(val channelId: Long)

}
