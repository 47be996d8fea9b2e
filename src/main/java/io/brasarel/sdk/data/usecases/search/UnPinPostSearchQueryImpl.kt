/*
 * Clears the pinned state of a saved post search query through the DAO and returns the DAO's
 * Boolean result unchanged.
 */
package io.brasarel.sdk.data.usecases.search

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.search.UnPinPostSearchQuery

internal class UnPinPostSearchQueryImpl(private val db: AppDatabase): UnPinPostSearchQuery {
    override suspend fun invoke(query: String): Boolean {
        return db.postSearchQueryDao().unpin(query)
    }
}
