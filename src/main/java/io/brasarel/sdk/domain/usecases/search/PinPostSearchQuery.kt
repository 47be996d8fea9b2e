/*
 * Declares a suspending action on one query string that reports its outcome as a Boolean.
 */
package io.brasarel.sdk.domain.usecases.search

interface PinPostSearchQuery {
    suspend operator fun invoke(query: String) : Boolean
}
