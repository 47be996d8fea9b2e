/*
 * Stores a post search query text through the DAO's save call, with no validation or return value
 * here.
 */
package io.brasarel.sdk.data.usecases.search

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.search.SavePostSearchQuery

internal class SavePostSearchQueryImpl(private val db: AppDatabase): SavePostSearchQuery {
    override suspend fun invoke(query: String) {
        db.postSearchQueryDao().save(query)
    }
}
