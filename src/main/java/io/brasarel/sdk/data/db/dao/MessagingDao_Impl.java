/*
 * Implements MessagingDao on a Room database. Message actions are written through an
 * insert-or-replace adapter and deleted by timetoken, and a chat's row, its messages and its
 * member links are removed by chat id through cached delete statements. Messages are read from the
 * messages_view view, and chat summaries from chats_preview. Every write runs inside its own
 * transaction on Room's coroutine executor, and deleteChat wraps the interface's default body in
 * one outer transaction. Each read turns a flat view row into nested FullMessageView or
 * ChatPreview objects, and builds each embedded group only when at least one of that group's
 * columns is non-NULL.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.chat_sdk.db.entity.types.MessageType;
import io.brasarel.sdk.data.db.BaseConverters.DateConverter;
import io.brasarel.sdk.data.db.converters.ChatPermissionsConverter;
import io.brasarel.sdk.data.db.converters.LongListTypeConverter;
import io.brasarel.sdk.data.db.converters.MessageTypeConverter;
import io.brasarel.sdk.data.db.converters.PostTypeConverter;
import io.brasarel.sdk.data.db.converters.StringListTypeConverter;
import io.brasarel.sdk.data.db.tables.ItemEntity;
import io.brasarel.sdk.data.db.tables.MessageActionEntity;
import io.brasarel.sdk.data.db.tables.MessageActionEntity.Action;
import io.brasarel.sdk.data.db.tables.MessageActionEntity.Type;
import io.brasarel.sdk.data.db.tables.MessageEntity.ChatInfo;
import io.brasarel.sdk.data.db.tables.MessageEntity.MembersInfo;
import io.brasarel.sdk.data.db.tables.MessageEntity.PinnedPost;
import io.brasarel.sdk.data.db.tables.MessageEntity.PinnedStory;
import io.brasarel.sdk.data.db.tables.MessageEntity.Reactions;
import io.brasarel.sdk.data.db.tables.PostTable.Author;
import io.brasarel.sdk.data.db.tables.PostTable.Options;
import io.brasarel.sdk.data.db.tables.PostTable.Permissions;
import io.brasarel.sdk.data.db.tables.PostTable.PostComment;
import io.brasarel.sdk.data.db.tables.PostTable.Story;
import io.brasarel.sdk.data.db.tables.PostTable.Tag;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.views.ChatPreview;
import io.brasarel.sdk.data.db.views.FullMessageView;
import io.brasarel.sdk.data.db.views.FullMessageView.Member;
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

import kotlinx.coroutines.flow.Flow;

/**
 * All fields are final and set during construction. Per-call state lives only in the statements
 * and cursors that each method acquires and releases, so the shared converter instances are the
 * only objects that several queries touch.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagingDao_Impl implements MessagingDao {
  // The database that every statement, transaction and query in this class runs against. It is
  // also passed to the insertion adapter and to the shared statements, so they prepare their SQL
  // on the same database.
  private final RoomDatabase __db;

  // Binds MessageActionEntity rows into the INSERT OR REPLACE statement defined in the
  // constructor. Only saveMessageActions uses it, and it takes the whole list in one call.
  private final EntityInsertionAdapter<MessageActionEntity> __insertionAdapterOfMessageActionEntity;

  // Turns the c_permissions text read by chats() into a ChatAccess value. It receives null when
  // that column is NULL. No write path in this class uses it.
  private final ChatPermissionsConverter __chatPermissionsConverter = new ChatPermissionsConverter();

  // Converts MessageActionEntity.Type to and from the text in message_actions.type. The insertion
  // adapter uses the toDb direction and getMessageAction uses the fromDb direction, so both must
  // agree on the stored form.
  private final Type.Converter __type_Converter = new Type.Converter();

  // Converts MessageActionEntity.Action to and from the text in the action column.
  // getMessageAction compares its actionName parameter with this stored text directly and does not
  // pass it through this converter.
  private final Action.Converter __action_Converter = new Action.Converter();

  // Turns every stored long timestamp read here into a Date. This covers the message created
  // value, the attachment created/updated/published values and the chat created/updated values,
  // and all of them share this one instance.
  private final DateConverter __dateConverter = new DateConverter();

  // Parses the type column of messages_view, or m_type in chats_preview, into MessageType. A NULL
  // column is passed in as null, so this converter decides what a missing type becomes.
  private final MessageTypeConverter __messageTypeConverter = new MessageTypeConverter();

  // Decodes attachment_content text into PostTableContent. Its generic name is the only one
  // without a type prefix; it is the converter called as __converter in every attachment block.
  private final PostTableContent.Converter __converter = new PostTableContent.Converter();

  // Decodes the attachment_comments text into a list of PostComment. The separate
  // attachment_comments_count column is read as a plain int and is not derived from this list.
  private final PostComment.Converter __postComment_Converter = new PostComment.Converter();

  // Decodes the attachment_tags text into a list of Tag. It receives null for a NULL column, like
  // every other text converter in this class.
  private final Tag.Converter __tag_Converter = new Tag.Converter();

  // Decodes members_info_ids text into a List<Long>. It is paired with the names converter below,
  // and the two lists are passed side by side into MembersInfo.
  private final LongListTypeConverter __longListTypeConverter = new LongListTypeConverter();

  // Decodes members_info_names text into a List<String>. Nothing here checks that its length
  // matches the id list produced by the long-list converter.
  private final StringListTypeConverter __stringListTypeConverter = new StringListTypeConverter();

  // Decodes pinned_post_type text into PostType for the PinnedPost group. It is called even when
  // only that one column of the group is NULL.
  private final PostTypeConverter __postTypeConverter = new PostTypeConverter();

  // Cached DELETE keyed by timetoken. deleteMessageAction acquires it and releases it around each
  // call, so the compiled SQL is reused between calls that do not overlap.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageAction;

  // Cached DELETE of a single chats row by id. __deleteChat borrows it and always returns it in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChat;

  // Cached DELETE of all rows in the message table for one chat id. __deleteMessages borrows it
  // and always returns it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

  // Cached DELETE of all chat_to_member rows for one chat id. __deleteRelations borrows it and
  // always returns it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRelations;

  // Only wires each writer to the given database. The SQL strings are returned from createQuery,
  // which the Room base classes call when a statement is first acquired, so building this DAO does
  // not itself compile or run any SQL.
  public MessagingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that a row clashing with an existing one on a key or unique constraint
    // removes the old row and inserts the new one, so saving an action twice leaves the later
    // values rather than failing.
    this.__insertionAdapterOfMessageActionEntity = new EntityInsertionAdapter<MessageActionEntity>(__db) {
      @Override
      protected String createQuery() {
        // The five placeholders follow this column order. The bind method below must keep index 1
        // for message_id through index 5 for timetoken, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `message_actions` (`message_id`,`user_id`,`type`,`action`,`timetoken`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageActionEntity value) {
        stmt.bindLong(1, value.getMessageId());
        stmt.bindLong(2, value.getUserId());
        final String _tmp;
        // A null result from the type converter is bound with bindNull. bindString is kept for
        // non-null text, so a missing type is stored as NULL rather than as any string.
        _tmp = __type_Converter.toDb(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // The same rule applies to the action column: the converter's text is bound at index 4,
        // and a null result is stored as NULL.
        _tmp_1 = __action_Converter.toDb(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The timetoken goes last, at index 5. deleteMessageAction later matches on this same
        // value to remove action rows.
        stmt.bindLong(5, value.getTimetoken());
      }
    };
    // The timetoken is the only condition, so every action row that shares that timetoken is
    // removed, whatever its message_id, user_id or action.
    this.__preparedStmtOfDeleteMessageAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message_actions WHERE message_actions.timetoken=?";
        return _query;
      }
    };
    // Removes only the chats row. Messages and member links are kept in other tables and are
    // cleared by their own statements below.
    this.__preparedStmtOfDeleteChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chats WHERE id=?";
        return _query;
      }
    };
    // Targets the message table, not the messages_view view that all read queries use. The deleted
    // flag is ignored, so soft-deleted rows of the chat go too.
    this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The message table names its chat column chatId, while chat_to_member below uses chat_id.
        // Each statement must keep its own table's spelling.
        final String _query = "DELETE FROM message WHERE chatId=?";
        return _query;
      }
    };
    // Clears the membership rows that link members to the chat. Member records themselves are not
    // touched by this statement.
    this.__preparedStmtOfDeleteRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_to_member WHERE chat_id=?";
        return _query;
      }
    };
  }

  // Suspends until the whole list is stored. CoroutinesRoom.execute with inTransaction true runs
  // the callable on Room's transaction executor, and the explicit transaction makes the batch
  // atomic: if one insert throws, none of the earlier rows in the list remain. An empty list
  // commits an empty transaction and returns Unit.
  @Override
  public Object saveMessageActions(final List<MessageActionEntity> actions,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(Iterable) binds and executes the adapter's statement once per element, in list
          // order. Because of OR REPLACE, a later duplicate in the same list overwrites an earlier
          // one, so two entries with the same key leave only the second.
          __insertionAdapterOfMessageActionEntity.insert(actions);
          // Must run before endTransaction. If it is skipped, endTransaction rolls back every row
          // inserted above, even though no exception was thrown.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when an insert throws. Without setTransactionSuccessful the batch is rolled
          // back, and the exception then reaches the suspended caller through the continuation.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by timetoken, whatever the parameter name says: actionsId is bound to
  // message_actions.timetoken=?. The call completes normally even when no row matches, because the
  // affected-row count from executeUpdateDelete is discarded.
  @Override
  public Object deleteMessageAction(final long actionsId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement, or a new one if another call is already
        // holding it. The outer finally hands it back with release so that later calls can reuse
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageAction.acquire();
        int _argIndex = 1;
        // The single placeholder is bound before the transaction starts. Binding does not touch
        // table data, so doing it outside the transaction changes nothing.
        _stmt.bindLong(_argIndex, actionsId);
        try {
          // The transaction sits inside the try that guards release, so the statement is released
          // after endTransaction whether the delete commits or throws.
          __db.beginTransaction();
          try {
            // The number of rows removed is ignored, so deleting a timetoken that does not exist
            // looks the same to the caller as a successful delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMessageAction.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds a paging source over one chat's messages that are not marked deleted, newest id first.
  // The query and its bound chat id are prepared once here and handed to LimitOffsetPagingSource
  // with the view name messages_view. This class only supplies convertRows, which turns each
  // cursor the paging source passes in into FullMessageView objects.
  @Override
  public PagingSource<Integer, FullMessageView> chatMessages(final long chatId) {
    // deleted = 0 hides soft-deleted messages. ORDER BY id DESC puts the highest id first, so for
    // ids 3, 5 and 7 the rows arrive as 7, 5, 3.
    final String _sql = "SELECT * FROM messages_view WHERE chatId=? AND deleted = 0 ORDER BY id DESC";
    // acquire takes the SQL and the number of placeholders, one here. This method never releases
    // the statement; it passes the statement to the paging source together with the database.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    return new LimitOffsetPagingSource<FullMessageView>(_statement, __db, "messages_view") {
      @Override
      protected List<FullMessageView> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
        final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(cursor, "is_seen");
        final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(cursor, "self");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
        // The numbered suffixes on names such as _cursorIndexOfId_1 to _Id_5 only keep the
        // variables distinct. Match each one by the column string on its line: author_id,
        // attachment_id, attachment_author_id, pinned_story_id and pinned_post_id.
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "author_id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "author_name");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "author_avatar");
        // The 28 lookups from here to attachment_tags together make up the attachment group, and
        // the all-NULL test further down must list every one of them to decide whether an
        // attachment exists.
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_position");
        final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_channel");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_updated_at");
        final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_published_at");
        final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_headline");
        final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_options_show_author");
        final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_options_show_comments");
        final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_options_show_reactions");
        final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_options_allow_sharing");
        final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_story_id");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_story_name");
        final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_story_published");
        final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_id");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_email");
        final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_name");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_author_image");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_content");
        final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_comments");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_comments_count");
        final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_locale");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_version");
        final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_permissions_allow_to_delete");
        final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_permissions_allow_to_update");
        final int _cursorIndexOfIsPinnedToNewsfeed = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_pinned_to_newsfeed");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_published");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_tags");
        // The three chat_info columns form the ChatInfo group, and the two members_info columns
        // after them form MembersInfo. Each group is tested for all-NULL on its own.
        final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_info_name");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "chat_info_description");
        final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(cursor, "chat_info_accessType");
        final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(cursor, "members_info_ids");
        final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(cursor, "members_info_names");
        final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_id");
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_channel_id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_title");
        final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_story_subtitle");
        final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_id");
        final int _cursorIndexOfStoryId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_story_id");
        final int _cursorIndexOfChannelId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_channel_id");
        final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_title");
        final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned_post_type");
        // The reaction lookups run from angry to likes. The Reactions constructor takes its
        // arguments in the opposite order, so the order of these lookups has no effect but the
        // order of the constructor arguments does.
        final int _cursorIndexOfAngry = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_angry");
        final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_sad");
        final int _cursorIndexOfWow = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_wow");
        final int _cursorIndexOfHaha = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_haha");
        final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_love");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "reactions_likes");
        // The cursor's full row count is only a capacity hint. The rows actually added are those
        // after the cursor's current position.
        final List<FullMessageView> _result = new ArrayList<FullMessageView>(cursor.getCount());
        while(cursor.moveToNext()) {
          final FullMessageView _item;
          final long _tmpId;
          // id and chatId are read as primitives with no NULL check. chatId always equals the
          // bound chat id because of the WHERE clause.
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final long _tmpChatId;
          _tmpChatId = cursor.getLong(_cursorIndexOfChatId);
          final MessageType _tmpType;
          final String _tmp;
          // A NULL type is not skipped. It reaches MessageTypeConverter as null, and that
          // converter decides what the message type becomes.
          if (cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __messageTypeConverter.fromDb(_tmp);
          final Date _tmpCreated;
          final long _tmp_1;
          // created is read as a long without a NULL check and then turned into a Date by the
          // shared DateConverter.
          _tmp_1 = cursor.getLong(_cursorIndexOfCreated);
          _tmpCreated = __dateConverter.from(_tmp_1);
          final String _tmpText;
          if (cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = cursor.getString(_cursorIndexOfText);
          }
          final boolean _tmpIsRead;
          final int _tmp_2;
          // SQLite has no boolean column type. Any non-zero integer counts as true, so stored
          // values 1 and 2 both give true and only 0 gives false. The same rule applies to
          // is_seen, self and deleted below.
          _tmp_2 = cursor.getInt(_cursorIndexOfIsRead);
          _tmpIsRead = _tmp_2 != 0;
          final boolean _tmpIsSeen;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsSeen);
          _tmpIsSeen = _tmp_3 != 0;
          final boolean _tmpSelf;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfSelf);
          _tmpSelf = _tmp_4 != 0;
          final boolean _tmpDeleted;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_5 != 0;
          // The message author is always built, even when author_name and author_avatar are both
          // NULL. This differs from the nested groups below, which become null when all of their
          // columns are NULL.
          final Member _tmpAuthor;
          final long _tmpId_1;
          _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpAvatar;
          if (cursor.isNull(_cursorIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
          }
          _tmpAuthor = new Member(_tmpId_1,_tmpName,_tmpAvatar);
          final ItemEntity _tmpAttachment;
          // The attachment is null only when all 28 attachment columns are NULL. One non-NULL
          // column, for example attachment_headline alone, is enough to build a full ItemEntity,
          // and the numeric and boolean fields are then taken from getLong and getInt on their
          // NULL cells.
          if (! (cursor.isNull(_cursorIndexOfId_2) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfChannel) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfPublishedAt) && cursor.isNull(_cursorIndexOfHeadline) && cursor.isNull(_cursorIndexOfContent) && cursor.isNull(_cursorIndexOfComments) && cursor.isNull(_cursorIndexOfCommentsCount) && cursor.isNull(_cursorIndexOfLocale) && cursor.isNull(_cursorIndexOfVersion) && cursor.isNull(_cursorIndexOfIsPinnedToNewsfeed) && cursor.isNull(_cursorIndexOfPublished) && cursor.isNull(_cursorIndexOfTags) && cursor.isNull(_cursorIndexOfShowAuthor) && cursor.isNull(_cursorIndexOfShowComments) && cursor.isNull(_cursorIndexOfShowReactions) && cursor.isNull(_cursorIndexOfAllowSharing) && cursor.isNull(_cursorIndexOfStoryId) && cursor.isNull(_cursorIndexOfName_1) && cursor.isNull(_cursorIndexOfIsPublished) && cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfEmail) && cursor.isNull(_cursorIndexOfName_2) && cursor.isNull(_cursorIndexOfImage) && cursor.isNull(_cursorIndexOfAllowToDelete) && cursor.isNull(_cursorIndexOfAllowToUpdate))) {
            final long _tmpId_2;
            _tmpId_2 = cursor.getLong(_cursorIndexOfId_2);
            final Date _tmpCreatedAt;
            final long _tmp_6;
            _tmp_6 = cursor.getLong(_cursorIndexOfCreatedAt);
            // The three attachment timestamps go through the same DateConverter as the message's
            // created value, each read as a long with no NULL check.
            _tmpCreatedAt = __dateConverter.from(_tmp_6);
            final Date _tmpUpdatedAt;
            final long _tmp_7;
            _tmp_7 = cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpUpdatedAt = __dateConverter.from(_tmp_7);
            final Date _tmpPublishedAt;
            final long _tmp_8;
            _tmp_8 = cursor.getLong(_cursorIndexOfPublishedAt);
            _tmpPublishedAt = __dateConverter.from(_tmp_8);
            final String _tmpHeadline;
            if (cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = cursor.getString(_cursorIndexOfHeadline);
            }
            final PostTableContent _tmpContent;
            final String _tmp_9;
            if (cursor.isNull(_cursorIndexOfContent)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = cursor.getString(_cursorIndexOfContent);
            }
            // The content text, or null, is decoded by the PostTableContent converter. A NULL
            // column does not stop the ItemEntity from being built.
            _tmpContent = __converter.from(_tmp_9);
            final List<PostComment> _tmpComments;
            final String _tmp_10;
            if (cursor.isNull(_cursorIndexOfComments)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = cursor.getString(_cursorIndexOfComments);
            }
            // Comments are decoded from stored text, while the count on the next line is a
            // separate integer column. The two can differ, for example when only part of the
            // comments is stored.
            _tmpComments = __postComment_Converter.from(_tmp_10);
            final int _tmpCommentsCount;
            _tmpCommentsCount = cursor.getInt(_cursorIndexOfCommentsCount);
            final String _tmpLocale;
            if (cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpVersion;
            if (cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = cursor.getString(_cursorIndexOfVersion);
            }
            final boolean _tmpIsPinned;
            final int _tmp_11;
            _tmp_11 = cursor.getInt(_cursorIndexOfIsPinnedToNewsfeed);
            // attachment_pinned_to_newsfeed becomes the isPinned argument. As with every flag
            // here, any non-zero value means true.
            _tmpIsPinned = _tmp_11 != 0;
            final boolean _tmpPublished;
            final int _tmp_12;
            _tmp_12 = cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp_12 != 0;
            final List<Tag> _tmpTags;
            final String _tmp_13;
            if (cursor.isNull(_cursorIndexOfTags)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = cursor.getString(_cursorIndexOfTags);
            }
            // The tags text, or null, is handed to the Tag converter, which produces the list
            // passed to ItemEntity.
            _tmpTags = __tag_Converter.from(_tmp_13);
            final Options _tmpOptions;
            final boolean _tmpShowAuthor;
            final int _tmp_14;
            _tmp_14 = cursor.getInt(_cursorIndexOfShowAuthor);
            _tmpShowAuthor = _tmp_14 != 0;
            final boolean _tmpShowComments;
            final int _tmp_15;
            _tmp_15 = cursor.getInt(_cursorIndexOfShowComments);
            _tmpShowComments = _tmp_15 != 0;
            final boolean _tmpShowReactions;
            final int _tmp_16;
            _tmp_16 = cursor.getInt(_cursorIndexOfShowReactions);
            _tmpShowReactions = _tmp_16 != 0;
            final boolean _tmpAllowSharing;
            final int _tmp_17;
            _tmp_17 = cursor.getInt(_cursorIndexOfAllowSharing);
            _tmpAllowSharing = _tmp_17 != 0;
            // Options is always built from its four flags once an attachment exists. It has no
            // all-NULL test of its own, so NULL flags become whatever getInt returns compared with
            // zero.
            _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
            final Story _tmpStory;
            final long _tmpId_3;
            _tmpId_3 = cursor.getLong(_cursorIndexOfStoryId);
            final String _tmpName_1;
            if (cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
            }
            final boolean _tmpIsPublished;
            final int _tmp_18;
            _tmp_18 = cursor.getInt(_cursorIndexOfIsPublished);
            _tmpIsPublished = _tmp_18 != 0;
            // Story is also built without a NULL test of its own, so an attachment whose story
            // columns are all NULL still carries a Story object.
            _tmpStory = new Story(_tmpId_3,_tmpName_1,_tmpIsPublished);
            final Author _tmpAuthor_1;
            // Author is the only group nested inside the attachment that can be null: it is null
            // when all four attachment_author columns are NULL, and otherwise it is built with
            // nullable email, name and image.
            if (! (cursor.isNull(_cursorIndexOfId_3) && cursor.isNull(_cursorIndexOfEmail) && cursor.isNull(_cursorIndexOfName_2) && cursor.isNull(_cursorIndexOfImage))) {
              final long _tmpId_4;
              _tmpId_4 = cursor.getLong(_cursorIndexOfId_3);
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpName_2;
              if (cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = cursor.getString(_cursorIndexOfName_2);
              }
              final String _tmpImage;
              if (cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = cursor.getString(_cursorIndexOfImage);
              }
              _tmpAuthor_1 = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
            } else {
              _tmpAuthor_1 = null;
            }
            final Permissions _tmpPermissions;
            final boolean _tmpAllowToDelete;
            final int _tmp_19;
            _tmp_19 = cursor.getInt(_cursorIndexOfAllowToDelete);
            _tmpAllowToDelete = _tmp_19 != 0;
            final boolean _tmpAllowToUpdate;
            final int _tmp_20;
            _tmp_20 = cursor.getInt(_cursorIndexOfAllowToUpdate);
            _tmpAllowToUpdate = _tmp_20 != 0;
            // Permissions always exists when the attachment does, built from the two allow_to
            // flags.
            _tmpPermissions = new Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
            // The 17 constructor arguments follow ItemEntity's parameter order, not the order of
            // the column lookups. Swapping two arguments of the same type, such as the created and
            // updated dates, would compile and silently exchange the values.
            _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor_1,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinned,_tmpPublished,_tmpTags);
            // position and channel are not constructor parameters and are set afterwards through
            // setters. Without these two lines they keep whatever value ItemEntity gives them at
            // construction.
            _tmpAttachment.setPosition(cursor.getInt(_cursorIndexOfPosition));
            _tmpAttachment.setChannel(cursor.getLong(_cursorIndexOfChannel));
          } else {
            _tmpAttachment = null;
          }
          final ChatInfo _tmpChat_info;
          // ChatInfo is null only when name, description and access type are all NULL. If any one
          // of them is present, the others are passed as null.
          if (! (cursor.isNull(_cursorIndexOfName_3) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfAccessType))) {
            final String _tmpName_3;
            if (cursor.isNull(_cursorIndexOfName_3)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = cursor.getString(_cursorIndexOfName_3);
            }
            final String _tmpDescription;
            if (cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            }
            final ChatAccessType _tmpAccessType;
            // The NULL test has to come before the enum mapping, because a switch on a null String
            // throws a NullPointerException. A non-NULL value outside PublicRead, PublicWrite and
            // Private throws IllegalArgumentException and fails the whole page.
            if (cursor.isNull(_cursorIndexOfAccessType)) {
              _tmpAccessType = null;
            } else {
              final String _tmp_21;
              _tmp_21 = cursor.getString(_cursorIndexOfAccessType);
              _tmpAccessType = __ChatAccessType_stringToEnum(_tmp_21);
            }
            _tmpChat_info = new ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
          } else {
            _tmpChat_info = null;
          }
          final MembersInfo _tmpMembers_info;
          // MembersInfo is built if either list column is non-NULL. The missing one then reaches
          // its converter as null, so ids can be present with names null, or the other way round.
          if (! (cursor.isNull(_cursorIndexOfIds) && cursor.isNull(_cursorIndexOfNames))) {
            final List<Long> _tmpIds;
            final String _tmp_22;
            if (cursor.isNull(_cursorIndexOfIds)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = cursor.getString(_cursorIndexOfIds);
            }
            _tmpIds = __longListTypeConverter.fromDb(_tmp_22);
            final List<String> _tmpNames;
            final String _tmp_23;
            if (cursor.isNull(_cursorIndexOfNames)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = cursor.getString(_cursorIndexOfNames);
            }
            _tmpNames = __stringListTypeConverter.fromDb(_tmp_23);
            _tmpMembers_info = new MembersInfo(_tmpIds,_tmpNames);
          } else {
            _tmpMembers_info = null;
          }
          final PinnedStory _tmpPinned_story;
          // PinnedStory is null only when its four columns are all NULL. Its id and channel id are
          // primitives read without NULL checks; title and subtitle stay nullable.
          if (! (cursor.isNull(_cursorIndexOfId_4) && cursor.isNull(_cursorIndexOfChannelId) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfSubtitle))) {
            final long _tmpId_5;
            _tmpId_5 = cursor.getLong(_cursorIndexOfId_4);
            final long _tmpChannelId;
            _tmpChannelId = cursor.getLong(_cursorIndexOfChannelId);
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
            }
            _tmpPinned_story = new PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
          } else {
            _tmpPinned_story = null;
          }
          final PinnedPost _tmpPinned_post;
          // PinnedPost is built under the same rule across its five columns. Its type text goes
          // through PostTypeConverter even when it is NULL.
          if (! (cursor.isNull(_cursorIndexOfId_5) && cursor.isNull(_cursorIndexOfStoryId_1) && cursor.isNull(_cursorIndexOfChannelId_1) && cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfType_1))) {
            final long _tmpId_6;
            _tmpId_6 = cursor.getLong(_cursorIndexOfId_5);
            final long _tmpStoryId;
            _tmpStoryId = cursor.getLong(_cursorIndexOfStoryId_1);
            final long _tmpChannelId_1;
            _tmpChannelId_1 = cursor.getLong(_cursorIndexOfChannelId_1);
            final String _tmpTitle_1;
            if (cursor.isNull(_cursorIndexOfTitle_1)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = cursor.getString(_cursorIndexOfTitle_1);
            }
            final PostType _tmpType_1;
            final String _tmp_24;
            if (cursor.isNull(_cursorIndexOfType_1)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = cursor.getString(_cursorIndexOfType_1);
            }
            _tmpType_1 = __postTypeConverter.fromDb(_tmp_24);
            _tmpPinned_post = new PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_1);
          } else {
            _tmpPinned_post = null;
          }
          final Reactions _tmpReactions;
          // Reactions is null only when all six counts are NULL. A single non-NULL count, for
          // example reactions_likes = 4 alone, gives a Reactions object whose other five counts
          // are read from NULL cells.
          if (! (cursor.isNull(_cursorIndexOfAngry) && cursor.isNull(_cursorIndexOfSad) && cursor.isNull(_cursorIndexOfWow) && cursor.isNull(_cursorIndexOfHaha) && cursor.isNull(_cursorIndexOfLove) && cursor.isNull(_cursorIndexOfLikes))) {
            final int _tmpAngry;
            _tmpAngry = cursor.getInt(_cursorIndexOfAngry);
            final int _tmpSad;
            _tmpSad = cursor.getInt(_cursorIndexOfSad);
            final int _tmpWow;
            _tmpWow = cursor.getInt(_cursorIndexOfWow);
            final int _tmpHaha;
            _tmpHaha = cursor.getInt(_cursorIndexOfHaha);
            final int _tmpLove;
            _tmpLove = cursor.getInt(_cursorIndexOfLove);
            final int _tmpLikes;
            _tmpLikes = cursor.getInt(_cursorIndexOfLikes);
            // The argument order is likes, love, haha, wow, sad, angry, the reverse of the reads
            // above. Keep this order if Reactions changes.
            _tmpReactions = new Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
          } else {
            _tmpReactions = null;
          }
          // The 16 arguments follow FullMessageView's constructor order. The six nested groups
          // come last, and five of them may be null as decided above; the author never is.
          _item = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChat_info,_tmpMembers_info,_tmpPinned_story,_tmpPinned_post,_tmpReactions);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Runs the interface's own deleteChat body inside a single Room transaction. Any of this DAO's
  // write methods called from that body join the outer transaction, and a failure in any of them
  // rolls back all the writes made in it.
  @Override
  public Object deleteChat(final long chatId, Continuation<? super Unit> $completion) {
    // withTransaction is a suspending call. The lambda receives its own continuation, __cont,
    // which must be passed on so that the default body suspends inside the transaction scope.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // Passes this instance into DefaultImpls so that calls made by the default body come back to
      // the methods of this class.
      return MessagingDao.DefaultImpls.deleteChat(MessagingDao_Impl.this, chatId, __cont);
    }, $completion);
  }

  // Deletes the chats row whose id matches. When called inside deleteChat's transaction, its
  // beginTransaction and endTransaction nest inside the outer one, and a nested rollback makes the
  // outer transaction fail as well.
  @Override
  public Object __deleteChat(final long chatId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed from the shared cache and returned in the outer finally, even
        // if binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChat.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chatId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so a missing chat id completes without
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release happens after endTransaction, whichever way the transaction ended.
          __preparedStmtOfDeleteChat.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row of the message table with this chatId, including soft-deleted ones, because
  // the statement does not look at the deleted flag.
  @Override
  public Object __deleteMessages(final long chatId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, bind, transaction and release order as the other single-id deletes. Only
        // the shared statement differs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chatId);
        try {
          __db.beginTransaction();
          try {
            // Several rows can be removed in one call, for example all forty messages of a chat.
            // The count is still discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMessages.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the chat_to_member rows whose chat_id matches, leaving any other rows that refer to
  // the same members.
  @Override
  public Object __deleteRelations(final long chatId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same pattern again: acquire, bind the only placeholder, delete inside a transaction,
        // release in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelations.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, chatId);
        try {
          __db.beginTransaction();
          try {
            // No rows matching is not an error, so calling this twice for the same chat is
            // harmless.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteRelations.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits the full contents of chats_preview as a list, and re-runs whenever Room reports a change
  // to chats_preview. There is no WHERE or ORDER BY, so the row order is whatever the view yields.
  // Each row holds a chat's c_ columns and its m_ message columns side by side, and the m_ part
  // becomes the message passed to ChatPreview, or null.
  @Override
  public Flow<List<ChatPreview>> chats() {
    // Columns are listed explicitly because they are read below by fixed position. Adding,
    // removing or reordering a name here requires renumbering the index constants, or values
    // silently shift into the wrong fields.
    final String _sql = "SELECT `m_id`, `m_chatId`, `m_type`, `m_created`, `m_text`, `m_is_read`, `m_is_seen`, `m_self`, `m_deleted`, `m_author_id`, `m_author_name`, `m_author_avatar`, `m_attachment_id`, `m_attachment_position`, `m_attachment_channel`, `m_attachment_created_at`, `m_attachment_updated_at`, `m_attachment_published_at`, `m_attachment_headline`, `m_attachment_content`, `m_attachment_comments`, `m_attachment_comments_count`, `m_attachment_locale`, `m_attachment_version`, `m_attachment_pinned_to_newsfeed`, `m_attachment_published`, `m_attachment_tags`, `m_attachment_options_show_author`, `m_attachment_options_show_comments`, `m_attachment_options_show_reactions`, `m_attachment_options_allow_sharing`, `m_attachment_story_id`, `m_attachment_story_name`, `m_attachment_story_published`, `m_attachment_author_id`, `m_attachment_author_email`, `m_attachment_author_name`, `m_attachment_author_image`, `m_attachment_permissions_allow_to_delete`, `m_attachment_permissions_allow_to_update`, `m_chat_info_name`, `m_chat_info_description`, `m_chat_info_accessType`, `m_members_info_ids`, `m_members_info_names`, `m_pinned_story_id`, `m_pinned_story_channel_id`, `m_pinned_story_title`, `m_pinned_story_subtitle`, `m_pinned_post_id`, `m_pinned_post_story_id`, `m_pinned_post_channel_id`, `m_pinned_post_title`, `m_pinned_post_type`, `m_reactions_likes`, `m_reactions_love`, `m_reactions_haha`, `m_reactions_wow`, `m_reactions_sad`, `m_reactions_angry`, `c_id`, `c_channel_id`, `c_name`, `c_description`, `c_type`, `c_access_type`, `c_permissions`, `c_created`, `c_updated`, `c_receive_push`, `c_image`, `c_unread`, `c_users_count`, `c_recipient_id`, `c_story_id_pinned` FROM chats_preview";
    // No placeholders, so the count is 0. The statement is created once per call of chats() and is
    // reused by every re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // inTransaction false runs each query without a transaction. The string array lists what the
    // flow observes; a change reported for chats_preview triggers a fresh call and a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"chats_preview"}, new Callable<List<ChatPreview>>() {
      @Override
      public List<ChatPreview> call() throws Exception {
        // maybeCopy is false, so rows are read straight from the database cursor. The finally
        // below closes the cursor after every run, while the statement stays alive for the next
        // one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are fixed positions in the SELECT list, not name lookups. Positions 0 to 59 are
          // the m_ message columns and 60 to 74 are the c_ chat columns. For example, c_id is at
          // position 60, which is why the chat id is read through _cursorIndexOfId_6.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfChatId = 1;
          final int _cursorIndexOfType = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfText = 4;
          final int _cursorIndexOfIsRead = 5;
          final int _cursorIndexOfIsSeen = 6;
          final int _cursorIndexOfSelf = 7;
          final int _cursorIndexOfDeleted = 8;
          final int _cursorIndexOfId_1 = 9;
          final int _cursorIndexOfName = 10;
          final int _cursorIndexOfAvatar = 11;
          final int _cursorIndexOfId_2 = 12;
          final int _cursorIndexOfPosition = 13;
          final int _cursorIndexOfChannel = 14;
          final int _cursorIndexOfCreatedAt = 15;
          final int _cursorIndexOfUpdatedAt = 16;
          final int _cursorIndexOfPublishedAt = 17;
          final int _cursorIndexOfHeadline = 18;
          final int _cursorIndexOfContent = 19;
          final int _cursorIndexOfComments = 20;
          final int _cursorIndexOfCommentsCount = 21;
          final int _cursorIndexOfLocale = 22;
          final int _cursorIndexOfVersion = 23;
          final int _cursorIndexOfIsPinnedToNewsfeed = 24;
          final int _cursorIndexOfPublished = 25;
          final int _cursorIndexOfTags = 26;
          final int _cursorIndexOfShowAuthor = 27;
          final int _cursorIndexOfShowComments = 28;
          final int _cursorIndexOfShowReactions = 29;
          final int _cursorIndexOfAllowSharing = 30;
          final int _cursorIndexOfStoryId = 31;
          final int _cursorIndexOfName_1 = 32;
          final int _cursorIndexOfIsPublished = 33;
          final int _cursorIndexOfId_3 = 34;
          final int _cursorIndexOfEmail = 35;
          final int _cursorIndexOfName_2 = 36;
          final int _cursorIndexOfImage = 37;
          final int _cursorIndexOfAllowToDelete = 38;
          final int _cursorIndexOfAllowToUpdate = 39;
          final int _cursorIndexOfName_3 = 40;
          final int _cursorIndexOfDescription = 41;
          final int _cursorIndexOfAccessType = 42;
          final int _cursorIndexOfIds = 43;
          final int _cursorIndexOfNames = 44;
          final int _cursorIndexOfId_4 = 45;
          final int _cursorIndexOfChannelId = 46;
          final int _cursorIndexOfTitle = 47;
          final int _cursorIndexOfSubtitle = 48;
          final int _cursorIndexOfId_5 = 49;
          final int _cursorIndexOfStoryId_1 = 50;
          final int _cursorIndexOfChannelId_1 = 51;
          final int _cursorIndexOfTitle_1 = 52;
          final int _cursorIndexOfType_1 = 53;
          // Here likes comes first, at 54, and angry last, at 59, following the SELECT list. The
          // name-based queries look reactions up in the opposite order, which does not matter
          // because each index is bound to its name.
          final int _cursorIndexOfLikes = 54;
          final int _cursorIndexOfLove = 55;
          final int _cursorIndexOfHaha = 56;
          final int _cursorIndexOfWow = 57;
          final int _cursorIndexOfSad = 58;
          final int _cursorIndexOfAngry = 59;
          // The fifteen c_ columns begin here. They are read first in the loop, because every row
          // produces a chat even when its message part is empty.
          final int _cursorIndexOfId_6 = 60;
          final int _cursorIndexOfChannelId_2 = 61;
          final int _cursorIndexOfName_4 = 62;
          final int _cursorIndexOfDescription_1 = 63;
          final int _cursorIndexOfType_2 = 64;
          final int _cursorIndexOfAccessType_1 = 65;
          final int _cursorIndexOfPermissions = 66;
          final int _cursorIndexOfCreated_1 = 67;
          final int _cursorIndexOfUpdated = 68;
          final int _cursorIndexOfReceivePush = 69;
          final int _cursorIndexOfImage_1 = 70;
          final int _cursorIndexOfUnread = 71;
          final int _cursorIndexOfUsersCount = 72;
          final int _cursorIndexOfRecipientId = 73;
          final int _cursorIndexOfStoryIdPinned = 74;
          // The list is sized to the total row count and filled in cursor order from the first
          // row, because the cursor is freshly opened.
          final List<ChatPreview> _result = new ArrayList<ChatPreview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatPreview _item;
            final long _tmpId;
            // The chat id is a primitive long read without a NULL check.
            _tmpId = _cursor.getLong(_cursorIndexOfId_6);
            final Long _tmpChannelId;
            // channel_id is kept as a nullable Long, so a NULL column stays null rather than
            // becoming a number.
            if (_cursor.isNull(_cursorIndexOfChannelId_2)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId_2);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName_4)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName_4);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription_1)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription_1);
            }
            final ChatType _tmpType_1;
            final String _tmp;
            // c_type is read without a NULL check and mapped by __ChatType_stringToEnum. Only the
            // exact strings Direct and Group are accepted, and any other text throws and ends the
            // whole emission with that exception.
            _tmp = _cursor.getString(_cursorIndexOfType_2);
            _tmpType_1 = __ChatType_stringToEnum(_tmp);
            final ChatAccessType _tmpAccessType_1;
            final String _tmp_1;
            // c_access_type is likewise read directly and must be exactly PublicRead, PublicWrite
            // or Private. Here, unlike the message's chat_info group, no null test comes first.
            _tmp_1 = _cursor.getString(_cursorIndexOfAccessType_1);
            _tmpAccessType_1 = __ChatAccessType_stringToEnum(_tmp_1);
            final ChatAccess _tmpPermissions_1;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // The permissions text, or null, goes to ChatPermissionsConverter, which decides what
            // a missing value becomes.
            _tmpPermissions_1 = __chatPermissionsConverter.fromDb(_tmp_2);
            final Date _tmpCreated_1;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreated_1);
            // The chat's created and updated values are both longs turned into Dates by the shared
            // DateConverter.
            _tmpCreated_1 = __dateConverter.from(_tmp_3);
            final Date _tmpUpdated;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_4);
            final boolean _tmpReceivePush;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfReceivePush);
            // receive_push follows the non-zero-is-true rule used for every flag in this class.
            _tmpReceivePush = _tmp_5 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage_1)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage_1);
            }
            final Integer _tmpUnread;
            // unread is a nullable Integer, so a NULL column stays null and callers can tell a
            // missing count from a count of 0.
            if (_cursor.isNull(_cursorIndexOfUnread)) {
              _tmpUnread = null;
            } else {
              _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            }
            final int _tmpUsersCount;
            // users_count is a primitive int read without a NULL check.
            _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
            final Long _tmpRecipientId;
            // recipient_id is nullable like channel_id, and a NULL stays null.
            if (_cursor.isNull(_cursorIndexOfRecipientId)) {
              _tmpRecipientId = null;
            } else {
              _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
            }
            final long _tmpStoryIdPinned;
            // story_id_pinned is a primitive long, so a chat with no pinned story still yields
            // whatever number getLong gives for its cell.
            _tmpStoryIdPinned = _cursor.getLong(_cursorIndexOfStoryIdPinned);
            final FullMessageView _tmpLast_message;
            // The message is null only when all 60 m_ columns are NULL, for example for a chat row
            // with no message data. Otherwise it is built with the same grouping rules as the
            // message queries, including each nested group's own all-NULL test.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfIsRead) && _cursor.isNull(_cursorIndexOfIsSeen) && _cursor.isNull(_cursorIndexOfSelf) && _cursor.isNull(_cursorIndexOfDeleted) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfIsPinnedToNewsfeed) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfAllowSharing) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfIsPublished) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAllowToDelete) && _cursor.isNull(_cursorIndexOfAllowToUpdate) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAccessType) && _cursor.isNull(_cursorIndexOfIds) && _cursor.isNull(_cursorIndexOfNames) && _cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfStoryId_1) && _cursor.isNull(_cursorIndexOfChannelId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfHaha) && _cursor.isNull(_cursorIndexOfWow) && _cursor.isNull(_cursorIndexOfSad) && _cursor.isNull(_cursorIndexOfAngry))) {
              // Local names inside this block carry shifted suffixes, such as _tmpId_1 for the
              // message id, because the chat fields above already took the unsuffixed names. Match
              // them by the index constant they read, not by suffix.
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId);
              final long _tmpChatId;
              _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
              final MessageType _tmpType_2;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfType);
              }
              // The message type goes through MessageTypeConverter exactly as in the messages_view
              // queries, so both paths produce the same MessageType for the same text.
              _tmpType_2 = __messageTypeConverter.fromDb(_tmp_6);
              final Date _tmpCreated_2;
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfCreated);
              _tmpCreated_2 = __dateConverter.from(_tmp_7);
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final boolean _tmpIsRead;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsRead);
              // is_read, is_seen, self and deleted are flags at positions 5 to 8. This query has
              // no deleted filter, so a soft-deleted message can appear here with deleted true.
              _tmpIsRead = _tmp_8 != 0;
              final boolean _tmpIsSeen;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsSeen);
              _tmpIsSeen = _tmp_9 != 0;
              final boolean _tmpSelf;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfSelf);
              _tmpSelf = _tmp_10 != 0;
              final boolean _tmpDeleted;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_11 != 0;
              final Member _tmpAuthor;
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpAvatar;
              if (_cursor.isNull(_cursorIndexOfAvatar)) {
                _tmpAvatar = null;
              } else {
                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
              }
              // The author is always built inside a non-null message, just as in the message
              // queries.
              _tmpAuthor = new Member(_tmpId_2,_tmpName_1,_tmpAvatar);
              final ItemEntity _tmpAttachment;
              // The same 28-column all-NULL test as the message queries, using the m_attachment
              // positions 12 to 39.
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfIsPinnedToNewsfeed) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfAllowSharing) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfIsPublished) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAllowToDelete) && _cursor.isNull(_cursorIndexOfAllowToUpdate))) {
                final long _tmpId_3;
                _tmpId_3 = _cursor.getLong(_cursorIndexOfId_2);
                final Date _tmpCreatedAt;
                final long _tmp_12;
                _tmp_12 = _cursor.getLong(_cursorIndexOfCreatedAt);
                _tmpCreatedAt = __dateConverter.from(_tmp_12);
                final Date _tmpUpdatedAt;
                final long _tmp_13;
                _tmp_13 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _tmpUpdatedAt = __dateConverter.from(_tmp_13);
                final Date _tmpPublishedAt;
                final long _tmp_14;
                _tmp_14 = _cursor.getLong(_cursorIndexOfPublishedAt);
                _tmpPublishedAt = __dateConverter.from(_tmp_14);
                final String _tmpHeadline;
                if (_cursor.isNull(_cursorIndexOfHeadline)) {
                  _tmpHeadline = null;
                } else {
                  _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
                }
                final PostTableContent _tmpContent;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmp_15 = null;
                } else {
                  _tmp_15 = _cursor.getString(_cursorIndexOfContent);
                }
                _tmpContent = __converter.from(_tmp_15);
                final List<PostComment> _tmpComments;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfComments)) {
                  _tmp_16 = null;
                } else {
                  _tmp_16 = _cursor.getString(_cursorIndexOfComments);
                }
                _tmpComments = __postComment_Converter.from(_tmp_16);
                final int _tmpCommentsCount;
                _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                final String _tmpLocale;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                  _tmpLocale = null;
                } else {
                  _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                }
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                  _tmpVersion = null;
                } else {
                  _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                final boolean _tmpIsPinned;
                final int _tmp_17;
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsPinnedToNewsfeed);
                _tmpIsPinned = _tmp_17 != 0;
                final boolean _tmpPublished;
                final int _tmp_18;
                _tmp_18 = _cursor.getInt(_cursorIndexOfPublished);
                _tmpPublished = _tmp_18 != 0;
                final List<Tag> _tmpTags;
                final String _tmp_19;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                  _tmp_19 = null;
                } else {
                  _tmp_19 = _cursor.getString(_cursorIndexOfTags);
                }
                _tmpTags = __tag_Converter.from(_tmp_19);
                final Options _tmpOptions;
                final boolean _tmpShowAuthor;
                final int _tmp_20;
                _tmp_20 = _cursor.getInt(_cursorIndexOfShowAuthor);
                _tmpShowAuthor = _tmp_20 != 0;
                final boolean _tmpShowComments;
                final int _tmp_21;
                _tmp_21 = _cursor.getInt(_cursorIndexOfShowComments);
                _tmpShowComments = _tmp_21 != 0;
                final boolean _tmpShowReactions;
                final int _tmp_22;
                _tmp_22 = _cursor.getInt(_cursorIndexOfShowReactions);
                _tmpShowReactions = _tmp_22 != 0;
                final boolean _tmpAllowSharing;
                final int _tmp_23;
                _tmp_23 = _cursor.getInt(_cursorIndexOfAllowSharing);
                _tmpAllowSharing = _tmp_23 != 0;
                _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
                final Story _tmpStory;
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfStoryId);
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfName_1);
                }
                final boolean _tmpIsPublished;
                final int _tmp_24;
                _tmp_24 = _cursor.getInt(_cursorIndexOfIsPublished);
                _tmpIsPublished = _tmp_24 != 0;
                _tmpStory = new Story(_tmpId_4,_tmpName_2,_tmpIsPublished);
                final Author _tmpAuthor_1;
                // The attachment author is null when positions 34 to 37 are all NULL, and
                // otherwise built with nullable text fields.
                if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage))) {
                  final long _tmpId_5;
                  _tmpId_5 = _cursor.getLong(_cursorIndexOfId_3);
                  final String _tmpEmail;
                  if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                  } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  }
                  final String _tmpName_3;
                  if (_cursor.isNull(_cursorIndexOfName_2)) {
                    _tmpName_3 = null;
                  } else {
                    _tmpName_3 = _cursor.getString(_cursorIndexOfName_2);
                  }
                  final String _tmpImage_1;
                  if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage_1 = null;
                  } else {
                    _tmpImage_1 = _cursor.getString(_cursorIndexOfImage);
                  }
                  _tmpAuthor_1 = new Author(_tmpId_5,_tmpEmail,_tmpName_3,_tmpImage_1);
                } else {
                  _tmpAuthor_1 = null;
                }
                final Permissions _tmpPermissions_2;
                final boolean _tmpAllowToDelete;
                final int _tmp_25;
                _tmp_25 = _cursor.getInt(_cursorIndexOfAllowToDelete);
                _tmpAllowToDelete = _tmp_25 != 0;
                final boolean _tmpAllowToUpdate;
                final int _tmp_26;
                _tmp_26 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
                _tmpAllowToUpdate = _tmp_26 != 0;
                _tmpPermissions_2 = new Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
                // The argument order matches the ItemEntity construction in the other queries.
                // Keep the four copies in step if the constructor changes.
                _tmpAttachment = new ItemEntity(_tmpId_3,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor_1,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions_2,_tmpIsPinned,_tmpPublished,_tmpTags);
                // Position and channel are set after construction, as in every attachment block in
                // this class.
                _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfPosition));
                _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfChannel));
              } else {
                _tmpAttachment = null;
              }
              final ChatInfo _tmpChat_info;
              if (! (_cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAccessType))) {
                final String _tmpName_4;
                if (_cursor.isNull(_cursorIndexOfName_3)) {
                  _tmpName_4 = null;
                } else {
                  _tmpName_4 = _cursor.getString(_cursorIndexOfName_3);
                }
                final String _tmpDescription_2;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription_2 = null;
                } else {
                  _tmpDescription_2 = _cursor.getString(_cursorIndexOfDescription);
                }
                final ChatAccessType _tmpAccessType;
                if (_cursor.isNull(_cursorIndexOfAccessType)) {
                  _tmpAccessType = null;
                } else {
                  final String _tmp_27;
                  _tmp_27 = _cursor.getString(_cursorIndexOfAccessType);
                  // The chat_info access type maps through the same three-value switch as
                  // c_access_type, but only after the NULL test, so NULL gives null and not an
                  // exception.
                  _tmpAccessType = __ChatAccessType_stringToEnum(_tmp_27);
                }
                _tmpChat_info = new ChatInfo(_tmpName_4,_tmpDescription_2,_tmpAccessType);
              } else {
                _tmpChat_info = null;
              }
              final MembersInfo _tmpMembers_info;
              // Either ids or names being non-NULL creates MembersInfo. The absent side reaches
              // its converter as null.
              if (! (_cursor.isNull(_cursorIndexOfIds) && _cursor.isNull(_cursorIndexOfNames))) {
                final List<Long> _tmpIds;
                final String _tmp_28;
                if (_cursor.isNull(_cursorIndexOfIds)) {
                  _tmp_28 = null;
                } else {
                  _tmp_28 = _cursor.getString(_cursorIndexOfIds);
                }
                _tmpIds = __longListTypeConverter.fromDb(_tmp_28);
                final List<String> _tmpNames;
                final String _tmp_29;
                if (_cursor.isNull(_cursorIndexOfNames)) {
                  _tmp_29 = null;
                } else {
                  _tmp_29 = _cursor.getString(_cursorIndexOfNames);
                }
                _tmpNames = __stringListTypeConverter.fromDb(_tmp_29);
                _tmpMembers_info = new MembersInfo(_tmpIds,_tmpNames);
              } else {
                _tmpMembers_info = null;
              }
              final PinnedStory _tmpPinned_story;
              // PinnedStory reads positions 45 to 48 and is null only when all four are NULL.
              if (! (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle))) {
                final long _tmpId_6;
                _tmpId_6 = _cursor.getLong(_cursorIndexOfId_4);
                final long _tmpChannelId_3;
                _tmpChannelId_3 = _cursor.getLong(_cursorIndexOfChannelId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                  _tmpSubtitle = null;
                } else {
                  _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _tmpPinned_story = new PinnedStory(_tmpId_6,_tmpChannelId_3,_tmpTitle,_tmpSubtitle);
              } else {
                _tmpPinned_story = null;
              }
              final PinnedPost _tmpPinned_post;
              // PinnedPost reads positions 49 to 53 under the same all-NULL rule.
              if (! (_cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfStoryId_1) && _cursor.isNull(_cursorIndexOfChannelId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfType_1))) {
                final long _tmpId_7;
                _tmpId_7 = _cursor.getLong(_cursorIndexOfId_5);
                final long _tmpStoryId;
                _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId_1);
                final long _tmpChannelId_4;
                _tmpChannelId_4 = _cursor.getLong(_cursorIndexOfChannelId_1);
                final String _tmpTitle_1;
                if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                  _tmpTitle_1 = null;
                } else {
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                }
                final PostType _tmpType_3;
                final String _tmp_30;
                if (_cursor.isNull(_cursorIndexOfType_1)) {
                  _tmp_30 = null;
                } else {
                  _tmp_30 = _cursor.getString(_cursorIndexOfType_1);
                }
                _tmpType_3 = __postTypeConverter.fromDb(_tmp_30);
                _tmpPinned_post = new PinnedPost(_tmpId_7,_tmpStoryId,_tmpChannelId_4,_tmpTitle_1,_tmpType_3);
              } else {
                _tmpPinned_post = null;
              }
              final Reactions _tmpReactions;
              // This test checks likes first, while the others check angry first. Since every term
              // must be NULL for the group to be null, the order of the && chain does not change
              // the result.
              if (! (_cursor.isNull(_cursorIndexOfLikes) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfHaha) && _cursor.isNull(_cursorIndexOfWow) && _cursor.isNull(_cursorIndexOfSad) && _cursor.isNull(_cursorIndexOfAngry))) {
                final int _tmpLikes;
                _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                final int _tmpLove;
                _tmpLove = _cursor.getInt(_cursorIndexOfLove);
                final int _tmpHaha;
                _tmpHaha = _cursor.getInt(_cursorIndexOfHaha);
                final int _tmpWow;
                _tmpWow = _cursor.getInt(_cursorIndexOfWow);
                final int _tmpSad;
                _tmpSad = _cursor.getInt(_cursorIndexOfSad);
                final int _tmpAngry;
                _tmpAngry = _cursor.getInt(_cursorIndexOfAngry);
                // The constructor order likes, love, haha, wow, sad, angry matches the SELECT
                // order here, so reads and arguments line up one to one.
                _tmpReactions = new Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
              } else {
                _tmpReactions = null;
              }
              // The last-message object uses the same 16-argument FullMessageView constructor as
              // the message queries.
              _tmpLast_message = new FullMessageView(_tmpId_1,_tmpChatId,_tmpType_2,_tmpCreated_2,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChat_info,_tmpMembers_info,_tmpPinned_story,_tmpPinned_post,_tmpReactions);
            } else {
              _tmpLast_message = null;
            }
            // ChatPreview takes the chat fields in their read order and the message, possibly
            // null, as the last argument.
            _item = new ChatPreview(_tmpId,_tmpChannelId,_tmpName,_tmpDescription,_tmpType_1,_tmpAccessType_1,_tmpPermissions_1,_tmpCreated_1,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUnread,_tmpUsersCount,_tmpRecipientId,_tmpStoryIdPinned,_tmpLast_message);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, including one that throws partway through a row,
          // such as an unknown chat type.
          _cursor.close();
        }
      }

      // The flow re-runs this same callable after each change, so the statement must outlive a
      // single run. It is released only when the callable is finalized, not in the finally above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query as chatMessages but returns every matching message as one list through a
  // Flow, with no paging. The whole list is rebuilt and emitted again each time Room reports a
  // change to messages_view.
  @Override
  public Flow<List<FullMessageView>> getChatMessages(final long chatId) {
    // The SQL matches chatMessages exactly, so the paged path and the flow path show the same rows
    // in the same newest-first order.
    final String _sql = "SELECT * FROM messages_view WHERE chatId=? AND deleted = 0 ORDER BY id DESC";
    // One placeholder, bound once here. Every re-run of the flow reuses this bound chat id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    // The array names messages_view as the only observed name. A change reported for it triggers a
    // new query run and a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"messages_view"}, new Callable<List<FullMessageView>>() {
      @Override
      public List<FullMessageView> call() throws Exception {
        // Each run opens a new cursor over the reused statement, with no copy and no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups are repeated on every run, because each run has a new cursor. A missing
          // column throws and ends the flow with that exception.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seen");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_position");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_channel");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_updated_at");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published_at");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_headline");
          final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_author");
          final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_comments");
          final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_reactions");
          final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_allow_sharing");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_name");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_published");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_email");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_image");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_content");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments_count");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_locale");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_version");
          final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_permissions_allow_to_delete");
          final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_permissions_allow_to_update");
          final int _cursorIndexOfIsPinnedToNewsfeed = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_pinned_to_newsfeed");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_tags");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_description");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_accessType");
          final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_ids");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_names");
          final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_subtitle");
          final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_id");
          final int _cursorIndexOfStoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_story_id");
          final int _cursorIndexOfChannelId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_channel_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_title");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_type");
          final int _cursorIndexOfAngry = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_angry");
          final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_sad");
          final int _cursorIndexOfWow = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_wow");
          final int _cursorIndexOfHaha = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_haha");
          final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_love");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_likes");
          // The cursor is freshly opened, so the loop visits every row from the first and the list
          // ends up holding exactly getCount items.
          final List<FullMessageView> _result = new ArrayList<FullMessageView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FullMessageView _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final MessageType _tmpType;
            final String _tmp;
            // As in the paged mapping, a NULL type reaches MessageTypeConverter as null instead of
            // being skipped.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __messageTypeConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
            _tmpIsSeen = _tmp_3 != 0;
            final boolean _tmpSelf;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelf);
            _tmpSelf = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_5 != 0;
            final Member _tmpAuthor;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            // The author is built unconditionally, so every emitted message has a non-null Member,
            // even with name and avatar both null.
            _tmpAuthor = new Member(_tmpId_1,_tmpName,_tmpAvatar);
            final ItemEntity _tmpAttachment;
            // The attachment exists when any of its 28 columns is non-NULL, and is null only when
            // all of them are NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfIsPinnedToNewsfeed) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfAllowSharing) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfIsPublished) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAllowToDelete) && _cursor.isNull(_cursorIndexOfAllowToUpdate))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final Date _tmpCreatedAt;
              final long _tmp_6;
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateConverter.from(_tmp_6);
              final Date _tmpUpdatedAt;
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_7);
              final Date _tmpPublishedAt;
              final long _tmp_8;
              _tmp_8 = _cursor.getLong(_cursorIndexOfPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_8);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfContent);
              }
              _tmpContent = __converter.from(_tmp_9);
              final List<PostComment> _tmpComments;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfComments);
              }
              _tmpComments = __postComment_Converter.from(_tmp_10);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final boolean _tmpIsPinned;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsPinnedToNewsfeed);
              _tmpIsPinned = _tmp_11 != 0;
              final boolean _tmpPublished;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfPublished);
              _tmpPublished = _tmp_12 != 0;
              final List<Tag> _tmpTags;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __tag_Converter.from(_tmp_13);
              final Options _tmpOptions;
              final boolean _tmpShowAuthor;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowAuthor);
              _tmpShowAuthor = _tmp_14 != 0;
              final boolean _tmpShowComments;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfShowComments);
              _tmpShowComments = _tmp_15 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfShowReactions);
              _tmpShowReactions = _tmp_16 != 0;
              final boolean _tmpAllowSharing;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfAllowSharing);
              _tmpAllowSharing = _tmp_17 != 0;
              _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final Story _tmpStory;
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(_cursorIndexOfStoryId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final boolean _tmpIsPublished;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPublished);
              _tmpIsPublished = _tmp_18 != 0;
              _tmpStory = new Story(_tmpId_3,_tmpName_1,_tmpIsPublished);
              final Author _tmpAuthor_1;
              // The nested author follows its own four-column all-NULL test, separate from the
              // attachment's test.
              if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage))) {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfId_3);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfName_2)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                _tmpAuthor_1 = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
              } else {
                _tmpAuthor_1 = null;
              }
              final Permissions _tmpPermissions;
              final boolean _tmpAllowToDelete;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfAllowToDelete);
              _tmpAllowToDelete = _tmp_19 != 0;
              final boolean _tmpAllowToUpdate;
              final int _tmp_20;
              _tmp_20 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
              _tmpAllowToUpdate = _tmp_20 != 0;
              _tmpPermissions = new Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              // The ItemEntity construction is the same as in the other three attachment blocks,
              // followed by the two setters.
              _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor_1,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinned,_tmpPublished,_tmpTags);
              _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfPosition));
              _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfChannel));
            } else {
              _tmpAttachment = null;
            }
            final ChatInfo _tmpChat_info;
            if (! (_cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAccessType))) {
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfName_3);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final ChatAccessType _tmpAccessType;
              if (_cursor.isNull(_cursorIndexOfAccessType)) {
                _tmpAccessType = null;
              } else {
                final String _tmp_21;
                _tmp_21 = _cursor.getString(_cursorIndexOfAccessType);
                // A chat_info access type outside the three known values throws
                // IllegalArgumentException and stops this emission.
                _tmpAccessType = __ChatAccessType_stringToEnum(_tmp_21);
              }
              _tmpChat_info = new ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
            } else {
              _tmpChat_info = null;
            }
            final MembersInfo _tmpMembers_info;
            // MembersInfo is created when at least one of the two list columns has a value.
            if (! (_cursor.isNull(_cursorIndexOfIds) && _cursor.isNull(_cursorIndexOfNames))) {
              final List<Long> _tmpIds;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfIds)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfIds);
              }
              _tmpIds = __longListTypeConverter.fromDb(_tmp_22);
              final List<String> _tmpNames;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfNames)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfNames);
              }
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_23);
              _tmpMembers_info = new MembersInfo(_tmpIds,_tmpNames);
            } else {
              _tmpMembers_info = null;
            }
            final PinnedStory _tmpPinned_story;
            if (! (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle))) {
              final long _tmpId_5;
              _tmpId_5 = _cursor.getLong(_cursorIndexOfId_4);
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              }
              _tmpPinned_story = new PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
            } else {
              _tmpPinned_story = null;
            }
            final PinnedPost _tmpPinned_post;
            if (! (_cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfStoryId_1) && _cursor.isNull(_cursorIndexOfChannelId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfType_1))) {
              final long _tmpId_6;
              _tmpId_6 = _cursor.getLong(_cursorIndexOfId_5);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId_1);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfChannelId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final PostType _tmpType_2;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpType_2 = __postTypeConverter.fromDb(_tmp_24);
              _tmpPinned_post = new PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_2);
            } else {
              _tmpPinned_post = null;
            }
            final Reactions _tmpReactions;
            // Reactions is null only when all six counts are NULL, and otherwise built with the
            // likes-first argument order.
            if (! (_cursor.isNull(_cursorIndexOfAngry) && _cursor.isNull(_cursorIndexOfSad) && _cursor.isNull(_cursorIndexOfWow) && _cursor.isNull(_cursorIndexOfHaha) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfLikes))) {
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(_cursorIndexOfAngry);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(_cursorIndexOfSad);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(_cursorIndexOfWow);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(_cursorIndexOfHaha);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(_cursorIndexOfLove);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              _tmpReactions = new Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            } else {
              _tmpReactions = null;
            }
            // Each row becomes one FullMessageView, appended in the cursor's newest-first order.
            _item = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChat_info,_tmpMembers_info,_tmpPinned_story,_tmpPinned_post,_tmpReactions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here, and not the statement, lets the next re-run query again with
          // the same bound chat id.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, because the flow reuses the statement on
        // every re-run.
        _statement.release();
      }
    });
  }

  // A one-shot suspending lookup that returns the first message_actions row matching both the
  // message id and the action text, or null when no row matches.
  @Override
  public Object getMessageAction(final long messageId, final String actionName,
      Continuation<? super MessageActionEntity> $completion) {
    // action is quoted in backticks because ACTION is an SQLite keyword. The value is compared as
    // raw text, so actionName must be the same string that Action.Converter stores.
    final String _sql = "SELECT * FROM message_actions WHERE message_id=?  AND `action`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    // A null actionName is bound as NULL. In SQL the test action = NULL is never true, so a null
    // name always gives a null result.
    if (actionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionName);
    }
    // The cancellation signal is passed both to execute and to the query, so cancelling the
    // calling coroutine can interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // inTransaction false: a single read needs no transaction, and Room runs it off the caller's
    // thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MessageActionEntity>() {
      @Override
      public MessageActionEntity call() throws Exception {
        // This query passes the signal, unlike the flow queries, which pass null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfTimetoken = CursorUtil.getColumnIndexOrThrow(_cursor, "timetoken");
          final MessageActionEntity _result;
          // Only the first row is used. If several rows match, for example from different users,
          // the others are ignored and which one comes first is not fixed by any ORDER BY.
          if (_cursor.moveToFirst()) {
            final long _tmpMessageId;
            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Type _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The type and action texts are turned back into enums by the same converters the
            // insertion adapter uses to write them.
            _tmpType = __type_Converter.fromDb(_tmp);
            final Action _tmpAction;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAction);
            }
            _tmpAction = __action_Converter.fromDb(_tmp_1);
            final long _tmpTimetoken;
            _tmpTimetoken = _cursor.getLong(_cursorIndexOfTimetoken);
            // The constructor order message id, user id, type, action, timetoken matches the
            // column order of the insert statement.
            _result = new MessageActionEntity(_tmpMessageId,_tmpUserId,_tmpType,_tmpAction,_tmpTimetoken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Close comes first and then release. This is a one-shot query, so the statement can go
          // back to Room's pool right after this run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot lookup of a single message by id. Unlike the chat queries, it has no deleted filter,
  // so it returns a message even when that message's deleted flag is set.
  @Override
  public Object getMessageById(final long messageId,
      Continuation<? super FullMessageView> $completion) {
    // LIMIT 1 keeps at most one row, so moveToFirst below sees either that row or an empty cursor.
    final String _sql = "SELECT * FROM messages_view WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    // As in getMessageAction, the signal ties the query to the caller's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FullMessageView>() {
      @Override
      public FullMessageView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // The column lookups match the other messages_view mappings, so the same 60 names must
          // exist in the view.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seen");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_position");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_channel");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_updated_at");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published_at");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_headline");
          final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_author");
          final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_comments");
          final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_reactions");
          final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_allow_sharing");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_name");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_published");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_email");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_image");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_content");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments_count");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_locale");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_version");
          final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_permissions_allow_to_delete");
          final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_permissions_allow_to_update");
          final int _cursorIndexOfIsPinnedToNewsfeed = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_pinned_to_newsfeed");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_tags");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_description");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_accessType");
          final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_ids");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_names");
          final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_subtitle");
          final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_id");
          final int _cursorIndexOfStoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_story_id");
          final int _cursorIndexOfChannelId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_channel_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_title");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_type");
          final int _cursorIndexOfAngry = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_angry");
          final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_sad");
          final int _cursorIndexOfWow = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_wow");
          final int _cursorIndexOfHaha = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_haha");
          final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_love");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_likes");
          final FullMessageView _result;
          // An empty cursor, meaning no message with this id, gives null rather than an exception.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final MessageType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __messageTypeConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
            _tmpIsSeen = _tmp_3 != 0;
            final boolean _tmpSelf;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelf);
            _tmpSelf = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_5 != 0;
            final Member _tmpAuthor;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _tmpAuthor = new Member(_tmpId_1,_tmpName,_tmpAvatar);
            final ItemEntity _tmpAttachment;
            // The attachment decision uses the same 28-column test as in the list queries, so the
            // same row maps to the same FullMessageView whichever method reads it.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfIsPinnedToNewsfeed) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfAllowSharing) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfIsPublished) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAllowToDelete) && _cursor.isNull(_cursorIndexOfAllowToUpdate))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final Date _tmpCreatedAt;
              final long _tmp_6;
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateConverter.from(_tmp_6);
              final Date _tmpUpdatedAt;
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_7);
              final Date _tmpPublishedAt;
              final long _tmp_8;
              _tmp_8 = _cursor.getLong(_cursorIndexOfPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_8);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfContent);
              }
              _tmpContent = __converter.from(_tmp_9);
              final List<PostComment> _tmpComments;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfComments);
              }
              _tmpComments = __postComment_Converter.from(_tmp_10);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final boolean _tmpIsPinned;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsPinnedToNewsfeed);
              _tmpIsPinned = _tmp_11 != 0;
              final boolean _tmpPublished;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfPublished);
              _tmpPublished = _tmp_12 != 0;
              final List<Tag> _tmpTags;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __tag_Converter.from(_tmp_13);
              final Options _tmpOptions;
              final boolean _tmpShowAuthor;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowAuthor);
              _tmpShowAuthor = _tmp_14 != 0;
              final boolean _tmpShowComments;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfShowComments);
              _tmpShowComments = _tmp_15 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfShowReactions);
              _tmpShowReactions = _tmp_16 != 0;
              final boolean _tmpAllowSharing;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfAllowSharing);
              _tmpAllowSharing = _tmp_17 != 0;
              _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final Story _tmpStory;
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(_cursorIndexOfStoryId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final boolean _tmpIsPublished;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPublished);
              _tmpIsPublished = _tmp_18 != 0;
              _tmpStory = new Story(_tmpId_3,_tmpName_1,_tmpIsPublished);
              final Author _tmpAuthor_1;
              if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage))) {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfId_3);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfName_2)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                _tmpAuthor_1 = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
              } else {
                _tmpAuthor_1 = null;
              }
              final Permissions _tmpPermissions;
              final boolean _tmpAllowToDelete;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfAllowToDelete);
              _tmpAllowToDelete = _tmp_19 != 0;
              final boolean _tmpAllowToUpdate;
              final int _tmp_20;
              _tmp_20 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
              _tmpAllowToUpdate = _tmp_20 != 0;
              _tmpPermissions = new Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor_1,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinned,_tmpPublished,_tmpTags);
              _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfPosition));
              _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfChannel));
            } else {
              _tmpAttachment = null;
            }
            final ChatInfo _tmpChat_info;
            if (! (_cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAccessType))) {
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfName_3);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final ChatAccessType _tmpAccessType;
              if (_cursor.isNull(_cursorIndexOfAccessType)) {
                _tmpAccessType = null;
              } else {
                final String _tmp_21;
                _tmp_21 = _cursor.getString(_cursorIndexOfAccessType);
                // The same three-value access-type mapping, reached only for a non-NULL column.
                _tmpAccessType = __ChatAccessType_stringToEnum(_tmp_21);
              }
              _tmpChat_info = new ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
            } else {
              _tmpChat_info = null;
            }
            final MembersInfo _tmpMembers_info;
            if (! (_cursor.isNull(_cursorIndexOfIds) && _cursor.isNull(_cursorIndexOfNames))) {
              final List<Long> _tmpIds;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfIds)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfIds);
              }
              _tmpIds = __longListTypeConverter.fromDb(_tmp_22);
              final List<String> _tmpNames;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfNames)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfNames);
              }
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_23);
              _tmpMembers_info = new MembersInfo(_tmpIds,_tmpNames);
            } else {
              _tmpMembers_info = null;
            }
            final PinnedStory _tmpPinned_story;
            if (! (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle))) {
              final long _tmpId_5;
              _tmpId_5 = _cursor.getLong(_cursorIndexOfId_4);
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              }
              _tmpPinned_story = new PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
            } else {
              _tmpPinned_story = null;
            }
            final PinnedPost _tmpPinned_post;
            if (! (_cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfStoryId_1) && _cursor.isNull(_cursorIndexOfChannelId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfType_1))) {
              final long _tmpId_6;
              _tmpId_6 = _cursor.getLong(_cursorIndexOfId_5);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId_1);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfChannelId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final PostType _tmpType_2;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpType_2 = __postTypeConverter.fromDb(_tmp_24);
              _tmpPinned_post = new PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_2);
            } else {
              _tmpPinned_post = null;
            }
            final Reactions _tmpReactions;
            if (! (_cursor.isNull(_cursorIndexOfAngry) && _cursor.isNull(_cursorIndexOfSad) && _cursor.isNull(_cursorIndexOfWow) && _cursor.isNull(_cursorIndexOfHaha) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfLikes))) {
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(_cursorIndexOfAngry);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(_cursorIndexOfSad);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(_cursorIndexOfWow);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(_cursorIndexOfHaha);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(_cursorIndexOfLove);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              _tmpReactions = new Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            } else {
              _tmpReactions = null;
            }
            // A single FullMessageView is built straight into _result, with no list.
            _result = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChat_info,_tmpMembers_info,_tmpPinned_story,_tmpPinned_post,_tmpReactions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released in the same finally as the cursor, so it goes back to the
          // pool even when the mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the unread count for one chat and recomputes it whenever Room reports a change to
  // messages_view. The value is null rather than 0 when nothing matches.
  @Override
  public Flow<Integer> getUnreadMessagesFlow(final long chatId) {
    // Counts rows not yet read whose type is message or attachment and that were not sent by self.
    // deleted is not checked, so soft-deleted unread messages are counted. GROUP BY chatId yields
    // no row at all when nothing matches: three such messages give 3, and none gives an empty
    // cursor.
    final String _sql = "SELECT\n    count(*) as unread \nFROM \n    messages_view \nWHERE \n    is_read=0 \n    AND type IN ('message','attachment') \n    AND messages_view.self=0\n    AND chatId=?\nGROUP BY chatId ";
    // One placeholder, bound once here and reused by every re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"messages_view"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each run opens a new cursor with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty cursor, meaning the chat has no matching rows, gives null. Callers that need
          // a number must treat null as zero themselves.
          if (_cursor.moveToFirst()) {
            // count(*) is never NULL, so within a returned group the value is always an integer;
            // null only comes from the empty-cursor branch.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed after each run, while the statement stays alive for the flow's next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized, as in the other flow
        // queries.
        _statement.release();
      }
    });
  }

  // Emits the highest-id message of the chat that is not marked deleted, or null when there is
  // none, and runs again after each reported change to messages_view.
  @Override
  public Flow<FullMessageView> lastMessageFlow(final long chatId) {
    // Same filter and order as chatMessages, plus LIMIT 1, so the result is the first row that the
    // paged list would show.
    final String _sql = "SELECT * FROM messages_view WHERE chatId=? AND deleted = 0 ORDER BY id DESC LIMIT 1";
    // One placeholder, bound below; the flow reuses the statement for every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chatId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"messages_view"}, new Callable<FullMessageView>() {
      @Override
      public FullMessageView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The full column set is looked up even though only one row is read, because
          // FullMessageView needs all of its groups.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seen");
          final int _cursorIndexOfSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "self");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_position");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_channel");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_updated_at");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published_at");
          final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_headline");
          final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_author");
          final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_comments");
          final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_show_reactions");
          final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_options_allow_sharing");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_name");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_story_published");
          final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_email");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_author_image");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_content");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_comments_count");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_locale");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_version");
          final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_permissions_allow_to_delete");
          final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_permissions_allow_to_update");
          final int _cursorIndexOfIsPinnedToNewsfeed = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_pinned_to_newsfeed");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_published");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_tags");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_description");
          final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_info_accessType");
          final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_ids");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "members_info_names");
          final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_story_subtitle");
          final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_id");
          final int _cursorIndexOfStoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_story_id");
          final int _cursorIndexOfChannelId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_channel_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_title");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_post_type");
          final int _cursorIndexOfAngry = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_angry");
          final int _cursorIndexOfSad = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_sad");
          final int _cursorIndexOfWow = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_wow");
          final int _cursorIndexOfHaha = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_haha");
          final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_love");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "reactions_likes");
          final FullMessageView _result;
          // An empty cursor, such as a chat whose messages are all deleted, gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final MessageType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __messageTypeConverter.fromDb(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final boolean _tmpIsSeen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSeen);
            _tmpIsSeen = _tmp_3 != 0;
            final boolean _tmpSelf;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSelf);
            _tmpSelf = _tmp_4 != 0;
            final boolean _tmpDeleted;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp_5 != 0;
            final Member _tmpAuthor;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _tmpAuthor = new Member(_tmpId_1,_tmpName,_tmpAvatar);
            final ItemEntity _tmpAttachment;
            // The attachment is built only when at least one of its 28 columns is non-NULL, with
            // the same rule as in every other message mapping.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfChannel) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfPublishedAt) && _cursor.isNull(_cursorIndexOfHeadline) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfComments) && _cursor.isNull(_cursorIndexOfCommentsCount) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfIsPinnedToNewsfeed) && _cursor.isNull(_cursorIndexOfPublished) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfShowAuthor) && _cursor.isNull(_cursorIndexOfShowComments) && _cursor.isNull(_cursorIndexOfShowReactions) && _cursor.isNull(_cursorIndexOfAllowSharing) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfIsPublished) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfAllowToDelete) && _cursor.isNull(_cursorIndexOfAllowToUpdate))) {
              final long _tmpId_2;
              _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
              final Date _tmpCreatedAt;
              final long _tmp_6;
              _tmp_6 = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateConverter.from(_tmp_6);
              final Date _tmpUpdatedAt;
              final long _tmp_7;
              _tmp_7 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_7);
              final Date _tmpPublishedAt;
              final long _tmp_8;
              _tmp_8 = _cursor.getLong(_cursorIndexOfPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_8);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfContent);
              }
              _tmpContent = __converter.from(_tmp_9);
              final List<PostComment> _tmpComments;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfComments);
              }
              _tmpComments = __postComment_Converter.from(_tmp_10);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpVersion;
              if (_cursor.isNull(_cursorIndexOfVersion)) {
                _tmpVersion = null;
              } else {
                _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
              }
              final boolean _tmpIsPinned;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsPinnedToNewsfeed);
              _tmpIsPinned = _tmp_11 != 0;
              final boolean _tmpPublished;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfPublished);
              _tmpPublished = _tmp_12 != 0;
              final List<Tag> _tmpTags;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __tag_Converter.from(_tmp_13);
              final Options _tmpOptions;
              final boolean _tmpShowAuthor;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowAuthor);
              _tmpShowAuthor = _tmp_14 != 0;
              final boolean _tmpShowComments;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfShowComments);
              _tmpShowComments = _tmp_15 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfShowReactions);
              _tmpShowReactions = _tmp_16 != 0;
              final boolean _tmpAllowSharing;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfAllowSharing);
              _tmpAllowSharing = _tmp_17 != 0;
              _tmpOptions = new Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final Story _tmpStory;
              final long _tmpId_3;
              _tmpId_3 = _cursor.getLong(_cursorIndexOfStoryId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final boolean _tmpIsPublished;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPublished);
              _tmpIsPublished = _tmp_18 != 0;
              _tmpStory = new Story(_tmpId_3,_tmpName_1,_tmpIsPublished);
              final Author _tmpAuthor_1;
              if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfImage))) {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfId_3);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfName_2)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                _tmpAuthor_1 = new Author(_tmpId_4,_tmpEmail,_tmpName_2,_tmpImage);
              } else {
                _tmpAuthor_1 = null;
              }
              final Permissions _tmpPermissions;
              final boolean _tmpAllowToDelete;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfAllowToDelete);
              _tmpAllowToDelete = _tmp_19 != 0;
              final boolean _tmpAllowToUpdate;
              final int _tmp_20;
              _tmp_20 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
              _tmpAllowToUpdate = _tmp_20 != 0;
              _tmpPermissions = new Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              // Same ItemEntity construction and follow-up setters as in the other attachment
              // blocks.
              _tmpAttachment = new ItemEntity(_tmpId_2,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor_1,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinned,_tmpPublished,_tmpTags);
              _tmpAttachment.setPosition(_cursor.getInt(_cursorIndexOfPosition));
              _tmpAttachment.setChannel(_cursor.getLong(_cursorIndexOfChannel));
            } else {
              _tmpAttachment = null;
            }
            final ChatInfo _tmpChat_info;
            if (! (_cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAccessType))) {
              final String _tmpName_3;
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_3 = null;
              } else {
                _tmpName_3 = _cursor.getString(_cursorIndexOfName_3);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final ChatAccessType _tmpAccessType;
              if (_cursor.isNull(_cursorIndexOfAccessType)) {
                _tmpAccessType = null;
              } else {
                final String _tmp_21;
                _tmp_21 = _cursor.getString(_cursorIndexOfAccessType);
                // Unknown access-type text throws here and ends the flow with that exception.
                _tmpAccessType = __ChatAccessType_stringToEnum(_tmp_21);
              }
              _tmpChat_info = new ChatInfo(_tmpName_3,_tmpDescription,_tmpAccessType);
            } else {
              _tmpChat_info = null;
            }
            final MembersInfo _tmpMembers_info;
            if (! (_cursor.isNull(_cursorIndexOfIds) && _cursor.isNull(_cursorIndexOfNames))) {
              final List<Long> _tmpIds;
              final String _tmp_22;
              if (_cursor.isNull(_cursorIndexOfIds)) {
                _tmp_22 = null;
              } else {
                _tmp_22 = _cursor.getString(_cursorIndexOfIds);
              }
              _tmpIds = __longListTypeConverter.fromDb(_tmp_22);
              final List<String> _tmpNames;
              final String _tmp_23;
              if (_cursor.isNull(_cursorIndexOfNames)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getString(_cursorIndexOfNames);
              }
              _tmpNames = __stringListTypeConverter.fromDb(_tmp_23);
              _tmpMembers_info = new MembersInfo(_tmpIds,_tmpNames);
            } else {
              _tmpMembers_info = null;
            }
            final PinnedStory _tmpPinned_story;
            if (! (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfChannelId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfSubtitle))) {
              final long _tmpId_5;
              _tmpId_5 = _cursor.getLong(_cursorIndexOfId_4);
              final long _tmpChannelId;
              _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpSubtitle;
              if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null;
              } else {
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              }
              _tmpPinned_story = new PinnedStory(_tmpId_5,_tmpChannelId,_tmpTitle,_tmpSubtitle);
            } else {
              _tmpPinned_story = null;
            }
            final PinnedPost _tmpPinned_post;
            if (! (_cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfStoryId_1) && _cursor.isNull(_cursorIndexOfChannelId_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfType_1))) {
              final long _tmpId_6;
              _tmpId_6 = _cursor.getLong(_cursorIndexOfId_5);
              final long _tmpStoryId;
              _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId_1);
              final long _tmpChannelId_1;
              _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfChannelId_1);
              final String _tmpTitle_1;
              if (_cursor.isNull(_cursorIndexOfTitle_1)) {
                _tmpTitle_1 = null;
              } else {
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              }
              final PostType _tmpType_2;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfType_1)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfType_1);
              }
              _tmpType_2 = __postTypeConverter.fromDb(_tmp_24);
              _tmpPinned_post = new PinnedPost(_tmpId_6,_tmpStoryId,_tmpChannelId_1,_tmpTitle_1,_tmpType_2);
            } else {
              _tmpPinned_post = null;
            }
            final Reactions _tmpReactions;
            // Reactions is null only when all six counts are NULL, and otherwise passed in
            // likes-first order.
            if (! (_cursor.isNull(_cursorIndexOfAngry) && _cursor.isNull(_cursorIndexOfSad) && _cursor.isNull(_cursorIndexOfWow) && _cursor.isNull(_cursorIndexOfHaha) && _cursor.isNull(_cursorIndexOfLove) && _cursor.isNull(_cursorIndexOfLikes))) {
              final int _tmpAngry;
              _tmpAngry = _cursor.getInt(_cursorIndexOfAngry);
              final int _tmpSad;
              _tmpSad = _cursor.getInt(_cursorIndexOfSad);
              final int _tmpWow;
              _tmpWow = _cursor.getInt(_cursorIndexOfWow);
              final int _tmpHaha;
              _tmpHaha = _cursor.getInt(_cursorIndexOfHaha);
              final int _tmpLove;
              _tmpLove = _cursor.getInt(_cursorIndexOfLove);
              final int _tmpLikes;
              _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
              _tmpReactions = new Reactions(_tmpLikes,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry);
            } else {
              _tmpReactions = null;
            }
            // The one message built here becomes the next value of the flow.
            _result = new FullMessageView(_tmpId,_tmpChatId,_tmpType,_tmpCreated,_tmpText,_tmpIsRead,_tmpIsSeen,_tmpSelf,_tmpDeleted,_tmpAuthor,_tmpAttachment,_tmpChat_info,_tmpMembers_info,_tmpPinned_story,_tmpPinned_post,_tmpReactions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement must remain usable for the next change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized, because the flow reuses
        // it on every run.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every converter this DAO uses is created directly as a field.
  // None has to be supplied to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the stored chat type text to ChatType by exact, case-sensitive match. For example, Group
  // returns ChatType.Group, while group or any other text throws IllegalArgumentException naming
  // the value.
  private ChatType __ChatType_stringToEnum(final String _value) {
    switch(_value) {
      case "Direct": return ChatType.Direct;
      case "Group": return ChatType.Group;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Maps access-type text to one of three ChatAccessType values by exact, case-sensitive match.
  // Any other text throws IllegalArgumentException. Callers in the message mappings test for NULL
  // before calling, while chats() passes the column value directly.
  private ChatAccessType __ChatAccessType_stringToEnum(final String _value) {
    switch(_value) {
      case "PublicRead": return ChatAccessType.PublicRead;
      case "PublicWrite": return ChatAccessType.PublicWrite;
      case "Private": return ChatAccessType.Private;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
