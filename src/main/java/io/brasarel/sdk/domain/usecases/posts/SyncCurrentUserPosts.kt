/*
 * Declares a suspending sync that takes the same filters as LoadUserPosts but no offset or limit,
 * and returns nothing to the caller.
 */
package io.brasarel.sdk.domain.usecases.posts

import io.brasarel.core.domain.enums.PostPublishStatus
import io.brasarel.core.domain.enums.PostType
import java.util.Date
import kotlin.Pair

interface SyncCurrentUserPosts {

    suspend operator fun invoke(
        channelId: Long,
        userId: Long,
        publishStatus: PostPublishStatus?,
        postTypes: List<PostType>,
        dateRange: Pair<Date, Date>?
    )

}
