/*
 * Abstract suspend use case from P to R, declared as throwing StoryNotFoundError.
 */
package io.brasarel.sdk.v2.domain.usecases

import io.brasarel.sdk.errors.StoryNotFoundError

abstract class UseCase2<in P, out R> {
    @Throws(StoryNotFoundError::class)
    abstract suspend operator fun invoke(params: P): R
}
