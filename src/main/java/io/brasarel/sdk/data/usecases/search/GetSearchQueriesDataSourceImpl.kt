/*
 * Exposes the saved post search queries that match a text as a Flow. Each list the DAO emits is
 * mapped to domain PostSearchQuery objects, so observers get a fresh list on every emission.
 */
package io.brasarel.sdk.data.usecases.search

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.search.PostSearchQuery
import io.brasarel.sdk.domain.usecases.search.GetSearchQueriesDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetSearchQueriesDataSourceImpl(
    private val db: AppDatabase,
) : GetSearchQueriesDataSource {
    override fun invoke(query: String): Flow<List<PostSearchQuery>> {
        return db.postSearchQueryDao()
            .getFlow(query)
            .map {
                // A null row id becomes -1 rather than being rejected. The other fields are copied
                // unchanged.
                it.map { table ->
                    PostSearchQuery(
                        id = table.id ?: -1,
                        query = table.query,
                        lastQueries = table.lastQueries,
                        pinned = table.pinned
                    )
                }
            }
    }
}
