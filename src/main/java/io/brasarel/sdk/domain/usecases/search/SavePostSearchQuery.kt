/*
 * Declares a suspending action that takes a post search query string and returns nothing.
 */
package io.brasarel.sdk.domain.usecases.search

interface SavePostSearchQuery {
    suspend operator fun invoke(query: String)
}
