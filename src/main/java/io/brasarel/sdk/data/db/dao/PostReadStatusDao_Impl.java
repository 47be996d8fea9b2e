/*
 * Records when each post was last opened, in `post_read_status` keyed by post_id. The constructor
 * builds three Room adapters: an insert that replaces, a delete by post_id and an update. Each
 * adapter serves both a single-entity overload and a list overload. Every public method hands its
 * adapter call to DaoSupport.suspendWrite, so all writes suspend the caller. last_opened is stored
 * as the long produced by DateConverter.
 */
package io.brasarel.sdk.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters.DateConverter;
import io.brasarel.sdk.data.db.tables.PostReadStatusTable;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** PostReadStatusDao over table `post_read_status` (post_id, last_opened). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostReadStatusDao_Impl extends PostReadStatusDao {
  private final RoomDatabase __db;

  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<PostReadStatusTable> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PostReadStatusTable> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<PostReadStatusTable> __updateAdapter;

  public PostReadStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes insert act as an upsert: opening the same post again overwrites its
    // last_opened.
    this.__insertionAdapter = new EntityInsertionAdapter<PostReadStatusTable>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `post_read_status` (`post_id`,`last_opened`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PostReadStatusTable value) {
        stmt.bindLong(1, value.getPostId());
        stmt.bindLong(2, __dateConverter.to(value.getLastOpened()));
      }
    };
    // Only post_id is bound, so the last_opened of the passed entity plays no part in which row is
    // deleted.
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<PostReadStatusTable>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `post_read_status` WHERE `post_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PostReadStatusTable value) {
        stmt.bindLong(1, value.getPostId());
      }
    };
    // post_id is bound both as the new value and as the WHERE key, so an update rewrites
    // last_opened in place and cannot move a row to another id. An entity with no stored row
    // updates nothing.
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<PostReadStatusTable>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `post_read_status` SET `post_id` = ?,`last_opened` = ? WHERE `post_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PostReadStatusTable value) {
        stmt.bindLong(1, value.getPostId());
        stmt.bindLong(2, __dateConverter.to(value.getLastOpened()));
        stmt.bindLong(3, value.getPostId());
      }
    };
  }

  @Override
  public Object insert(final PostReadStatusTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(entity), $completion);
  }

  @Override
  public Object insert(final List<? extends PostReadStatusTable> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(entities), $completion);
  }

  @Override
  public Object delete(final PostReadStatusTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapter.handle(entity), $completion);
  }

  @Override
  public Object delete(final List<? extends PostReadStatusTable> entities, Continuation<? super Unit> $completion) {
    // handleMultiple runs the delete statement once for each entity in the list.
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapter.handleMultiple(entities), $completion);
  }

  @Override
  public Object update(final PostReadStatusTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapter.handle(entity), $completion);
  }

  @Override
  public Object update(final List<? extends PostReadStatusTable> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapter.handleMultiple(entities), $completion);
  }

  // Reports no converters that Room must be given, since DateConverter is constructed directly in
  // a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
