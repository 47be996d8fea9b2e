/*
 * Deletes every saved post search query in one call to the search-query DAO's deleteAll, with no
 * filter applied.
 */
package io.brasarel.sdk.data.usecases.search

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.search.DeleteAllPostSearchQueries

internal class DeleteAllPostSearchQueriesImpl(private val db: AppDatabase) : DeleteAllPostSearchQueries {
    override suspend fun invoke() {
        db.postSearchQueryDao().deleteAll()
    }
}
