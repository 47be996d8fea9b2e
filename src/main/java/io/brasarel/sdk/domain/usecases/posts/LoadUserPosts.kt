/*
 * Declares a suspending, paged query for one user's posts in a channel, filtered by post types, an
 * optional publish status and an optional start/end date pair.
 */
package io.brasarel.sdk.domain.usecases.posts

import io.brasarel.core.domain.enums.PostPublishStatus
import io.brasarel.core.domain.enums.PostType
import io.brasarel.sdk.data.db.dto.PostEntity
import java.util.Date
import kotlin.Pair

interface LoadUserPosts {

    /**
     * The returned Result can carry a failure, and a success can still hold a null list.
     */
    suspend operator fun invoke(
        channelId: Long,
        userId: Long,
        offset: Int,
        limit: Int,
        publishStatus: PostPublishStatus?,
        postTypes: List<PostType>,
        dateRange: Pair<Date, Date>?
    ): kotlin.Result<List<PostEntity>?>

}
