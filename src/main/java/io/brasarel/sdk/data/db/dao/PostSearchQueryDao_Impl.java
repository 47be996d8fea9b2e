/*
 * Keeps the history of post search queries in `post_search_queries`. Each row holds the query
 * text, the time of its last use and a pinned flag. All reads share the __row mapper, and the
 * simple writes go through DaoSupport.suspendWrite. save, pin and unpin run the superclass logic
 * inside RoomDatabaseKt.withTransaction, so that logic's reads and writes commit as one step.
 * getFlow passes TABLES so the flow built by DaoSupport.flowList is tied to this table.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters.DateConverter;
import io.brasarel.sdk.data.db.tables.search.PostSearchQueryTable;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * PostSearchQueryDao over table `post_search_queries` (id autoincrement, query, last_queries,
 * pinned).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostSearchQueryDao_Impl extends PostSearchQueryDao {
  // Lists the table the flows observe. It must name every table their queries read.
  private static final String[] TABLES = {"post_search_queries"};

  private final RoomDatabase __db;

  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<PostSearchQueryTable> __insertionAdapter;

  // Maps a row back to the entity. id is read with longOrNull so a missing id stays null,
  // last_queries is turned back into a date by DateConverter, and pinned is read as a boolean.
  private final DaoSupport.Row<PostSearchQueryTable> __row = (Cursor c) -> new PostSearchQueryTable(
      DaoSupport.longOrNull(c, "id"),
      DaoSupport.string(c, "query"),
      __dateConverter.from(DaoSupport.getLong(c, "last_queries")),
      DaoSupport.getBoolean(c, "pinned"));

  public PostSearchQueryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<PostSearchQueryTable>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `post_search_queries` (`id`,`query`,`last_queries`,`pinned`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PostSearchQueryTable value) {
        // A null id lets AUTOINCREMENT choose one.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindString(2, value.getQuery());
        stmt.bindLong(3, __dateConverter.to(value.getLastQueries()));
        // pinned is stored as 1 or 0, which is what the pinned = 0 and pinned = 1 filters in the
        // queries test against.
        stmt.bindLong(4, value.getPinned() ? 1 : 0);
      }
    };
  }

  @Override
  public Flow<List<PostSearchQueryTable>> getFlow(final String query) {
    // The caller's string is passed to LIKE unchanged, so the caller must add wildcards. For
    // example "cat%" matches "catalog", while "cat" matches only the text cat (SQLite LIKE ignores
    // ASCII case). Pinned rows are included, and at most 50 rows come back.
    return DaoSupport.flowList(__db, TABLES, "SELECT * FROM post_search_queries WHERE `query` LIKE ? LIMIT 50", new Object[]{query}, __row);
  }

  @Override
  public Object _queryOne(final String query, Continuation<? super PostSearchQueryTable> $completion) {
    // Uses exact, case-sensitive equality rather than LIKE, returning at most one row.
    return DaoSupport.suspendOne(__db, DaoSupport.query("SELECT * FROM post_search_queries WHERE `query` = ? LIMIT 1", query), __row, $completion);
  }

  @Override
  public Object searchQueriesDataSource(final String query,
      Continuation<? super List<PostSearchQueryTable>> $completion) {
    // Same LIKE match as getFlow, but leaves out pinned queries.
    return DaoSupport.suspendList(__db, DaoSupport.query("SELECT * FROM post_search_queries WHERE `query` LIKE ? AND pinned = 0 LIMIT 50", query), __row, $completion);
  }

  @Override
  public Object delete(final String query, Continuation<? super Unit> $completion) {
    // Removes a query by exact text whether or not it is pinned.
    return DaoSupport.suspendWrite(__db, () -> __db.getOpenHelper().getWritableDatabase()
        .execSQL("DELETE FROM post_search_queries WHERE `query` = ?", new Object[]{query}), $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    // Clears the history but keeps pinned queries.
    return DaoSupport.suspendWrite(__db, () -> __db.getOpenHelper().getWritableDatabase()
        .execSQL("DELETE FROM post_search_queries WHERE pinned = 0"), $completion);
  }

  @Override
  public Object _save(final PostSearchQueryTable query, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(query), $completion);
  }

  @Override
  public Object pinnedCount(Continuation<? super Integer> $completion) {
    // Counts pinned rows by reading column 0 of the single count(*) row.
    return DaoSupport.suspendOne(__db, DaoSupport.query("SELECT count(*) FROM post_search_queries WHERE pinned = 1"),
        (c) -> c.getInt(0), $completion);
  }

  @Override
  public Object save(final String query, Continuation<? super Unit> $completion) {
    // Calls the superclass save from inside the transaction lambda, so its steps run under one
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return PostSearchQueryDao_Impl.super.save(query, __cont);
    }, $completion);
  }

  @Override
  public Object pin(final String query, Continuation<? super Boolean> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return PostSearchQueryDao_Impl.super.pin(query, __cont);
    }, $completion);
  }

  @Override
  public Object unpin(final String query, Continuation<? super Boolean> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return PostSearchQueryDao_Impl.super.unpin(query, __cont);
    }, $completion);
  }

  // Reports no converters that Room must be given, since DateConverter is constructed directly in
  // a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
