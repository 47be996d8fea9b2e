/*
 * Declares a suspending action that marks a post as read, addressed by post id alone.
 */
package io.brasarel.sdk.domain.usecases.posts

interface SetPostReadUseCase {

    suspend operator fun invoke(postId: Long)

}
