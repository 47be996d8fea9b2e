/*
 * Saves a story's top posts into the content repository's local cache, keyed by the id of the
 * story in the pair's first element.
 */
package io.brasarel.sdk.v2.data.repository.content

import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.data.entities.posts.PostData

internal class StoryTopItemsSaver(
    private val repository: ContentRepositoryImpl,
) {

    suspend fun save(pair: Pair<StoryDataV2, List<PostData>>) {
        val cache: ContentLocal = repository.cache
        cache.saveTopItems(pair.first.id, pair.second)
    }
}
