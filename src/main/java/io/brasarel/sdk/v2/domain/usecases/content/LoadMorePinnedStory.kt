/*
 * Fetches a further page of a story's posts from the repository.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase2

class LoadMorePinnedStory(private val repo: ContentRepository) :
    UseCase2<LoadMorePinnedStory.Params, List<PostEntity>>() {
    override suspend fun invoke(param: Params): List<PostEntity> =
        repo.getRemoteStoryItems(param.storyId, param.offset)


    /**
     * storyId selects the story, and offset is passed through unchanged as the repository's
     * starting position.
     */
    class Params(val storyId: Long, val offset: Int)
}
