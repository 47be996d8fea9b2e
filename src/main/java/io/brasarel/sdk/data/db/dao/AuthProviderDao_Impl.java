/*
 * Reads and writes rows of the `auth_provider` table, each an id plus a provider value stored as a
 * string. The constructor builds three statement adapters: insert-or-replace, delete by id and
 * update by id. Each adapter binds the entity's fields, converting the provider through the one
 * shared converter. Every write method hands a callable to `CoroutinesRoom.execute`, which opens
 * its own transaction around the matching adapter call for one entity or a list. `getAuthProvider`
 * reads at most one row and converts the provider back.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.AuthProviderTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthProviderDao_Impl extends AuthProviderDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AuthProviderTable> __insertionAdapterOfAuthProviderTable;

  // One converter instance serves both directions: `toDB` in the insert and update binds, and
  // `fromDB` in `getAuthProvider`. A provider must therefore round-trip through this object to
  // read back as it was written.
  private final AuthProviderTable.Converter __provider_converter = new AuthProviderTable.Converter();

  private final EntityDeletionOrUpdateAdapter<AuthProviderTable> __deletionAdapterOfAuthProviderTable;

  private final EntityDeletionOrUpdateAdapter<AuthProviderTable> __updateAdapterOfAuthProviderTable;

  public AuthProviderDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAuthProviderTable = new EntityInsertionAdapter<AuthProviderTable>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting an entity whose id already exists replaces that row instead
        // of failing. Single and list inserts therefore act as upserts by id.
        return "INSERT OR REPLACE INTO `auth_provider` (`id`,`provider`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthProviderTable value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __provider_converter.toDB(value.getProvider());
        // The converter may yield null, and the column then gets SQL NULL through `bindNull`
        // instead of `bindString`.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAuthProviderTable = new EntityDeletionOrUpdateAdapter<AuthProviderTable>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `auth_provider` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthProviderTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAuthProviderTable = new EntityDeletionOrUpdateAdapter<AuthProviderTable>(__db) {
      @Override
      protected String createQuery() {
        // The row is matched by id and rewritten in place; an entity whose id has no row changes
        // nothing. OR ABORT makes a constraint conflict fail the statement, and its exception
        // reaches the caller.
        return "UPDATE OR ABORT `auth_provider` SET `id` = ?,`provider` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AuthProviderTable value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = __provider_converter.toDB(value.getProvider());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Parameter 3 is the WHERE key and uses the same `getId()` as parameter 1, so an update
        // never moves a row to a new id.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public Object getAuthProvider(Continuation<? super AuthProviderTable> $completion) {
    // LIMIT 1 has no ORDER BY, so if the table holds several rows, which one comes back is not
    // fixed.
    final String _sql = "SELECT `auth_provider`.`id` AS `id`, `auth_provider`.`provider` AS `provider` FROM auth_provider LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same signal goes to `execute` and to `DBUtil.query`, so cancelling the calling coroutine
    // can stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` argument marks a read that needs no transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AuthProviderTable>() {
      @Override
      public AuthProviderTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Columns are read by their position in the SELECT: 0 = id, 1 = provider
          final AuthProviderTable _result;
          // An empty table leaves the cursor with no first row, and the suspend call then returns
          // null instead of an entity.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmp;
            // A NULL column becomes a null string, and `fromDB` receives null; what it returns for
            // null decides the provider of the result.
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            final AuthProviderTable.Provider _tmpProvider;
            _tmpProvider = __provider_converter.fromDB(_tmp);
            _result = new AuthProviderTable(_tmpId,_tmpProvider);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanups run even if conversion or construction throws, so the cursor is closed
          // and the query object goes back to Room's pool on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final AuthProviderTable entity, Continuation<? super Unit> $completion) {
    // `true` tells `CoroutinesRoom` the callable needs a transaction. The callable also begins one
    // itself, so the adapter call and the commit happen together.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // `handle` binds only the id, so any row with that id is removed whatever its provider,
          // and a missing id is no error.
          __deletionAdapterOfAuthProviderTable.handle(entity);
          // Marking success before `endTransaction` commits the change. If the adapter throws,
          // this line is skipped and `endTransaction` rolls the work back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final AuthProviderTable entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAuthProviderTable.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final AuthProviderTable entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfAuthProviderTable.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends AuthProviderTable> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every entity in the list is deleted inside this single transaction, so one failure
          // rolls back the whole list.
          __deletionAdapterOfAuthProviderTable.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends AuthProviderTable> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfAuthProviderTable.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends AuthProviderTable> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfAuthProviderTable.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because the DAO needs no converters from the database; it builds its
  // provider converter itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
