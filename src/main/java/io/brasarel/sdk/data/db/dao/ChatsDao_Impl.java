/*
 * Reads and writes chat records for a Room database: single chats or lists from the chats table,
 * and chat previews joined with each chat's latest message from the chats_preview source. Writes
 * run inside a database transaction through CoroutinesRoom.execute. The compound operations such
 * as saveChats and updateOne run the superclass body inside RoomDatabaseKt.withTransaction, so
 * every DAO call they make commits or rolls back together. Reads bind arguments into a query and
 * convert each cursor row field by field through the converter fields and the private enum
 * mappers. Flow readers run their query again whenever Room reports the watched table as changed.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import io.brasarel.sdk.data.db.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.chat_sdk.db.entity.types.MessageType;
import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.converters.ChatPermissionsConverter;
import io.brasarel.sdk.data.db.converters.LongListTypeConverter;
import io.brasarel.sdk.data.db.converters.MessageTypeConverter;
import io.brasarel.sdk.data.db.converters.PostTypeConverter;
import io.brasarel.sdk.data.db.converters.StringListTypeConverter;
import io.brasarel.sdk.data.db.tables.ChatEntity;
import io.brasarel.sdk.data.db.tables.ItemEntity;
import io.brasarel.sdk.data.db.tables.MessageEntity;
import io.brasarel.sdk.data.db.tables.PostTable;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.views.ChatPreview;
import io.brasarel.sdk.data.db.views.FullMessageView;
import io.brasarel.sdk.data.types.ChatAccess;
import io.brasarel.sdk.data.types.ChatAccessType;
import io.brasarel.sdk.data.types.ChatType;
import io.brasarel.sdk.v2.types.PostType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements the abstract ChatsDao on a single RoomDatabase. All converters, the insert adapter
 * and the two reusable delete statements are created once in the constructor or field initialisers
 * and shared by every call. The conversion helpers keep no per-call state, so they can serve
 * concurrent queries.
 */
@SuppressWarnings("unchecked")
public final class ChatsDao_Impl extends ChatsDao {
  /**
   * Database handle used for every transaction, statement compile and query. It also drives
   * invalidation tracking, which the Flow and paging readers need in order to run their query
   * again.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds a ChatEntity into it for each insert.
   * Both __save overloads use it, for one entity or for a whole list.
   */
  private final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  /**
   * Converts ChatEntity permissions to a stored string and back. On write a null result becomes
   * SQL NULL. On read a NULL column is passed to fromDb as null, so the converter decides what a
   * missing permission turns into.
   */
  private final ChatPermissionsConverter __chatPermissionsConverter = new ChatPermissionsConverter();

  /**
   * Turns Date values into the long stored in the created, updated and message or attachment date
   * columns, and turns those longs back into Dates when reading.
   */
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  /**
   * Converts the stored m_type string of a preview's message into a MessageType. A NULL column
   * reaches fromDb as null.
   */
  private final MessageTypeConverter __messageTypeConverter = new MessageTypeConverter();

  /**
   * Rebuilds attachment content, comment lists and tag lists from their stored string columns. The
   * preview readers use these for columns 19, 20 and 26. The stored format belongs to these
   * converters and is not read here.
   */
  private final PostTableContent.Converter postTableContentConverter = new PostTableContent.Converter();

  private final PostTable.PostComment.Converter postCommentConverter = new PostTable.PostComment.Converter();

  private final PostTable.Tag.Converter tagConverter = new PostTable.Tag.Converter();

  /**
   * Rebuild the member id list and the member name list of a message's MembersInfo from columns 43
   * and 44. Each converter receives null when its own column is NULL.
   */
  private final LongListTypeConverter __longListTypeConverter = new LongListTypeConverter();

  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  /**
   * Converts the stored pinned post type string in column 53 into a PostType. It is called
   * whenever any pinned post column is non-null, even if column 53 itself is NULL.
   */
  private final PostTypeConverter __postTypeConverter = new PostTypeConverter();

