/*
 * Maps rows of the message_actions table to and from MessageActionEntity for Room. The insert
 * adapter writes all five columns with INSERT OR REPLACE, so saving an entity whose key matches an
 * existing row replaces that row. The delete adapter matches the row by its three key columns.
 * Type and action values are stored as strings through their converters, both when binding and
 * when __row reads a cursor. Writes go through DaoSupport.write, and the only read is a suspending
 * query for a message's newest action.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.MessageActionEntity;
import io.brasarel.sdk.data.db.tables.MessageActionEntity.Action;
import io.brasarel.sdk.data.db.tables.MessageActionEntity.Type;

import java.util.List;

import java.util.Collections;
import kotlin.coroutines.Continuation;

/** MessageActionDao over table `message_actions` (key message_id, user_id, type). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageActionDao_Impl implements MessageActionDao {
  private final RoomDatabase __db;

  private final Type.Converter __type_Converter = new Type.Converter();

  private final Action.Converter __action_Converter = new Action.Converter();

  private final EntityInsertionAdapter<MessageActionEntity> __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<MessageActionEntity> __deletionAdapter;

  // Reads each column by name rather than by position, so the row builder works with a SELECT *
  // whatever the table's column order.
  private final DaoSupport.Row<MessageActionEntity> __row = (Cursor c) -> new MessageActionEntity(
      DaoSupport.getLong(c, "message_id"),
      DaoSupport.getLong(c, "user_id"),
      __type_Converter.fromDb(DaoSupport.string(c, "type")),
      __action_Converter.fromDb(DaoSupport.string(c, "action")),
      DaoSupport.getLong(c, "timetoken"));

  public MessageActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<MessageActionEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message_actions` (`message_id`,`user_id`,`type`,`action`,`timetoken`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageActionEntity value) {
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getUserId());
        // The same converter instance turns the type into its stored string here and back in
        // __row, so both directions use one mapping.
        stmt.bindString(3, __type_Converter.toDb(value.getType()));
        stmt.bindString(4, __action_Converter.toDb(value.getAction()));
        stmt.bindLong(5, value.getTimetoken());
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<MessageActionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the key columns are bound, so the action and timetoken of the entity passed to
        // delete play no part in matching.
        return "DELETE FROM `message_actions` WHERE `message_id` = ? AND `user_id` = ? AND `type` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageActionEntity value) {
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindString(3, __type_Converter.toDb(value.getType()));
      }
    };
  }

  @Override
  public void save(final MessageActionEntity action) {
    DaoSupport.write(__db, () -> __insertionAdapter.insert(action));
  }

  @Override
  public void save(final List<MessageActionEntity> actions) {
    DaoSupport.write(__db, () -> __insertionAdapter.insert(actions));
  }

  @Override
  public void delete(final MessageActionEntity action) {
    DaoSupport.write(__db, () -> __deletionAdapter.handle(action));
  }

  @Override
  public Object getLastMessageReaction(final long messageId,
      Continuation<? super MessageActionEntity> $completion) {
    // The rows are sorted by timetoken, newest first, and only one is kept; for example, with
    // actions at timetokens 5 and 9 the row at 9 is returned.
    return DaoSupport.suspendOne(__db,
        DaoSupport.query("SELECT * FROM message_actions WHERE message_id = ? ORDER BY timetoken DESC LIMIT 1", messageId),
        __row, $completion);
  }

  // Returns an empty list, so this DAO needs no type converters from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
