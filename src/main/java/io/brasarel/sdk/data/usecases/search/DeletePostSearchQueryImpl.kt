/*
 * Removes one saved post search query by passing the raw query text straight to the DAO's delete
 * call.
 */
package io.brasarel.sdk.data.usecases.search

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.search.DeletePostSearchQuery

internal class DeletePostSearchQueryImpl(private val db: AppDatabase) : DeletePostSearchQuery {
    override suspend fun invoke(query: String) {
        db.postSearchQueryDao().delete(query)
    }
}
