/*
 * Declares a suspending action that takes one post search query string and returns nothing.
 */
package io.brasarel.sdk.domain.usecases.search

interface DeletePostSearchQuery  {
    suspend operator fun invoke(query: String)
}
