/*
 * Implements GetCurrentUserPostsFlow as a suspend invoke taking no arguments.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.sdk.domain.usecases.posts.GetCurrentUserPostsFlow

class GetCurrentUserPostsFlowImpl : GetCurrentUserPostsFlow {

    override suspend operator fun invoke() {
    }

}
