/*
 * Declares a non-suspending counterpart to GetSearchQueries that returns a flow of PostSearchQuery
 * lists, which collectors can observe over time.
 */
package io.brasarel.sdk.domain.usecases.search

import io.brasarel.sdk.domain.entity.search.PostSearchQuery
import kotlinx.coroutines.flow.Flow

interface GetSearchQueriesDataSource {
    operator fun invoke(query: String): Flow<List<PostSearchQuery>>
}
