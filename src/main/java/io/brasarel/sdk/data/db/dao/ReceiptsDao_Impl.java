/*
 * Stores read receipts per chat in `read_receipts`, keyed by chat_id, with self and other as
 * nullable longs. Every public method suspends through DaoSupport. Saving upserts one receipt or a
 * list, and the reads return one chat's row or every row, both mapped by __row.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.ReceiptsEntity;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** ReceiptsDao over table `read_receipts` (chat_id, self, other). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptsDao_Impl implements ReceiptsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReceiptsEntity> __insertionAdapter;

  // self and other are read with longOrNull, so a NULL stored by bind comes back as null.
  private final DaoSupport.Row<ReceiptsEntity> __row = (Cursor c) -> new ReceiptsEntity(
      DaoSupport.getLong(c, "chat_id"),
      DaoSupport.longOrNull(c, "self"),
      DaoSupport.longOrNull(c, "other"));

  public ReceiptsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ReceiptsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites the whole row for a chat_id. For example, saving a receipt with
        // self null after one with self 10 leaves self NULL.
        return "INSERT OR REPLACE INTO `read_receipts` (`chat_id`,`self`,`other`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReceiptsEntity value) {
        stmt.bindLong(1, value.getChatId());
        if (value.getSelf() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSelf());
        }
        if (value.getOther() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOther());
        }
      }
    };
  }

  @Override
  public Object get(final long chatId, Continuation<? super ReceiptsEntity> $completion) {
    // Looks up the single row for one chat_id.
    return DaoSupport.suspendOne(__db, DaoSupport.query("SELECT * FROM read_receipts WHERE chat_id = ?", chatId), __row, $completion);
  }

  @Override
  public Object all(Continuation<? super List<ReceiptsEntity>> $completion) {
    // Returns every stored receipt, with no filter.
    return DaoSupport.suspendList(__db, DaoSupport.query("SELECT * FROM read_receipts"), __row, $completion);
  }

  @Override
  public Object save(final List<ReceiptsEntity> receipts, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(receipts), $completion);
  }

  @Override
  public Object save(final ReceiptsEntity receipts, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(receipts), $completion);
  }

  // Reports no converters that Room must be given, since no converter objects are used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
