/*
 * Marks a saved post search query as pinned through the DAO and returns the DAO's Boolean result
 * unchanged.
 */
package io.brasarel.sdk.data.usecases.search

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.search.PinPostSearchQuery

internal class PinPostSearchQueryImpl(private val db: AppDatabase) : PinPostSearchQuery {
    override suspend fun invoke(query: String): Boolean {
        return db.postSearchQueryDao().pin(query)
    }
}
