/*
 * Fetches the saved post search queries that match a text once, as a suspend call, and converts
 * each DAO row to a PostSearchQuery.
 */
package io.brasarel.sdk.data.usecases.search

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.search.PostSearchQuery
import io.brasarel.sdk.domain.usecases.search.GetSearchQueries

internal class GetSearchQueriesImpl(private val db: AppDatabase) : GetSearchQueries {
    override suspend fun invoke(query: String): List<PostSearchQuery> {
        return db.postSearchQueryDao().searchQueriesDataSource(query).map {
            // This is the same mapping as the Flow variant: a null id becomes -1 and the other
            // fields are copied.
            PostSearchQuery(
                id = it.id ?: -1,
                query = it.query,
                lastQueries = it.lastQueries,
                pinned = it.pinned
            )
        }
    }
}
