/*
 * Loads a page of a story's posts from the repository by story id and offset, making the same
 * repository call as LoadMorePinnedStory.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class LoadStoryItems(val repo: ContentRepository) :
    UseCase2<LoadStoryItems.Params, List<PostEntity>>() {
    override suspend fun invoke(param: Params): List<PostEntity> =
        repo.getRemoteStoryItems(param.storyId, param.offset)


    class Params(val channelId: Long, val storyId: Long, val offset: Int)
}
