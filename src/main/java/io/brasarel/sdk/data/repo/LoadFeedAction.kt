/*
 * Fetches one page of up to 20 feed posts for a channel, stores the posts and their reactions, and
 * then publishes a success state. When clear is set, stored feed rows are wiped first, so paging
 * restarts at zero.
 */
package io.brasarel.sdk.data.repo

import androidx.room.withTransaction

internal class LoadFeedAction(
    private val repository: ContentRepository,
    private val clear: Boolean,
    private val channel: Long
) {
    suspend fun run() {
        if (clear) {
            repository.db.feedDao().clear()
        }
        // This is read after clearing, so it is the paging offset. For example, if 40 rows are
        // stored, the request starts at 40 and three returned posts get positions 40, 41 and 42.
        val offset = repository.db.feedDao().size()

        val result = repository.api.loadFeed(channel, offset.toInt(), 20)
        // Items that the mapper returns null for are dropped, and each remaining item pairs a post
        // with its reactions.
        val posts = result.data.mapNotNull {
            MapperUtil.Posts.map(it)
        }
        repository.db
            .withTransaction {
                posts.forEachIndexed { index, it ->
                    // we are adding offset because we requested paged data
                    it.first.position = index + offset.toInt()
                    it.first.channel = channel
                }
                repository
                    .db
                    .feedDao()
                    .savePosts(posts.map {
                        it.first
                    })
                repository
                    .db
                    .feedDao()
                    .saveReactions(posts.map {
                        it.second
                    })
                // Links the saved posts to this channel.
                repository.db.feedDao().listPosts(channel, posts.map { it.first })
            }
        // This is only reached when the fetch and the transaction succeed. The second flag is true
        // when the API returned no items, even if the mapper would have dropped some.
        repository.feedState
            .value =
                ContentRepository.LoadState.Success(
                    false,
                    result.data.isEmpty()
                )
    }
}
