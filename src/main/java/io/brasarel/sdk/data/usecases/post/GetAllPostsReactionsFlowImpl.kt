/*
 * Hands callers the database's observed reactions as a Flow of ReactionsTable lists, straight from
 * the reactions DAO without mapping or filtering.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsReactionsFlow
import kotlinx.coroutines.flow.Flow

class GetAllPostsReactionsFlowImpl(private val db: AppDatabase) : GetAllPostsReactionsFlow {

    override fun invoke(): Flow<List<ReactionsTable>> {
        return db.reactionsDao().observeReactions()
    }

}
