/*
 * Callable suspend check that answers with a single yes-or-no authorization result.
 */
package io.brasarel.promotions.domain.interactor

interface IsUserAuthorized {
    suspend operator fun invoke(): Boolean
}
