/*
 * Serves pages of a Room query on Dispatchers.IO by running it twice per load: once wrapped in
 * COUNT(*) for the total, and once wrapped in LIMIT/OFFSET for the rows. The first load registers
 * an invalidation observer on the given tables, and the source's invalidation callback removes it
 * again.
 */
package io.brasarel.sdk.data.db.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A PagingSource over a Room query that pages with LIMIT/OFFSET, for the DAO implementations that
 * return PagingSource (the room-paging artifact of Room 2.6 is not available here). The key is the
 * row offset. The source invalidates itself when any of [tables] changes.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    /**
     * Any change to a watched table invalidates this source. Paging then drops it and asks for a
     * new one.
     */
    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    /**
     * compareAndSet lets only one load register the observer, even when loads overlap.
     */
    private val registered = AtomicBoolean(false)

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    /**
     * A refresh may start at any offset, because a key is just a row position.
     */
    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(observer)
            registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
        }
        // Any pending table change reaches the observer before counting, which lets the invalid
        // check below catch it.
        db.invalidationTracker.refreshVersionsSync()
        val count = count()
        val key = params.key ?: 0
        // Prepend reads the rows just before key: key 30 with loadSize 20 gives offset 10 and
        // limit 20, and key 5 gives offset 0 and limit 5. A refresh past the end shows the last
        // page instead: key 100 with count 80 and loadSize 20 gives offset 60.
        val (offset, limit) = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize) to minOf(key, params.loadSize)
            is LoadParams.Append -> key to params.loadSize
            is LoadParams.Refresh ->
                if (key >= count) maxOf(0, count - params.loadSize) to params.loadSize
                else key to params.loadSize
        }
        val rows = rows(limit, offset)
        // Returns Invalid if the source was invalidated while reading, so a possibly stale page is
        // dropped.
        if (invalid) return@withContext LoadResult.Invalid()
        // Example: offset 60 with 20 rows and count 80 gives nextPos 80. nextKey is then null and
        // itemsAfter is 0.
        val nextPos = offset + rows.size
        LoadResult.Page(
            data = rows,
            prevKey = if (offset <= 0 || rows.isEmpty()) null else offset,
            nextKey = if (rows.isEmpty() || nextPos >= count) null else nextPos,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - nextPos),
        )
    }

    private fun count(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
        query.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(query, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            query.release()
        }
    }

    private fun rows(limit: Int, offset: Int): List<Value> {
        val args = sourceQuery.argCount
        // LIMIT and OFFSET take the two slots after the source query's own arguments. With one
        // channel argument, they are slots 2 and 3.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", args + 2)
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(args + 1, limit.toLong())
        query.bindLong(args + 2, offset.toLong())
        val cursor = db.query(query, null)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchor = state.anchorPosition ?: return null
        // Centres the new first load on the anchor. Anchor 50 with initialLoadSize 60 gives 20,
        // and results below zero become 0.
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }
}
