package io.brasarel.sdk.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters.DateConverter;
import io.brasarel.sdk.data.db.tables.ChatTable;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** AppChatsDao over table `app_chats` (see AppDatabase_Impl). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppChatsDao_Impl extends AppChatsDao {
  private final RoomDatabase __db;

  private final ChatTable.Converter __converter = new ChatTable.Converter();

  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<ChatTable> __insertionAdapterOfChatTable;

  private final EntityDeletionOrUpdateAdapter<ChatTable> __deletionAdapterOfChatTable;

  private final EntityDeletionOrUpdateAdapter<ChatTable> __updateAdapterOfChatTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppChatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatTable = new EntityInsertionAdapter<ChatTable>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `app_chats` (`chat_id`,`channel_id`,`title`,`description`,`type`,`access_type`,`access`,`created`,`updated`,`receive_push`,`image`,`user_count`,`recipient_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatTable value) {
        bindRow(stmt, value);
      }
    };
    this.__deletionAdapterOfChatTable = new EntityDeletionOrUpdateAdapter<ChatTable>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `app_chats` WHERE `chat_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatTable value) {
        stmt.bindLong(1, value.getChatId());
      }
    };
    this.__updateAdapterOfChatTable = new EntityDeletionOrUpdateAdapter<ChatTable>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `app_chats` SET `chat_id` = ?,`channel_id` = ?,`title` = ?,`description` = ?,`type` = ?,`access_type` = ?,`access` = ?,`created` = ?,`updated` = ?,`receive_push` = ?,`image` = ?,`user_count` = ?,`recipient_id` = ? WHERE `chat_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatTable value) {
        bindRow(stmt, value);
        stmt.bindLong(14, value.getChatId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM app_chats";
      }
    };
  }

  private void bindRow(SupportSQLiteStatement stmt, ChatTable value) {
    stmt.bindLong(1, value.getChatId());
    if (value.getChannelId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getChannelId());
    }
    stmt.bindString(3, value.getTitle());
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
    stmt.bindString(5, __converter.typeToDb(value.getType()));
    stmt.bindString(6, __converter.accessTypeToDb(value.getAccessType()));
    stmt.bindString(7, __converter.accessToDb(value.getAccess()));
    stmt.bindLong(8, __dateConverter.to(value.getCreated()));
    stmt.bindLong(9, __dateConverter.to(value.getUpdated()));
    stmt.bindLong(10, value.getReceivePush() ? 1 : 0);
    if (value.getImage() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getImage());
    }
    stmt.bindLong(12, value.getUserCount());
    if (value.getRecipientId() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getRecipientId());
    }
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object insert(final ChatTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapterOfChatTable.insert(entity), $completion);
  }

  @Override
  public Object insert(final List<? extends ChatTable> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapterOfChatTable.insert(entities), $completion);
  }

  @Override
  public Object delete(final ChatTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapterOfChatTable.handle(entity), $completion);
  }

  @Override
  public Object delete(final List<? extends ChatTable> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapterOfChatTable.handleMultiple(entities), $completion);
  }

  @Override
  public Object update(final ChatTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapterOfChatTable.handle(entity), $completion);
  }

  @Override
  public Object update(final List<? extends ChatTable> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapterOfChatTable.handleMultiple(entities), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
