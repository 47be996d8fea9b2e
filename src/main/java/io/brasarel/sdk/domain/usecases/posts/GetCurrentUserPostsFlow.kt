/*
 * Declares a suspending action with no arguments that returns Unit, so the call itself hands no
 * posts back to the caller.
 */
package io.brasarel.sdk.domain.usecases.posts

interface GetCurrentUserPostsFlow {

    suspend operator fun invoke()

}
