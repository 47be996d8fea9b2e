/*
 * Loads a page of posts for a channel from the given offset, then overlays locally cached
 * reactions onto them.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetFeedMoreNews(private val repo: ContentRepository) :
    UseCase<List<PostEntity>, GetFeedMoreNews.Params>() {

    override suspend fun invoke(params: Params): List<PostEntity> {
        val items = repo.getFeed(params.channelId, params.offset)
        val reactions = repo.getCachedReactions(items.map { it.id })
        return items.map {
            // A post with no cached entry keeps the reactions it arrived with.
            it.copy(reactions = reactions[it.id] ?: it.reactions)
        }
    }

    class Params(val channelId: Long, val offset: Int)

}
