/*
 * Declares the SyncCurrentUserPosts implementation, whose invoke takes a channel, a user, an
 * optional publish status, a list of post types and an optional date range and returns no value.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.core.domain.enums.PostPublishStatus
import io.brasarel.core.domain.enums.PostType
import io.brasarel.sdk.domain.usecases.posts.SyncCurrentUserPosts
import java.util.Date

internal class SyncCurrentUserPostsImpl : SyncCurrentUserPosts {

    override suspend fun invoke(
        channelId: Long,
        userId: Long,
        publishStatus: PostPublishStatus?,
        postTypes: List<PostType>,
        dateRange: Pair<Date, Date>?,
    ) {
        TODO("Not yet implemented")
    }
}
