/*
 * Declares a suspending delete of one post, addressed by story id and post id, that reports a
 * Boolean.
 */
package io.brasarel.sdk.domain.usecases.posts

interface DeletePostUseCase {
    suspend operator fun invoke(storyId: Long, postId: Long): Boolean
}
