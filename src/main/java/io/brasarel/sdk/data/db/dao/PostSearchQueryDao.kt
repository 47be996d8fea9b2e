/*
 * Stores the search history for posts, where each entry holds its query text, when it was last
 * used and whether it is pinned. save records a query by refreshing an existing entry or inserting
 * a new one, and pin and unpin flip the pinned flag on an existing entry. deleteAll and
 * searchQueriesDataSource leave pinned entries out.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.search.PostSearchQueryTable
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
abstract class PostSearchQueryDao {

    /**
     * The argument is used as a LIKE pattern exactly as given, so callers add any % wildcards;
     * results are capped at 50 rows.
     */
    @Query("Select * from post_search_queries where `query` like :query LIMIT 50")
    abstract fun getFlow(query: String): Flow<List<PostSearchQueryTable>>

    @Query("Select * from post_search_queries where `query` = :query LIMIT 1")
    abstract suspend fun _queryOne(query: String): PostSearchQueryTable?

    @Query("Select * from post_search_queries where `query` like :query AND pinned = 0 LIMIT 50")
    abstract suspend fun searchQueriesDataSource(query: String): List<PostSearchQueryTable>

    @Query("Delete from post_search_queries where `query` = :query")
    abstract suspend fun delete(query: String)

    @Query("Delete from post_search_queries where pinned = 0")
    abstract suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun _save(query: PostSearchQueryTable)

    @Query("Select count(*) from post_search_queries where pinned = 1")
    abstract suspend fun pinnedCount(): Int

    @Transaction
    open suspend fun save(query: String) {
        // An existing entry is saved again with only lastQueries changed, so under REPLACE it
        // keeps its other fields such as pinned.
        _queryOne(query).let {
            if (it == null) {
                _save(PostSearchQueryTable(null, query, Date(), false))
            } else {
                _save(it.copy(lastQueries = Date()))
            }
        }
    }

    @Transaction
    open suspend fun pin(query: String): Boolean {
        // Returns false when the query was never saved or when three entries are already pinned;
        // the count includes this entry if it is pinned already.
        val table = _queryOne(query) ?: return false
        // At most three queries can be pinned at once
        if (pinnedCount() >= 3)
            return false
        _save(table.copy(pinned = true))
        return true
    }

    @Transaction
    open suspend fun unpin(query: String): Boolean {
        _queryOne(query).let { it ?: return false }.let { _save(it.copy(pinned = false)) }
        return true
    }
}
