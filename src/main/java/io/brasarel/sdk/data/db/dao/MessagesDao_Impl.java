/*
 * Stores and removes chat messages in the `message` table through Room. Saving flattens a
 * MessageEntity into one row of 22 columns using the insertion adapter and the shared type
 * converters: the author, plus the optional chat info, members info, pinned story and pinned post.
 * Deletions go through three shared prepared statements, each run by the private execute helper
 * inside a transaction. The only read returns the newest message id of a chat. The blocking calls
 * are saveMessage, execute and getLastMessageId, while saveMessages suspends through
 * DaoSupport.suspendWrite.
 */
package io.brasarel.sdk.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters.DateConverter;
import io.brasarel.sdk.data.db.converters.LongListTypeConverter;
import io.brasarel.sdk.data.db.converters.MessageTypeConverter;
import io.brasarel.sdk.data.db.converters.PostTypeConverter;
import io.brasarel.sdk.data.db.converters.StringListTypeConverter;
import io.brasarel.sdk.data.db.tables.MessageEntity;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** MessagesDao over table `message` (see MessageEntity for its prefixed columns). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  private final RoomDatabase __db;

  private final MessageTypeConverter __messageTypeConverter = new MessageTypeConverter();

  private final DateConverter __dateConverter = new DateConverter();

  private final LongListTypeConverter __longListTypeConverter = new LongListTypeConverter();

  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  private final PostTypeConverter __postTypeConverter = new PostTypeConverter();

  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMesssagesInChat;

  private final SharedSQLiteStatement __preparedStmtOfMarkMessageDeleted;

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means saving a message whose id is already stored overwrites its whole
    // row. The bind indexes must follow the column list exactly, so adding a column means changing
    // the query, the placeholder count and every later index together.
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `message` (`id`,`chatId`,`type`,`created`,`text`,`author_id`,`author_name`,`attachment_id`,`chat_info_name`,`chat_info_description`,`chat_info_accessType`,`members_info_ids`,`members_info_names`,`pinned_story_id`,`pinned_story_channel_id`,`pinned_story_title`,`pinned_story_subtitle`,`pinned_post_id`,`pinned_post_story_id`,`pinned_post_channel_id`,`pinned_post_title`,`pinned_post_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChatId());
        stmt.bindString(3, __messageTypeConverter.toDb(value.getType()));
        // The created timestamp is stored as a long produced by DateConverter, and the message
        // type as the string from MessageTypeConverter.
        stmt.bindLong(4, __dateConverter.to(value.getCreated()));
        stmt.bindString(5, value.getText());
        // Author data is flattened into author_id and author_name, so bind needs a non-null author
        // and dereferences it directly.
        stmt.bindLong(6, value.getAuthor().getId());
        stmt.bindString(7, value.getAuthor().getName());
        bindNullable(stmt, 8, value.getAttachmentId());
        // Each optional group is nullable as a whole: a message with no chatInfo writes NULL to
        // chat_info_name, chat_info_description and chat_info_accessType alike.
        final MessageEntity.ChatInfo chatInfo = value.getChatInfo();
        bindNullable(stmt, 9, chatInfo == null ? null : chatInfo.getName());
        bindNullable(stmt, 10, chatInfo == null ? null : chatInfo.getDescription());
        // The access type is stored as the string its name() returns. A chatInfo whose accessType
        // is null still stores NULL rather than calling name() on null.
        bindNullable(stmt, 11, chatInfo == null || chatInfo.getAccessType() == null ? null : chatInfo.getAccessType().name());
        final MessageEntity.MembersInfo membersInfo = value.getMembersInfo();
        // The list converters run only for non-null lists. A membersInfo with null ids therefore
        // binds NULL instead of handing null to LongListTypeConverter.
        bindNullable(stmt, 12, membersInfo == null || membersInfo.getIds() == null ? null : __longListTypeConverter.toDb(membersInfo.getIds()));
        bindNullable(stmt, 13, membersInfo == null || membersInfo.getNames() == null ? null : __stringListTypeConverter.toDb(membersInfo.getNames()));
        final MessageEntity.PinnedStory story = value.getPinnedStory();
        bindNullable(stmt, 14, story == null ? null : story.getId());
        bindNullable(stmt, 15, story == null ? null : story.getChannelId());
        bindNullable(stmt, 16, story == null ? null : story.getTitle());
        bindNullable(stmt, 17, story == null ? null : story.getSubtitle());
        final MessageEntity.PinnedPost post = value.getPinnedPost();
        bindNullable(stmt, 18, post == null ? null : post.getId());
        bindNullable(stmt, 19, post == null ? null : post.getStoryId());
        bindNullable(stmt, 20, post == null ? null : post.getChannelId());
        bindNullable(stmt, 21, post == null ? null : post.getTitle());
        bindNullable(stmt, 22, post == null ? null : __postTypeConverter.toDb(post.getType()));
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM message";
      }
    };
    this.__preparedStmtOfDeleteMesssagesInChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM message WHERE chatId = ?";
      }
    };
    // Marking a message deleted removes its row by id rather than keeping a flagged row.
    this.__preparedStmtOfMarkMessageDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM message WHERE id = ?";
      }
    };
  }

  // Chooses the bind call from the runtime type of the value. Null binds NULL and a Long binds as
  // an integer. Any other value, such as a String, is bound as the text of its toString().
  private static void bindNullable(SupportSQLiteStatement stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof Long) {
      stmt.bindLong(index, (Long) value);
    } else {
      stmt.bindString(index, value.toString());
    }
  }

  // Acquires the shared statement and binds arg to the single placeholder only when it is
  // non-null; clear passes null because its query has no placeholder. It then runs the update in a
  // transaction and returns the statement in the outer finally, so the statement is released even
  // when the delete throws.
  private void execute(SharedSQLiteStatement statement, Long arg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    if (arg != null) {
      _stmt.bindLong(1, arg);
    }
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows returned here is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  // Picks the highest id in the chat by sorting descending with LIMIT 1. The row mapper turns a
  // NULL column into a null result.
  @Override
  public Long getLastMessageId(final long chatId) {
    __db.assertNotSuspendingTransaction();
    return DaoSupport.one(__db,
        DaoSupport.query("SELECT id FROM message WHERE chatId = ? ORDER BY id DESC LIMIT 1", chatId),
        (c) -> c.isNull(0) ? null : c.getLong(0));
  }

  @Override
  public void saveMessage(final MessageEntity message) {
    DaoSupport.write(__db, () -> __insertionAdapterOfMessageEntity.insert(message));
  }

  @Override
  public Object saveMessages(final List<MessageEntity> messages, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapterOfMessageEntity.insert(messages), $completion);
  }

  @Override
  public void clear() {
    execute(__preparedStmtOfClear, null);
  }

  @Override
  public void deleteMesssagesInChat(final long chatId) {
    execute(__preparedStmtOfDeleteMesssagesInChat, chatId);
  }

  @Override
  public void markMessageDeleted(final long messageId) {
    execute(__preparedStmtOfMarkMessageDeleted, messageId);
  }

  // Reports no converters that Room must be given, since each converter this DAO uses is
  // constructed in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
