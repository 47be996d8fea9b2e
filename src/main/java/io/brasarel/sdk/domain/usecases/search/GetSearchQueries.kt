/*
 * Declares a suspending lookup that returns the PostSearchQuery entries for a query string.
 */
package io.brasarel.sdk.domain.usecases.search

import io.brasarel.sdk.domain.entity.search.PostSearchQuery

interface GetSearchQueries {
    suspend operator fun invoke(query: String): List<PostSearchQuery>
}