  /**
   * Reusable compiled statement that empties the whole chats table. Callers take it with acquire
   * and must give it back with release, so the next caller can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOf__deleteAll;

  /**
   * Reusable compiled statement that deletes one chat by id. Its single placeholder is bound fresh
   * for each call between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOf__delete;

  /**
   * Builds the insert adapter and the two shared delete statements against the given database.
   * Nothing is compiled here: each createQuery is called lazily the first time the adapter or
   * statement is used.
   */
  public ChatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      protected String createQuery() {
        // Fourteen placeholders match the fourteen listed columns, in the same order bind fills
        // them, from index 1 (id) to 14 (story_id_pinned). If a row conflicts on a uniqueness
        // constraint, OR REPLACE deletes the old row and inserts the new one instead of failing.
        // Saving a chat whose row already exists therefore overwrites every column.
        return "INSERT OR REPLACE INTO `chats` (`id`,`channel_id`,`name`,`description`,`type`,`access_type`,`permissions`,`created`,`updated`,`receive_push`,`image`,`users_count`,`recipient_id`,`story_id_pinned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one ChatEntity into the compiled insert statement. Nullable references become SQL
      // NULL. Enums, permissions, dates and the boolean are converted to their stored forms first.
      // Adding a column to the query means adding a bind at the matching index here.
      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // The id is always bound as a number and never NULL, so the replace behaviour of the
        // insert can match it.
        stmt.bindLong(1, value.getId());
        // channel_id, name, description, image and recipient_id are nullable. A null value is
        // bound explicitly as NULL rather than skipped, so that a reused statement does not keep
        // the previous row's value.
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getChannelId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Enum values are stored by constant name, for example ChatType.Direct becomes "Direct". A
        // null type or access type makes the enum switch throw a NullPointerException and the
        // insert fails.
        stmt.bindString(5, __ChatType_enumToString(value.getType()));
        stmt.bindString(6, __ChatAccessType_enumToString(value.getAccessType()));
        // The permissions converter may itself return null. That case becomes NULL in column 7,
        // which the read side later hands back to fromDb as null.
        final String _tmp = __chatPermissionsConverter.toDb(value.getPermissions());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Created and updated go through the date converter's to method and are always bound as
        // numbers, never NULL.
        stmt.bindLong(8, __dateConverter.to(value.getCreated()));
        stmt.bindLong(9, __dateConverter.to(value.getUpdated()));
        // The boolean is stored as 1 or 0. Every reader in this class maps it back with != 0, so
        // any non-zero stored value reads as true.
        final int _tmp_1 = value.getReceivePush() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImage());
        }
        // The user count and the pinned story id below are bound as plain numbers, with no null
        // branch.
        stmt.bindLong(12, value.getUsersCount());
        if (value.getRecipientId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getRecipientId());
        }
        // story_id_pinned is always written as a number, unlike channel_id and recipient_id, which
        // can be NULL.
        stmt.bindLong(14, value.getStoryIdPinned());
      }
    };
    // Clears the entire chats table in one statement with no WHERE clause. It is used only by
    // __deleteAll.
    this.__preparedStmtOf__deleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats";
        return _query;
      }
    };
    // Deletes the row whose id equals the single bound argument. When no row matches, it finishes
    // normally and removes nothing.
    this.__preparedStmtOf__delete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats WHERE chats.id == ?";
        return _query;
      }
    };
  }

  /**
   * Maps each ChatAccessType constant to the exact string stored in access_type. These strings
   * must stay in step with __ChatAccessType_stringToEnum, or rows written by one side cannot be
   * read by the other.
   */
  private String __ChatAccessType_enumToString(ChatAccessType _value) {
    switch (_value) {
      case Private: return "Private";
      case PublicRead: return "PublicRead";
      case PublicWrite: return "PublicWrite";
      // A constant added to ChatAccessType without a case here fails the whole insert with
      // IllegalArgumentException instead of storing an unknown string.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of the mapping above, used for the access_type column and for the message chat-info
   * access type. The match is exact and case-sensitive, so "private" would throw. A null string
   * also throws, a NullPointerException from the string switch, which is why callers check the
   * column for NULL first where it is nullable.
   */
  private ChatAccessType __ChatAccessType_stringToEnum(String _value) {
    switch (_value) {
      case "Private": return ChatAccessType.Private;
      case "PublicRead": return ChatAccessType.PublicRead;
      case "PublicWrite": return ChatAccessType.PublicWrite;
      // An unrecognised stored value makes the whole query call throw. A Flow that hits such a row
      // fails instead of skipping it.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Stores ChatType by constant name. The preview queries compare c_type against the literals
   * 'Group' and 'Direct', so these strings are also part of those WHERE clauses.
   */
  private String __ChatType_enumToString(ChatType _value) {
    switch (_value) {
      case Group: return "Group";
      case Direct: return "Direct";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse mapping for the type column. It is called without a NULL check, so a NULL or unknown
   * type in any row makes the read throw.
   */
  private ChatType __ChatType_stringToEnum(String _value) {
    switch (_value) {
      case "Group": return ChatType.Group;
      case "Direct": return ChatType.Direct;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reports an empty list of converters to be supplied from outside. Every converter this class
   * uses is instantiated in its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one chat on Room's write path, with inTransaction set to true. The
   * coroutine suspends until the transaction has finished.
   */
  @Override
  public Object __save(final ChatEntity chat, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside an explicit transaction. setTransactionSuccessful is called only
        // after the insert returns, so if the insert throws, endTransaction rolls it back.
        __db.beginTransaction();
        try {
          // Reuses the adapter's compiled statement and binds this entity into it through the bind
          // method above.
          __insertionAdapterOfChatEntity.insert(chat);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, on success or failure, so the transaction never stays open. Without the
          // earlier success mark, this rolls the work back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces every chat in the list inside one transaction, so either all rows are
   * written or none are. An empty list inserts nothing and still commits. Duplicate ids within the
   * list leave the last one written.
   */
  @Override
  public Object __save(final List<ChatEntity> chats, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatEntity.insert(chats);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes at most one chat by id. The shared statement is acquired, then bound, then executed in
   * a transaction, and is released whatever the outcome.
   */
  @Override
  public Object __delete(final long chatId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. The outer finally releases it even if
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOf__delete.acquire();
        int _argIndex = 1;
        // The id fills the only placeholder, index 1, of the statement built in the constructor.
        _stmt.bindLong(_argIndex, chatId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Ends the transaction before the outer finally releases the statement. The release
            // therefore happens after the write has been committed or rolled back.
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared pool. Skipping this would make later calls compile
          // a new statement each time instead of reusing this one.
          __preparedStmtOf__delete.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every chat whose id is in the list, in one statement and one transaction. The SQL is
   * built per call because the number of placeholders depends on the list size, which is why the
   * shared statements are not used here.
   */
  @Override
  public Object __delete(final List<Long> chatIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        // For ids [4, 9, 12] the finished SQL reads DELETE FROM chats WHERE chats.id IN(?,?,?),
        // with one placeholder for each element.
        _sb.append("DELETE FROM chats WHERE chats.id IN(");
        final int _inputSize = chatIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _query = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        // Binds the elements in list order at indexes 1, 2, 3 and so on. A null element binds
        // NULL, which never equals any id, so it removes nothing. Duplicate ids simply match the
        // same row twice.
        for (Long _item : chatIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete is wrapped in its own transaction. If the call runs inside an outer
        // transaction, such as removeChats, it joins that one.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every row from chats in one transaction, using the shared delete-all statement.
   */
  @Override
  public Object __deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire, execute and release follow the same order as in the single-id delete, so the
        // compiled statement is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOf__deleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOf__deleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Runs the superclass addChat body inside RoomDatabaseKt.withTransaction. All the DAO calls that
   * body makes share one transaction and commit or roll back as a unit.
   */
  @Override
  public Object addChat(final ChatEntity entity, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.addChat(entity, __cont), $completion);
  }

  /**
   * Wraps the superclass removeChat in one transaction, so its steps cannot be seen half-done by
   * readers and cannot be left partly applied.
   */
  @Override
  public Object removeChat(final long chatId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.removeChat(chatId, __cont), $completion);
  }

  /**
   * Transaction wrapper for the superclass removeChats. The list is passed through unchanged.
   */
  @Override
  public Object removeChats(final List<Long> chatIds, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.removeChats(chatIds, __cont), $completion);
  }

  /**
   * Runs the superclass saveChats in one transaction, passing the replaceAll flag through.
   * Whatever combination of deletes and inserts that body performs is atomic.
   */
  @Override
  public Object saveChats(final List<ChatEntity> chats, final boolean replaceAll,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.saveChats(chats, replaceAll, __cont), $completion);
  }

  /**
   * Runs the superclass updateOne, with its update function, inside a single transaction. A read
   * followed by a write of the same chat there cannot interleave with another writer's
   * transaction.
   */
  @Override
  public Object updateOne(final long chatId, final Function1<? super ChatEntity, ChatEntity> update,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatsDao_Impl.super.updateOne(chatId, update, __cont), $completion);
  }

  /**
   * Observes one chat by id. Each time Room invalidates the chats table, the flow runs the query
   * again and emits the current row, or null when the chat does not exist.
   */
  @Override
  public Flow<ChatEntity> getChatFlowById(final long chatId) {
    // SQL keywords are case-insensitive, so the mixed-case WHERE works as usual. LIMIT 1 stops the
    // scan after the first match.
    final String _sql = "SELECT * FROM chats WHEre chats.id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // The false argument means the query runs without a transaction. The string array names chats
    // as the only table whose changes run the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<ChatEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ChatEntity call() throws Exception {
        // Runs the bound query with no cancellation signal. Column positions are looked up by name
        // afterwards because SELECT * follows the table's column order, and a missing column
        // throws IllegalArgumentException.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "access_type");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfReceivePush = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_push");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          final int _cursorIndexOfStoryIdPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id_pinned");
          final ChatEntity _result;
          // An empty cursor gives a null result instead of an exception. A flow for a deleted chat
          // therefore emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ChatType _tmpType;
            // Stored strings go back through the enum mappers, so an unknown or NULL type or
            // access type fails this emission with an exception.
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            final ChatAccess _tmpPermissions;
            // Permissions are read as a nullable string and handed to the converter even when
            // NULL, leaving the null case to fromDb.
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            final Date _tmpCreated;
            _tmpCreated = __dateConverter.from(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            final Date _tmpUpdated;
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            // A stored 0 gives false and any other integer gives true. This matches the 1 or 0
            // that the insert's bind method writes.
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            final long _tmpStoryIdPinned;
            _tmpStoryIdPinned = _cursor.getLong(_cursorIndexOfStoryIdPinned);
            _result = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned);
          } else {
            // Reached when no row has the requested id. The caller sees null, and the table is
            // left unchanged.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * One-shot, suspending read of a single chat by id. It returns null when there is no such row.
   * The mapping matches getChatFlowById but runs only once.
   */
  @Override
  public Object getChatById(final long chatId,
      final Continuation<? super ChatEntity> $completion) {
    final String _sql = "SELECT * FROM chats WHEre chats.id =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // The cancellation signal is given both to CoroutinesRoom.execute and to DBUtil.query, so
    // cancelling the calling coroutine can abort the query while it is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction is false, so this read does not start a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatEntity>() {
      @Override
      public ChatEntity call() throws Exception {
        // The cursor is read in full inside the callable, and no rows are kept after it closes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "access_type");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfReceivePush = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_push");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          final int _cursorIndexOfStoryIdPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id_pinned");
          final ChatEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ChatType _tmpType;
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            final ChatAccess _tmpPermissions;
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            final Date _tmpCreated;
            _tmpCreated = __dateConverter.from(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            final Date _tmpUpdated;
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            final long _tmpStoryIdPinned;
            _tmpStoryIdPinned = _cursor.getLong(_cursorIndexOfStoryIdPinned);
            _result = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, the statement is released right after the single run, because
          // it will never be executed again.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observes the chats whose ids are in the given list. Ids with no row are simply absent.
   * Duplicate ids still return each row once, and the rows come in the order SQLite returns them,
   * not in list order.
   */
  @Override
  public Flow<List<ChatEntity>> getChatsFlowById(final List<Long> chatId) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM chats WHEre chats.id IN (");
    final int _inputSize = chatId.size();
    // For two ids the SQL ends with IN (?,?). The placeholder count is fixed when the flow is
    // created, so a different id list needs a new flow.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // The argument count equals the number of list elements, because the query has no other
    // placeholders. With an empty list the query has zero arguments and matches no rows.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids once, here, before any run of the query. Every later emission reuses these
    // bindings. A null element binds NULL and matches nothing.
    for (Long _item : chatId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches only the chats table. A change there makes the flow run the query again and emit the
    // whole current list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<List<ChatEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "access_type");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfReceivePush = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_push");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
          final int _cursorIndexOfRecipientId = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient_id");
          final int _cursorIndexOfStoryIdPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id_pinned");
          // The list is sized to the cursor's row count up front, so adding one entity per row
          // never grows the backing array.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          // Each row becomes one ChatEntity, with the same null checks and converters as the
          // single-chat reads. A bad enum value in any row fails the whole emission.
          while(_cursor.moveToNext()) {
            final ChatEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final ChatType _tmpType;
            _tmpType = __ChatType_stringToEnum(_cursor.getString(_cursorIndexOfType));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(_cursorIndexOfAccessType));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPermissions);
            }
            final ChatAccess _tmpPermissions;
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            final Date _tmpCreated;
            _tmpCreated = __dateConverter.from(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            final Date _tmpUpdated;
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfReceivePush);
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            final long _tmpStoryIdPinned;
            _tmpStoryIdPinned = _cursor.getLong(_cursorIndexOfStoryIdPinned);
            _item_1 = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits every row of the chats table as ChatEntity objects, with no filtering, again each time
   * the chats table changes.
   */
  @Override
  public Flow<List<ChatEntity>> getFollowedChatListFlow() {
    // Every column is listed with an alias, in a fixed order, so the reader below can use
    // positions 0 to 13 directly instead of looking columns up by name.
    final String _sql = "SELECT `chats`.`id` AS `id`, `chats`.`channel_id` AS `channel_id`, `chats`.`name` AS `name`, `chats`.`description` AS `description`, `chats`.`type` AS `type`, `chats`.`access_type` AS `access_type`, `chats`.`permissions` AS `permissions`, `chats`.`created` AS `created`, `chats`.`updated` AS `updated`, `chats`.`receive_push` AS `receive_push`, `chats`.`image` AS `image`, `chats`.`users_count` AS `users_count`, `chats`.`recipient_id` AS `recipient_id`, `chats`.`story_id_pinned` AS `story_id_pinned` FROM chats";
    // Zero arguments, because the query has no placeholders. The statement is still kept until the
    // callable is finalized, as in the other flows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<List<ChatEntity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            final long _tmpId;
            // Positions follow the SELECT list: 0 is id, 1 channel_id, up to 13 story_id_pinned.
            // Reordering the SELECT list without changing these indexes would mix up fields.
            _tmpId = _cursor.getLong(0);
            final Long _tmpChannelId;
            if (_cursor.isNull(1)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(1);
            }
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final String _tmpDescription;
            if (_cursor.isNull(3)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(3);
            }
            final ChatType _tmpType;
            // Columns 4 and 5 hold type and access_type. Both go through the mappers without a
            // NULL check, so a NULL in either throws.
            _tmpType = __ChatType_stringToEnum(_cursor.getString(4));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(5));
            final String _tmp;
            if (_cursor.isNull(6)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(6);
            }
            final ChatAccess _tmpPermissions;
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(7);
            final Date _tmpCreated;
            _tmpCreated = __dateConverter.from(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(8);
            final Date _tmpUpdated;
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(9);
            _tmpReceivePush = _tmp_3 != 0;
            final String _tmpImage;
            if (_cursor.isNull(10)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(10);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(11);
            final Long _tmpRecipientId;
            if (_cursor.isNull(12)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(12);
            }
            final long _tmpStoryIdPinned;
            _tmpStoryIdPinned = _cursor.getLong(13);
            _item = new ChatEntity(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Observes chat previews, each pairing a chat's fields with its latest message, if any. It
   * returns only group chats where the user holds a listed role and direct chats whose latest
   * message is a plain message or an attachment. The whole list is emitted again on every change
   * to chats_preview.
   */
  @Override
  public Flow<List<ChatPreview>> getFollowedChatPreviewListFlow() {
    // Group rows need c_permissions to be one of the three listed role strings. Direct rows need
    // m_type to be 'message' or 'attachment', so a direct chat with no message row (NULL m_type)
    // is excluded. SQLite sorts NULL below every value, so under m_id DESC, group chats without a
    // message come last, ordered by c_name among themselves.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_pinned_to_newsfeed`, `m_attachment_published`, `m_attachment_tags`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_options_allow_sharing`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_story_published`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_attachment_permissions_allow_to_delete`, `m_attachment_permissions_allow_to_update`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id`, `c_story_id_pinned` FROM chats_preview WHERE (c_type = 'Group' AND c_permissions IN('Admin','Member','Reader')) OR (c_type = 'Direct' AND m_type IN ('message','attachment')) ORDER BY m_id DESC, c_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches chats_preview for changes. The flow runs the query again whenever Room marks that
    // name as invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats_preview"}, new Callable<List<ChatPreview>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ChatPreview> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One ChatPreview is produced per cursor row, in the SQL order: newest m_id first, then
          // by name.
          final List<ChatPreview> _result = new ArrayList<ChatPreview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // chat columns follow the 60 message columns
            final long _tmpId;
            // Index 60 is c_id. Chat fields sit at positions 60 to 74 in exactly the SELECT order,
            // and the reads below depend on that order.
            _tmpId = _cursor.getLong(60);
            final Long _tmpChannelId;
            if (_cursor.isNull(61)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(61);
            }
            final String _tmpName;
            if (_cursor.isNull(62)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(62);
            }
            final String _tmpDescription;
            if (_cursor.isNull(63)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(63);
            }
            final ChatType _tmpType;
            _tmpType = __ChatType_stringToEnum(_cursor.getString(64));
            final ChatAccessType _tmpAccessType;
            _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(65));
            final String _tmp;
            if (_cursor.isNull(66)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(66);
            }
            final ChatAccess _tmpPermissions;
            _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(67);
            final Date _tmpCreated;
            _tmpCreated = __dateConverter.from(_tmp_1);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(68);
            final Date _tmpUpdated;
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final boolean _tmpReceivePush;
            _tmpReceivePush = _cursor.getInt(69) != 0;
            final String _tmpImage;
            if (_cursor.isNull(70)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(70);
            }
            // Index 71, c_unread, is the one chat-side column that ChatEntity does not have. It
            // stays a nullable Integer, so a preview can tell "no count" (null) apart from zero.
            final Integer _tmpUnread;
            if (_cursor.isNull(71)) {
              _tmpUnread = null;
            } else {
              _tmpUnread = _cursor.getInt(71);
            }
            final int _tmpUsersCount;
            _tmpUsersCount = _cursor.getInt(72);
            final Long _tmpRecipientId;
            if (_cursor.isNull(73)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(73);
            }
            final long _tmpStoryIdPinned;
            _tmpStoryIdPinned = _cursor.getLong(74);
            final FullMessageView _tmpMessage;
            // The message is treated as missing only when all 60 message columns are NULL. A chat
            // with no message row then becomes a ChatPreview with a null message. A single
            // non-null m_* column is enough to build a FullMessageView.
            if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
                && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
                && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
                && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
                && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
                && _cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43)
                && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47)
                && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51)
                && _cursor.isNull(52) && _cursor.isNull(53) && _cursor.isNull(54) && _cursor.isNull(55)
                && _cursor.isNull(56) && _cursor.isNull(57) && _cursor.isNull(58) && _cursor.isNull(59)) {
              // A null message here is what keeps a message-less group chat listed, at the end of
              // the ordering.
              _tmpMessage = null;
            } else {
              // m_id and m_chatId are read as primitive longs with no NULL check once the message
              // block has been entered.
              final long _tmpMessageId;
              _tmpMessageId = _cursor.getLong(0);
              final long _tmpMessageChatId;
              _tmpMessageChatId = _cursor.getLong(1);
              final String _tmpMessageTypeValue;
              if (_cursor.isNull(2)) {
                _tmpMessageTypeValue = null;
              } else {
                _tmpMessageTypeValue = _cursor.getString(2);
              }
              final MessageType _tmpMessageType;
              // The message type is read as a nullable string and converted. The WHERE clause
              // already limits direct chats to 'message' and 'attachment', while group rows can
              // carry any type.
              _tmpMessageType = __messageTypeConverter.fromDb(_tmpMessageTypeValue);
              final long _tmpMessageCreatedValue;
              _tmpMessageCreatedValue = _cursor.getLong(3);
              final Date _tmpMessageCreated;
              _tmpMessageCreated = __dateConverter.from(_tmpMessageCreatedValue);
              final String _tmpText;
              if (_cursor.isNull(4)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(4);
              }
              final boolean _tmpIsRead;
              // The four message flags, is_read, is_seen, self and deleted, sit at positions 5 to
              // 8 and use the same != 0 rule as receive_push.
              _tmpIsRead = _cursor.getInt(5) != 0;
              final boolean _tmpIsSeen;
              _tmpIsSeen = _cursor.getInt(6) != 0;
              final boolean _tmpSelf;
              _tmpSelf = _cursor.getInt(7) != 0;
              final boolean _tmpDeleted;
              _tmpDeleted = _cursor.getInt(8) != 0;
              final long _tmpAuthorId;
              _tmpAuthorId = _cursor.getLong(9);
              final String _tmpAuthorName;
              if (_cursor.isNull(10)) {
                _tmpAuthorName = null;
              } else {
                _tmpAuthorName = _cursor.getString(10);
              }
              final String _tmpAuthorAvatar;
              if (_cursor.isNull(11)) {
                _tmpAuthorAvatar = null;
              } else {
                _tmpAuthorAvatar = _cursor.getString(11);
              }
              final FullMessageView.Member _tmpAuthor;
              // The author Member is always created when a message exists, even if name and avatar
              // are both NULL. It is never null inside a FullMessageView.
              _tmpAuthor = new FullMessageView.Member(_tmpAuthorId,_tmpAuthorName,_tmpAuthorAvatar);
              final ItemEntity _tmpAttachment;
              // Positions 12 to 39 are the attachment block. It counts as absent only if all 28
              // columns are NULL. Otherwise a full ItemEntity is built, even from a partly filled
              // block.
              if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                  && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                  && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                  && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
                  && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                  && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                  && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)) {
                _tmpAttachment = null;
              } else {
                final long _tmpAttachmentId;
                _tmpAttachmentId = _cursor.getLong(12);
                final Date _tmpCreatedAt;
                // Positions 15 to 17 hold the attachment's created, updated and published times.
                // They are read as longs with no NULL check and converted to Dates.
                _tmpCreatedAt = __dateConverter.from(_cursor.getLong(15));
                final Date _tmpUpdatedAt;
                _tmpUpdatedAt = __dateConverter.from(_cursor.getLong(16));
                final Date _tmpPublishedAt;
                _tmpPublishedAt = __dateConverter.from(_cursor.getLong(17));
                final String _tmpHeadline;
                if (_cursor.isNull(18)) {
                  _tmpHeadline = null;
                } else {
                  _tmpHeadline = _cursor.getString(18);
                }
                final String _tmpContentValue;
                if (_cursor.isNull(19)) {
                  _tmpContentValue = null;
                } else {
                  _tmpContentValue = _cursor.getString(19);
                }
                final PostTableContent _tmpContent;
                // Attachment content, comments (position 20) and tags (position 26) are each
                // stored as one string and rebuilt by their converter. A NULL column is handed
                // over as null.
                _tmpContent = postTableContentConverter.from(_tmpContentValue);
                final String _tmpCommentsValue;
                if (_cursor.isNull(20)) {
                  _tmpCommentsValue = null;
                } else {
                  _tmpCommentsValue = _cursor.getString(20);
                }
                final List<PostTable.PostComment> _tmpComments;
                _tmpComments = postCommentConverter.from(_tmpCommentsValue);
                final int _tmpCommentsCount;
                _tmpCommentsCount = _cursor.getInt(21);
                final String _tmpLocale;
                if (_cursor.isNull(22)) {
                  _tmpLocale = null;
                } else {
                  _tmpLocale = _cursor.getString(22);
                }
                final String _tmpVersion;
                if (_cursor.isNull(23)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(23);
                }
                final boolean _tmpPinnedToNewsfeed;
                _tmpPinnedToNewsfeed = _cursor.getInt(24) != 0;
                final boolean _tmpPublished;
                _tmpPublished = _cursor.getInt(25) != 0;
                final String _tmpTagsValue;
                if (_cursor.isNull(26)) {
                  _tmpTagsValue = null;
                } else {
                  _tmpTagsValue = _cursor.getString(26);
                }
                final List<PostTable.Tag> _tmpTags;
                // Tags at position 26 become a list of PostTable.Tag through tagConverter, which
                // also receives null when the column is NULL.
                _tmpTags = tagConverter.from(_tmpTagsValue);
                final boolean _tmpShowAuthor;
                _tmpShowAuthor = _cursor.getInt(27) != 0;
                final boolean _tmpShowComments;
                _tmpShowComments = _cursor.getInt(28) != 0;
                final boolean _tmpShowReactions;
                _tmpShowReactions = _cursor.getInt(29) != 0;
                final boolean _tmpAllowSharing;
                _tmpAllowSharing = _cursor.getInt(30) != 0;
                final PostTable.Options _tmpOptions;
                // Positions 27 to 30 are the four display flags, show author, show comments, show
                // reactions and allow sharing, grouped into one Options value.
                _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
                final long _tmpStoryId;
                _tmpStoryId = _cursor.getLong(31);
                final String _tmpStoryName;
                if (_cursor.isNull(32)) {
                  _tmpStoryName = null;
                } else {
                  _tmpStoryName = _cursor.getString(32);
                }
                final boolean _tmpStoryPublished;
                _tmpStoryPublished = _cursor.getInt(33) != 0;
                final PostTable.Story _tmpStory;
                // The attachment's Story, from positions 31 to 33, is always built for a present
                // attachment. Only the post author, next, can be null.
                _tmpStory = new PostTable.Story(_tmpStoryId,_tmpStoryName,_tmpStoryPublished);
                final PostTable.Author _tmpPostAuthor;
                // The post author is null only when positions 34 to 37 are all NULL. If any one of
                // them is set, an Author is built, with the id read from 34 without a NULL check.
                if (_cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36) && _cursor.isNull(37)) {
                  _tmpPostAuthor = null;
                } else {
                  final long _tmpPostAuthorId;
                  _tmpPostAuthorId = _cursor.getLong(34);
                  final String _tmpPostAuthorEmail;
                  if (_cursor.isNull(35)) {
                    _tmpPostAuthorEmail = null;
                  } else {
                    _tmpPostAuthorEmail = _cursor.getString(35);
                  }
                  final String _tmpPostAuthorName;
                  if (_cursor.isNull(36)) {
                    _tmpPostAuthorName = null;
                  } else {
                    _tmpPostAuthorName = _cursor.getString(36);
                  }
                  final String _tmpPostAuthorImage;
                  if (_cursor.isNull(37)) {
                    _tmpPostAuthorImage = null;
                  } else {
                    _tmpPostAuthorImage = _cursor.getString(37);
                  }
                  _tmpPostAuthor = new PostTable.Author(_tmpPostAuthorId,_tmpPostAuthorEmail,_tmpPostAuthorName,_tmpPostAuthorImage);
                }
                final boolean _tmpAllowToDelete;
                _tmpAllowToDelete = _cursor.getInt(38) != 0;
                final boolean _tmpAllowToUpdate;
                _tmpAllowToUpdate = _cursor.getInt(39) != 0;
                final PostTable.Permissions _tmpPostPermissions;
                _tmpPostPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
                // The ItemEntity constructor takes neither position nor channel. They are set
                // afterwards from positions 13 and 14, so an attachment with m_attachment_position
                // 3 and m_attachment_channel 42 gets setPosition(3) and setChannel(42).
                _tmpAttachment = new ItemEntity(_tmpAttachmentId,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpPostAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPostPermissions,_tmpPinnedToNewsfeed,_tmpPublished,_tmpTags);
                // Position and channel are taken from the cursor directly with no NULL check, but
                // they are still part of the all-NULL test above that decides whether an
                // attachment exists.
                _tmpAttachment.setPosition(_cursor.getInt(13));
                _tmpAttachment.setChannel(_cursor.getLong(14));
              }
              final MessageEntity.ChatInfo _tmpChatInfo;
              // Chat info from positions 40 to 42 is null only when all three columns are NULL. A
              // NULL access type stays null instead of reaching the mapper, where a null string
              // would throw.
              if (_cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42)) {
                _tmpChatInfo = null;
              } else {
                final String _tmpInfoName;
                if (_cursor.isNull(40)) {
                  _tmpInfoName = null;
                } else {
                  _tmpInfoName = _cursor.getString(40);
                }
                final String _tmpInfoDescription;
                if (_cursor.isNull(41)) {
                  _tmpInfoDescription = null;
                } else {
                  _tmpInfoDescription = _cursor.getString(41);
                }
                final ChatAccessType _tmpInfoAccessType;
                if (_cursor.isNull(42)) {
                  _tmpInfoAccessType = null;
                } else {
                  // A non-null access type string must be exactly "Private", "PublicRead" or
                  // "PublicWrite", or the whole preview query throws.
                  _tmpInfoAccessType = __ChatAccessType_stringToEnum(_cursor.getString(42));
                }
                _tmpChatInfo = new MessageEntity.ChatInfo(_tmpInfoName,_tmpInfoDescription,_tmpInfoAccessType);
              }
              final MessageEntity.MembersInfo _tmpMembersInfo;
              // Member info is null only when both the ids column (43) and the names column (44)
              // are NULL. If only one is set, the other converter is called with null.
              if (_cursor.isNull(43) && _cursor.isNull(44)) {
                _tmpMembersInfo = null;
              } else {
                final String _tmpIdsValue;
                if (_cursor.isNull(43)) {
                  _tmpIdsValue = null;
                } else {
                  _tmpIdsValue = _cursor.getString(43);
                }
                final List<Long> _tmpIds;
                // Member ids go through the long-list converter and names through the string-list
                // converter. The two lists are built independently, so their lengths are not
                // checked against each other here.
                _tmpIds = __longListTypeConverter.fromDb(_tmpIdsValue);
                final String _tmpNamesValue;
                if (_cursor.isNull(44)) {
                  _tmpNamesValue = null;
                } else {
                  _tmpNamesValue = _cursor.getString(44);
                }
                final List<String> _tmpNames;
                _tmpNames = __stringListTypeConverter.fromDb(_tmpNamesValue);
                _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
              }
              final MessageEntity.PinnedStory _tmpPinnedStory;
              // Pinned story, positions 45 to 48, is null only when all four are NULL. Its id and
              // channel id are read as primitive longs.
              if (_cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48)) {
                _tmpPinnedStory = null;
              } else {
                final long _tmpPinnedStoryId;
                _tmpPinnedStoryId = _cursor.getLong(45);
                final long _tmpPinnedStoryChannelId;
                _tmpPinnedStoryChannelId = _cursor.getLong(46);
                final String _tmpPinnedStoryTitle;
                if (_cursor.isNull(47)) {
                  _tmpPinnedStoryTitle = null;
                } else {
                  _tmpPinnedStoryTitle = _cursor.getString(47);
                }
                final String _tmpPinnedStorySubtitle;
                if (_cursor.isNull(48)) {
                  _tmpPinnedStorySubtitle = null;
                } else {
                  _tmpPinnedStorySubtitle = _cursor.getString(48);
                }
                _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpPinnedStoryId,_tmpPinnedStoryChannelId,_tmpPinnedStoryTitle,_tmpPinnedStorySubtitle);
              }
              final MessageEntity.PinnedPost _tmpPinnedPost;
              // Pinned post, positions 49 to 53, follows the same rule: it is built when any of
              // the five columns is set.
              if (_cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51) && _cursor.isNull(52)
                  && _cursor.isNull(53)) {
                _tmpPinnedPost = null;
              } else {
                final long _tmpPinnedPostId;
                _tmpPinnedPostId = _cursor.getLong(49);
                final long _tmpPinnedPostStoryId;
                _tmpPinnedPostStoryId = _cursor.getLong(50);
                final long _tmpPinnedPostChannelId;
                _tmpPinnedPostChannelId = _cursor.getLong(51);
                final String _tmpPinnedPostTitle;
                if (_cursor.isNull(52)) {
                  _tmpPinnedPostTitle = null;
                } else {
                  _tmpPinnedPostTitle = _cursor.getString(52);
                }
                final String _tmpPinnedPostTypeValue;
                if (_cursor.isNull(53)) {
                  _tmpPinnedPostTypeValue = null;
                } else {
                  _tmpPinnedPostTypeValue = _cursor.getString(53);
                }
                final PostType _tmpPinnedPostType;
                // The pinned post type string, which may be null, is passed to the PostType
                // converter, which decides what a missing type becomes.
                _tmpPinnedPostType = __postTypeConverter.fromDb(_tmpPinnedPostTypeValue);
                _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpPinnedPostId,_tmpPinnedPostStoryId,_tmpPinnedPostChannelId,_tmpPinnedPostTitle,_tmpPinnedPostType);
              }
              final MessageEntity.Reactions _tmpReactions;
              // Reactions are null only when all six counters at 54 to 59 are NULL. If one counter
              // is set, all six are read with getInt, with no per-column NULL check.
              if (_cursor.isNull(54) && _cursor.isNull(55) && _cursor.isNull(56) && _cursor.isNull(57)
                  && _cursor.isNull(58) && _cursor.isNull(59)) {
                _tmpReactions = null;
              } else {
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(54);
                final int _tmpLove;
                _tmpLove = _cursor.getInt(55);
                final int _tmpHaha;
                _tmpHaha = _cursor.getInt(56);
                final int _tmpWow;
                _tmpWow = _cursor.getInt(57);
                final int _tmpSad;
                _tmpSad = _cursor.getInt(58);
                final int _tmpAngry;
                _tmpAngry = _cursor.getInt(59);
                _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
              }
              // Combines the parts read above. Author is always present, while attachment, chat
              // info, members, pinned story, pinned post and reactions may each be null
              // independently.
              _tmpMessage = new FullMessageView(_tmpMessageId,_tmpMessageChatId,_tmpMessageType,_tmpMessageCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
            }
            // The preview carries all fifteen chat fields, including unread, followed by the
            // message, which may be null.
            _result.add(new ChatPreview(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned,_tmpMessage));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Paged form of the direct-chat previews. It returns only direct chats whose latest message is a
   * plain message or an attachment, newest m_id first, mapped by the same rules as the preview
   * flow.
   */
  @Override
  public PagingSource<Integer, ChatPreview> observeDirectChats() {
    // Unlike the followed query, this WHERE clause has no group branch. Because m_type must match,
    // every returned row has at least one non-null message column.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_pinned_to_newsfeed`, `m_attachment_published`, `m_attachment_tags`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_options_allow_sharing`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_story_published`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_attachment_permissions_allow_to_delete`, `m_attachment_permissions_allow_to_update`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id`, `c_story_id_pinned` FROM chats_preview WHERE c_type = 'Direct' AND m_type IN ('message','attachment') ORDER BY m_id DESC, c_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging source receives the statement, the database and chats_preview as the name to
    // observe. convertRows below is called with the rows that the source reads.
    return new LimitOffsetPagingSource<ChatPreview>(_statement, __db, "chats_preview") {
      @Override
      protected List<ChatPreview> convertRows(final Cursor _cursor) {
        final List<ChatPreview> _result = new ArrayList<ChatPreview>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          // chat columns follow the 60 message columns
          final long _tmpId;
          // Chat fields are read from the same positions, 60 to 74, as in
          // getFollowedChatPreviewListFlow. Both queries must keep the same SELECT list order.
          _tmpId = _cursor.getLong(60);
          final Long _tmpChannelId;
          if (_cursor.isNull(61)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _cursor.getLong(61);
          }
          final String _tmpName;
          if (_cursor.isNull(62)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(62);
          }
          final String _tmpDescription;
          if (_cursor.isNull(63)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(63);
          }
          final ChatType _tmpType;
          _tmpType = __ChatType_stringToEnum(_cursor.getString(64));
          final ChatAccessType _tmpAccessType;
          _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(65));
          final String _tmp;
          if (_cursor.isNull(66)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(66);
          }
          final ChatAccess _tmpPermissions;
          _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(67);
          final Date _tmpCreated;
          _tmpCreated = __dateConverter.from(_tmp_1);
          final long _tmp_2;
          _tmp_2 = _cursor.getLong(68);
          final Date _tmpUpdated;
          _tmpUpdated = __dateConverter.from(_tmp_2);
          final boolean _tmpReceivePush;
          _tmpReceivePush = _cursor.getInt(69) != 0;
          final String _tmpImage;
          if (_cursor.isNull(70)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(70);
          }
          // Unread at position 71 stays nullable here too, so paged items and flow items expose
          // the same value for the same row.
          final Integer _tmpUnread;
          if (_cursor.isNull(71)) {
            _tmpUnread = null;
          } else {
            _tmpUnread = _cursor.getInt(71);
          }
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(72);
          final Long _tmpRecipientId;
          if (_cursor.isNull(73)) {
            _tmpRecipientId = null;
          } else {
            _tmpRecipientId = _cursor.getLong(73);
          }
          final long _tmpStoryIdPinned;
          _tmpStoryIdPinned = _cursor.getLong(74);
          final FullMessageView _tmpMessage;
          // The all-NULL check is kept even though this query's filter means some message column
          // is set. The mapping therefore matches the other preview readers exactly.
          if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
              && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
              && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
              && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
              && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
              && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
              && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
              && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
              && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
              && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
              && _cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43)
              && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47)
              && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51)
              && _cursor.isNull(52) && _cursor.isNull(53) && _cursor.isNull(54) && _cursor.isNull(55)
              && _cursor.isNull(56) && _cursor.isNull(57) && _cursor.isNull(58) && _cursor.isNull(59)) {
            _tmpMessage = null;
          } else {
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(0);
            final long _tmpMessageChatId;
            _tmpMessageChatId = _cursor.getLong(1);
            final String _tmpMessageTypeValue;
            if (_cursor.isNull(2)) {
              _tmpMessageTypeValue = null;
            } else {
              _tmpMessageTypeValue = _cursor.getString(2);
            }
            final MessageType _tmpMessageType;
            _tmpMessageType = __messageTypeConverter.fromDb(_tmpMessageTypeValue);
            final long _tmpMessageCreatedValue;
            _tmpMessageCreatedValue = _cursor.getLong(3);
            final Date _tmpMessageCreated;
            _tmpMessageCreated = __dateConverter.from(_tmpMessageCreatedValue);
            final String _tmpText;
            if (_cursor.isNull(4)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(4);
            }
            final boolean _tmpIsRead;
            _tmpIsRead = _cursor.getInt(5) != 0;
            final boolean _tmpIsSeen;
            _tmpIsSeen = _cursor.getInt(6) != 0;
            final boolean _tmpSelf;
            _tmpSelf = _cursor.getInt(7) != 0;
            final boolean _tmpDeleted;
            _tmpDeleted = _cursor.getInt(8) != 0;
            final long _tmpAuthorId;
            _tmpAuthorId = _cursor.getLong(9);
            final String _tmpAuthorName;
            if (_cursor.isNull(10)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(10);
            }
            final String _tmpAuthorAvatar;
            if (_cursor.isNull(11)) {
              _tmpAuthorAvatar = null;
            } else {
              _tmpAuthorAvatar = _cursor.getString(11);
            }
            final FullMessageView.Member _tmpAuthor;
            _tmpAuthor = new FullMessageView.Member(_tmpAuthorId,_tmpAuthorName,_tmpAuthorAvatar);
            final ItemEntity _tmpAttachment;
            // The attachment, chat info, members, pinned items and reactions are decoded here with
            // the same null rules as the preview flow.
            if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
                && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)) {
              _tmpAttachment = null;
            } else {
              final long _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getLong(12);
              final Date _tmpCreatedAt;
              _tmpCreatedAt = __dateConverter.from(_cursor.getLong(15));
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateConverter.from(_cursor.getLong(16));
              final Date _tmpPublishedAt;
              _tmpPublishedAt = __dateConverter.from(_cursor.getLong(17));
              final String _tmpHeadline;
              if (_cursor.isNull(18)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(18);
              }
              final String _tmpContentValue;
              if (_cursor.isNull(19)) {
                _tmpContentValue = null;
              } else {
                _tmpContentValue = _cursor.getString(19);
              }
              final PostTableContent _tmpContent;
              _tmpContent = postTableContentConverter.from(_tmpContentValue);
              final String _tmpCommentsValue;
              if (_cursor.isNull(20)) {
                _tmpCommentsValue = null;
              } else {
                _tmpCommentsValue = _cursor.getString(20);
              }
              final List<PostTable.PostComment> _tmpComments;
              _tmpComments = postCommentConverter.from(_tmpCommentsValue);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(21);
              final String _tmpLocale;
              if (_cursor.isNull(22)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(22);
              }
              final String _tmpVersion;
              if (_cursor.isNull(23)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(23);
              }
              final boolean _tmpPinnedToNewsfeed;
              _tmpPinnedToNewsfeed = _cursor.getInt(24) != 0;
              final boolean _tmpPublished;
              _tmpPublished = _cursor.getInt(25) != 0;
              final String _tmpTagsValue;
              if (_cursor.isNull(26)) {
                _tmpTagsValue = null;
              } else {
                _tmpTagsValue = _cursor.getString(26);
              }
              final List<PostTable.Tag> _tmpTags;
              _tmpTags = tagConverter.from(_tmpTagsValue);
              final boolean _tmpShowAuthor;
              _tmpShowAuthor = _cursor.getInt(27) != 0;
              final boolean _tmpShowComments;
              _tmpShowComments = _cursor.getInt(28) != 0;
              final boolean _tmpShowReactions;
              _tmpShowReactions = _cursor.getInt(29) != 0;
              final boolean _tmpAllowSharing;
              _tmpAllowSharing = _cursor.getInt(30) != 0;
              final PostTable.Options _tmpOptions;
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(31);
              final String _tmpStoryName;
              if (_cursor.isNull(32)) {
                _tmpStoryName = null;
              } else {
                _tmpStoryName = _cursor.getString(32);
              }
              final boolean _tmpStoryPublished;
              _tmpStoryPublished = _cursor.getInt(33) != 0;
              final PostTable.Story _tmpStory;
              _tmpStory = new PostTable.Story(_tmpStoryId,_tmpStoryName,_tmpStoryPublished);
              final PostTable.Author _tmpPostAuthor;
              if (_cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36) && _cursor.isNull(37)) {
                _tmpPostAuthor = null;
              } else {
                final long _tmpPostAuthorId;
                _tmpPostAuthorId = _cursor.getLong(34);
                final String _tmpPostAuthorEmail;
                if (_cursor.isNull(35)) {
                  _tmpPostAuthorEmail = null;
                } else {
                  _tmpPostAuthorEmail = _cursor.getString(35);
                }
                final String _tmpPostAuthorName;
                if (_cursor.isNull(36)) {
                  _tmpPostAuthorName = null;
                } else {
                  _tmpPostAuthorName = _cursor.getString(36);
                }
                final String _tmpPostAuthorImage;
                if (_cursor.isNull(37)) {
                  _tmpPostAuthorImage = null;
                } else {
                  _tmpPostAuthorImage = _cursor.getString(37);
                }
                _tmpPostAuthor = new PostTable.Author(_tmpPostAuthorId,_tmpPostAuthorEmail,_tmpPostAuthorName,_tmpPostAuthorImage);
              }
              final boolean _tmpAllowToDelete;
              _tmpAllowToDelete = _cursor.getInt(38) != 0;
              final boolean _tmpAllowToUpdate;
              _tmpAllowToUpdate = _cursor.getInt(39) != 0;
              final PostTable.Permissions _tmpPostPermissions;
              _tmpPostPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              _tmpAttachment = new ItemEntity(_tmpAttachmentId,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpPostAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPostPermissions,_tmpPinnedToNewsfeed,_tmpPublished,_tmpTags);
              // Position and channel are set after construction, so an attachment at position 0 in
              // channel 5 ends up with setPosition(0) and setChannel(5).
              _tmpAttachment.setPosition(_cursor.getInt(13));
              _tmpAttachment.setChannel(_cursor.getLong(14));
            }
            final MessageEntity.ChatInfo _tmpChatInfo;
            if (_cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42)) {
              _tmpChatInfo = null;
            } else {
              final String _tmpInfoName;
              if (_cursor.isNull(40)) {
                _tmpInfoName = null;
              } else {
                _tmpInfoName = _cursor.getString(40);
              }
              final String _tmpInfoDescription;
              if (_cursor.isNull(41)) {
                _tmpInfoDescription = null;
              } else {
                _tmpInfoDescription = _cursor.getString(41);
              }
              final ChatAccessType _tmpInfoAccessType;
              if (_cursor.isNull(42)) {
                _tmpInfoAccessType = null;
              } else {
                _tmpInfoAccessType = __ChatAccessType_stringToEnum(_cursor.getString(42));
              }
              _tmpChatInfo = new MessageEntity.ChatInfo(_tmpInfoName,_tmpInfoDescription,_tmpInfoAccessType);
            }
            final MessageEntity.MembersInfo _tmpMembersInfo;
            if (_cursor.isNull(43) && _cursor.isNull(44)) {
              _tmpMembersInfo = null;
            } else {
              final String _tmpIdsValue;
              if (_cursor.isNull(43)) {
                _tmpIdsValue = null;
              } else {
                _tmpIdsValue = _cursor.getString(43);
              }
              final List<Long> _tmpIds;
              _tmpIds = __longListTypeConverter.fromDb(_tmpIdsValue);
              final String _tmpNamesValue;
              if (_cursor.isNull(44)) {
                _tmpNamesValue = null;
              } else {
                _tmpNamesValue = _cursor.getString(44);
              }
              final List<String> _tmpNames;
              _tmpNames = __stringListTypeConverter.fromDb(_tmpNamesValue);
              _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
            }
            final MessageEntity.PinnedStory _tmpPinnedStory;
            if (_cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48)) {
              _tmpPinnedStory = null;
            } else {
              final long _tmpPinnedStoryId;
              _tmpPinnedStoryId = _cursor.getLong(45);
              final long _tmpPinnedStoryChannelId;
              _tmpPinnedStoryChannelId = _cursor.getLong(46);
              final String _tmpPinnedStoryTitle;
              if (_cursor.isNull(47)) {
                _tmpPinnedStoryTitle = null;
              } else {
                _tmpPinnedStoryTitle = _cursor.getString(47);
              }
              final String _tmpPinnedStorySubtitle;
              if (_cursor.isNull(48)) {
                _tmpPinnedStorySubtitle = null;
              } else {
                _tmpPinnedStorySubtitle = _cursor.getString(48);
              }
              _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpPinnedStoryId,_tmpPinnedStoryChannelId,_tmpPinnedStoryTitle,_tmpPinnedStorySubtitle);
            }
            final MessageEntity.PinnedPost _tmpPinnedPost;
            if (_cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51) && _cursor.isNull(52)
                && _cursor.isNull(53)) {
              _tmpPinnedPost = null;
            } else {
              final long _tmpPinnedPostId;
              _tmpPinnedPostId = _cursor.getLong(49);
              final long _tmpPinnedPostStoryId;
              _tmpPinnedPostStoryId = _cursor.getLong(50);
              final long _tmpPinnedPostChannelId;
              _tmpPinnedPostChannelId = _cursor.getLong(51);
              final String _tmpPinnedPostTitle;
              if (_cursor.isNull(52)) {
                _tmpPinnedPostTitle = null;
              } else {
                _tmpPinnedPostTitle = _cursor.getString(52);
              }
              final String _tmpPinnedPostTypeValue;
              if (_cursor.isNull(53)) {
                _tmpPinnedPostTypeValue = null;
              } else {
                _tmpPinnedPostTypeValue = _cursor.getString(53);
              }
              final PostType _tmpPinnedPostType;
              _tmpPinnedPostType = __postTypeConverter.fromDb(_tmpPinnedPostTypeValue);
              _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpPinnedPostId,_tmpPinnedPostStoryId,_tmpPinnedPostChannelId,_tmpPinnedPostTitle,_tmpPinnedPostType);
            }
            final MessageEntity.Reactions _tmpReactions;
            if (_cursor.isNull(54) && _cursor.isNull(55) && _cursor.isNull(56) && _cursor.isNull(57)
                && _cursor.isNull(58) && _cursor.isNull(59)) {
              _tmpReactions = null;
            } else {
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(54);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(55);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(56);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(57);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(58);
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(59);
              _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            }
            _tmpMessage = new FullMessageView(_tmpMessageId,_tmpMessageChatId,_tmpMessageType,_tmpMessageCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
          }
          // Each row adds exactly one preview, so a page holds as many items as the cursor had
          // rows.
          _result.add(new ChatPreview(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned,_tmpMessage));
        }
        // The returned list keeps the cursor's order, which is the SQL ordering of newest message
        // first, then chat name.
        return _result;
      }
    };
  }

  /**
   * Paged form of getFollowedChatPreviewListFlow. It uses the same filter and ordering, so both
   * views list the same chats in the same order.
   */
  @Override
  public PagingSource<Integer, ChatPreview> observeFollowedChats() {
    // The WHERE and ORDER BY text is the same as in the preview flow. Changing one without the
    // other would make the paged list and the flow list disagree.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_pinned_to_newsfeed`, `m_attachment_published`, `m_attachment_tags`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_options_allow_sharing`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_story_published`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_attachment_permissions_allow_to_delete`, `m_attachment_permissions_allow_to_update`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id`, `c_story_id_pinned` FROM chats_preview WHERE (c_type = 'Group' AND c_permissions IN('Admin','Member','Reader')) OR (c_type = 'Direct' AND m_type IN ('message','attachment')) ORDER BY m_id DESC, c_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes chats_preview as the paged direct chats do, so any change to that source affects
    // both paging sources.
    return new LimitOffsetPagingSource<ChatPreview>(_statement, __db, "chats_preview") {
      @Override
      protected List<ChatPreview> convertRows(final Cursor _cursor) {
        final List<ChatPreview> _result = new ArrayList<ChatPreview>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          // chat columns follow the 60 message columns
          final long _tmpId;
          _tmpId = _cursor.getLong(60);
          final Long _tmpChannelId;
          if (_cursor.isNull(61)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _cursor.getLong(61);
          }
          final String _tmpName;
          if (_cursor.isNull(62)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(62);
          }
          final String _tmpDescription;
          if (_cursor.isNull(63)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(63);
          }
          final ChatType _tmpType;
          _tmpType = __ChatType_stringToEnum(_cursor.getString(64));
          final ChatAccessType _tmpAccessType;
          _tmpAccessType = __ChatAccessType_stringToEnum(_cursor.getString(65));
          final String _tmp;
          if (_cursor.isNull(66)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(66);
          }
          final ChatAccess _tmpPermissions;
          _tmpPermissions = __chatPermissionsConverter.fromDb(_tmp);
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(67);
          final Date _tmpCreated;
          _tmpCreated = __dateConverter.from(_tmp_1);
          final long _tmp_2;
          _tmp_2 = _cursor.getLong(68);
          final Date _tmpUpdated;
          _tmpUpdated = __dateConverter.from(_tmp_2);
          final boolean _tmpReceivePush;
          _tmpReceivePush = _cursor.getInt(69) != 0;
          final String _tmpImage;
          if (_cursor.isNull(70)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(70);
          }
          final Integer _tmpUnread;
          if (_cursor.isNull(71)) {
            _tmpUnread = null;
          } else {
            _tmpUnread = _cursor.getInt(71);
          }
          final int _tmpUsersCount;
          _tmpUsersCount = _cursor.getInt(72);
          final Long _tmpRecipientId;
          if (_cursor.isNull(73)) {
            _tmpRecipientId = null;
          } else {
            _tmpRecipientId = _cursor.getLong(73);
          }
          final long _tmpStoryIdPinned;
          _tmpStoryIdPinned = _cursor.getLong(74);
          final FullMessageView _tmpMessage;
          // For a group chat with no messages, all 60 message columns are NULL, and the preview is
          // built with message null.
          if (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2) && _cursor.isNull(3)
              && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7)
              && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11)
              && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
              && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
              && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
              && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
              && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
              && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
              && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)
              && _cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43)
              && _cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47)
              && _cursor.isNull(48) && _cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51)
              && _cursor.isNull(52) && _cursor.isNull(53) && _cursor.isNull(54) && _cursor.isNull(55)
              && _cursor.isNull(56) && _cursor.isNull(57) && _cursor.isNull(58) && _cursor.isNull(59)) {
            _tmpMessage = null;
          } else {
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(0);
            final long _tmpMessageChatId;
            _tmpMessageChatId = _cursor.getLong(1);
            final String _tmpMessageTypeValue;
            if (_cursor.isNull(2)) {
              _tmpMessageTypeValue = null;
            } else {
              _tmpMessageTypeValue = _cursor.getString(2);
            }
            final MessageType _tmpMessageType;
            _tmpMessageType = __messageTypeConverter.fromDb(_tmpMessageTypeValue);
            final long _tmpMessageCreatedValue;
            _tmpMessageCreatedValue = _cursor.getLong(3);
            final Date _tmpMessageCreated;
            _tmpMessageCreated = __dateConverter.from(_tmpMessageCreatedValue);
            final String _tmpText;
            if (_cursor.isNull(4)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(4);
            }
            final boolean _tmpIsRead;
            _tmpIsRead = _cursor.getInt(5) != 0;
            final boolean _tmpIsSeen;
            _tmpIsSeen = _cursor.getInt(6) != 0;
            final boolean _tmpSelf;
            _tmpSelf = _cursor.getInt(7) != 0;
            final boolean _tmpDeleted;
            _tmpDeleted = _cursor.getInt(8) != 0;
            final long _tmpAuthorId;
            _tmpAuthorId = _cursor.getLong(9);
            final String _tmpAuthorName;
            if (_cursor.isNull(10)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(10);
            }
            final String _tmpAuthorAvatar;
            if (_cursor.isNull(11)) {
              _tmpAuthorAvatar = null;
            } else {
              _tmpAuthorAvatar = _cursor.getString(11);
            }
            final FullMessageView.Member _tmpAuthor;
            _tmpAuthor = new FullMessageView.Member(_tmpAuthorId,_tmpAuthorName,_tmpAuthorAvatar);
            final ItemEntity _tmpAttachment;
            // An attachment is built when any of positions 12 to 39 is non-null. A present message
            // without an attachment gets attachment null.
            if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)
                && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19)
                && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23)
                && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27)
                && _cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30) && _cursor.isNull(31)
                && _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) && _cursor.isNull(35)
                && _cursor.isNull(36) && _cursor.isNull(37) && _cursor.isNull(38) && _cursor.isNull(39)) {
              _tmpAttachment = null;
            } else {
              final long _tmpAttachmentId;
              _tmpAttachmentId = _cursor.getLong(12);
              final Date _tmpCreatedAt;
              _tmpCreatedAt = __dateConverter.from(_cursor.getLong(15));
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateConverter.from(_cursor.getLong(16));
              final Date _tmpPublishedAt;
              _tmpPublishedAt = __dateConverter.from(_cursor.getLong(17));
              final String _tmpHeadline;
              if (_cursor.isNull(18)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(18);
              }
              final String _tmpContentValue;
              if (_cursor.isNull(19)) {
                _tmpContentValue = null;
              } else {
                _tmpContentValue = _cursor.getString(19);
              }
              final PostTableContent _tmpContent;
              _tmpContent = postTableContentConverter.from(_tmpContentValue);
              final String _tmpCommentsValue;
              if (_cursor.isNull(20)) {
                _tmpCommentsValue = null;
              } else {
                _tmpCommentsValue = _cursor.getString(20);
              }
              final List<PostTable.PostComment> _tmpComments;
              _tmpComments = postCommentConverter.from(_tmpCommentsValue);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(21);
              final String _tmpLocale;
              if (_cursor.isNull(22)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(22);
              }
              final String _tmpVersion;
              if (_cursor.isNull(23)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(23);
              }
              final boolean _tmpPinnedToNewsfeed;
              _tmpPinnedToNewsfeed = _cursor.getInt(24) != 0;
              final boolean _tmpPublished;
              _tmpPublished = _cursor.getInt(25) != 0;
              final String _tmpTagsValue;
              if (_cursor.isNull(26)) {
                _tmpTagsValue = null;
              } else {
                _tmpTagsValue = _cursor.getString(26);
              }
              final List<PostTable.Tag> _tmpTags;
              _tmpTags = tagConverter.from(_tmpTagsValue);
              final boolean _tmpShowAuthor;
              _tmpShowAuthor = _cursor.getInt(27) != 0;
              final boolean _tmpShowComments;
              _tmpShowComments = _cursor.getInt(28) != 0;
              final boolean _tmpShowReactions;
              _tmpShowReactions = _cursor.getInt(29) != 0;
              final boolean _tmpAllowSharing;
              _tmpAllowSharing = _cursor.getInt(30) != 0;
              final PostTable.Options _tmpOptions;
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(31);
              final String _tmpStoryName;
              if (_cursor.isNull(32)) {
                _tmpStoryName = null;
              } else {
                _tmpStoryName = _cursor.getString(32);
              }
              final boolean _tmpStoryPublished;
              _tmpStoryPublished = _cursor.getInt(33) != 0;
              final PostTable.Story _tmpStory;
              _tmpStory = new PostTable.Story(_tmpStoryId,_tmpStoryName,_tmpStoryPublished);
              final PostTable.Author _tmpPostAuthor;
              if (_cursor.isNull(34) && _cursor.isNull(35) && _cursor.isNull(36) && _cursor.isNull(37)) {
                _tmpPostAuthor = null;
              } else {
                final long _tmpPostAuthorId;
                _tmpPostAuthorId = _cursor.getLong(34);
                final String _tmpPostAuthorEmail;
                if (_cursor.isNull(35)) {
                  _tmpPostAuthorEmail = null;
                } else {
                  _tmpPostAuthorEmail = _cursor.getString(35);
                }
                final String _tmpPostAuthorName;
                if (_cursor.isNull(36)) {
                  _tmpPostAuthorName = null;
                } else {
                  _tmpPostAuthorName = _cursor.getString(36);
                }
                final String _tmpPostAuthorImage;
                if (_cursor.isNull(37)) {
                  _tmpPostAuthorImage = null;
                } else {
                  _tmpPostAuthorImage = _cursor.getString(37);
                }
                _tmpPostAuthor = new PostTable.Author(_tmpPostAuthorId,_tmpPostAuthorEmail,_tmpPostAuthorName,_tmpPostAuthorImage);
              }
              final boolean _tmpAllowToDelete;
              _tmpAllowToDelete = _cursor.getInt(38) != 0;
              final boolean _tmpAllowToUpdate;
              _tmpAllowToUpdate = _cursor.getInt(39) != 0;
              final PostTable.Permissions _tmpPostPermissions;
              _tmpPostPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              // After the constructor call, position and channel from columns 13 and 14 are set on
              // the attachment through its setters.
              _tmpAttachment = new ItemEntity(_tmpAttachmentId,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpPostAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPostPermissions,_tmpPinnedToNewsfeed,_tmpPublished,_tmpTags);
              _tmpAttachment.setPosition(_cursor.getInt(13));
              _tmpAttachment.setChannel(_cursor.getLong(14));
            }
            final MessageEntity.ChatInfo _tmpChatInfo;
            if (_cursor.isNull(40) && _cursor.isNull(41) && _cursor.isNull(42)) {
              _tmpChatInfo = null;
            } else {
              final String _tmpInfoName;
              if (_cursor.isNull(40)) {
                _tmpInfoName = null;
              } else {
                _tmpInfoName = _cursor.getString(40);
              }
              final String _tmpInfoDescription;
              if (_cursor.isNull(41)) {
                _tmpInfoDescription = null;
              } else {
                _tmpInfoDescription = _cursor.getString(41);
              }
              final ChatAccessType _tmpInfoAccessType;
              if (_cursor.isNull(42)) {
                _tmpInfoAccessType = null;
              } else {
                _tmpInfoAccessType = __ChatAccessType_stringToEnum(_cursor.getString(42));
              }
              _tmpChatInfo = new MessageEntity.ChatInfo(_tmpInfoName,_tmpInfoDescription,_tmpInfoAccessType);
            }
            final MessageEntity.MembersInfo _tmpMembersInfo;
            if (_cursor.isNull(43) && _cursor.isNull(44)) {
              _tmpMembersInfo = null;
            } else {
              final String _tmpIdsValue;
              if (_cursor.isNull(43)) {
                _tmpIdsValue = null;
              } else {
                _tmpIdsValue = _cursor.getString(43);
              }
              final List<Long> _tmpIds;
              _tmpIds = __longListTypeConverter.fromDb(_tmpIdsValue);
              final String _tmpNamesValue;
              if (_cursor.isNull(44)) {
                _tmpNamesValue = null;
              } else {
                _tmpNamesValue = _cursor.getString(44);
              }
              final List<String> _tmpNames;
              _tmpNames = __stringListTypeConverter.fromDb(_tmpNamesValue);
              _tmpMembersInfo = new MessageEntity.MembersInfo(_tmpIds,_tmpNames);
            }
            final MessageEntity.PinnedStory _tmpPinnedStory;
            if (_cursor.isNull(45) && _cursor.isNull(46) && _cursor.isNull(47) && _cursor.isNull(48)) {
              _tmpPinnedStory = null;
            } else {
              final long _tmpPinnedStoryId;
              _tmpPinnedStoryId = _cursor.getLong(45);
              final long _tmpPinnedStoryChannelId;
              _tmpPinnedStoryChannelId = _cursor.getLong(46);
              final String _tmpPinnedStoryTitle;
              if (_cursor.isNull(47)) {
                _tmpPinnedStoryTitle = null;
              } else {
                _tmpPinnedStoryTitle = _cursor.getString(47);
              }
              final String _tmpPinnedStorySubtitle;
              if (_cursor.isNull(48)) {
                _tmpPinnedStorySubtitle = null;
              } else {
                _tmpPinnedStorySubtitle = _cursor.getString(48);
              }
              _tmpPinnedStory = new MessageEntity.PinnedStory(_tmpPinnedStoryId,_tmpPinnedStoryChannelId,_tmpPinnedStoryTitle,_tmpPinnedStorySubtitle);
            }
            final MessageEntity.PinnedPost _tmpPinnedPost;
            if (_cursor.isNull(49) && _cursor.isNull(50) && _cursor.isNull(51) && _cursor.isNull(52)
                && _cursor.isNull(53)) {
              _tmpPinnedPost = null;
            } else {
              final long _tmpPinnedPostId;
              _tmpPinnedPostId = _cursor.getLong(49);
              final long _tmpPinnedPostStoryId;
              _tmpPinnedPostStoryId = _cursor.getLong(50);
              final long _tmpPinnedPostChannelId;
              _tmpPinnedPostChannelId = _cursor.getLong(51);
              final String _tmpPinnedPostTitle;
              if (_cursor.isNull(52)) {
                _tmpPinnedPostTitle = null;
              } else {
                _tmpPinnedPostTitle = _cursor.getString(52);
              }
              final String _tmpPinnedPostTypeValue;
              if (_cursor.isNull(53)) {
                _tmpPinnedPostTypeValue = null;
              } else {
                _tmpPinnedPostTypeValue = _cursor.getString(53);
              }
              final PostType _tmpPinnedPostType;
              _tmpPinnedPostType = __postTypeConverter.fromDb(_tmpPinnedPostTypeValue);
              _tmpPinnedPost = new MessageEntity.PinnedPost(_tmpPinnedPostId,_tmpPinnedPostStoryId,_tmpPinnedPostChannelId,_tmpPinnedPostTitle,_tmpPinnedPostType);
            }
            final MessageEntity.Reactions _tmpReactions;
            if (_cursor.isNull(54) && _cursor.isNull(55) && _cursor.isNull(56) && _cursor.isNull(57)
                && _cursor.isNull(58) && _cursor.isNull(59)) {
              _tmpReactions = null;
            } else {
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(54);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(55);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(56);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(57);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(58);
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(59);
              _tmpReactions = new MessageEntity.Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            }
            _tmpMessage = new FullMessageView(_tmpMessageId,_tmpMessageChatId,_tmpMessageType,_tmpMessageCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChatInfo,_tmpMembersInfo,_tmpPinnedStory,_tmpPinnedPost,_tmpReactions);
          }
          // Adds the preview in cursor order. Group chats without a message appear last, because
          // their m_id is NULL.
          _result.add(new ChatPreview(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType,_tmpAccessType,_tmpPermissions,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned,_tmpMessage));
        }
        return _result;
      }
    };
  }

  /**
   * Observes the ids of all rows in chats and emits the full list again each time the chats table
   * changes.
   */
  @Override
  public Flow<List<Long>> observeJoinedChatsIds() {
    // Selects only id, so the reader can use position 0 without any name lookup.
    final String _sql = "SELECT id FROM chats";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches chats, the only table this query reads. The statement stays bound until the callable
    // is finalized.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chats"}, new Callable<List<Long>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL id becomes a null element instead of being skipped, so the list length always
            // equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          // The list keeps SQLite's row order for this query, and no sort is applied.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
