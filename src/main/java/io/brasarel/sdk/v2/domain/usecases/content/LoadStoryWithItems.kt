/*
 * Loads a story and its items, trying the cache before the remote source for each one separately.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.errors.StoryNotFoundError
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class LoadStoryWithItems(val repo: ContentRepository) :
    UseCase2<LoadStoryWithItems.Params, Pair<StoryEntityV2, List<PostEntity>>>() {

    class Params(val channelId: Long, val storyId: Long)

    override suspend fun invoke(params: Params): Pair<StoryEntityV2, List<PostEntity>> {
        /**
         * If both the cache and the remote source return null, StoryNotFoundError is thrown before
         * any items are fetched.
         */
        val story = repo.getStoryCached(params.channelId, params.storyId)
            ?: repo.getStoryRemote(params.channelId, params.storyId)
            ?: throw StoryNotFoundError()
        var items = repo.getCachedStoryItems(params.storyId)
        /**
         * An empty cached list counts as a miss, so a story with no cached items is fetched
         * remotely.
         */
        if (items.isEmpty()) {
            items = repo.getRemoteStoryItems(params.storyId, 0)
        }
        return story to items
    }
}
