/*
 * Writes rows of the `feed_chat_cross_ref` link table, each pairing a `channel_id` with a
 * `chat_id`, with the two columns together picking out a row. The constructor builds
 * insert-or-replace, delete and update adapters, and each binds those two longs from the entity.
 * Every public method runs through `CoroutinesRoom.execute` and wraps the matching adapter call in
 * its own transaction, for one link or a list. The DAO offers no read queries.
 */
package io.brasarel.sdk.data.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.FeedChatCrossRef;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedChatsCrossRefDao_Impl extends FeedChatsCrossRefDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<FeedChatCrossRef> __insertionAdapterOfFeedChatCrossRef;

  private final EntityDeletionOrUpdateAdapter<FeedChatCrossRef> __deletionAdapterOfFeedChatCrossRef;

  private final EntityDeletionOrUpdateAdapter<FeedChatCrossRef> __updateAdapterOfFeedChatCrossRef;

  public FeedChatsCrossRefDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFeedChatCrossRef = new EntityInsertionAdapter<FeedChatCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes inserting an existing channel/chat pair replace that row instead of
        // failing, so repeated inserts of the same link leave one row.
        return "INSERT OR REPLACE INTO `feed_chat_cross_ref` (`channel_id`,`chat_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedChatCrossRef value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getChatId());
      }
    };
    this.__deletionAdapterOfFeedChatCrossRef = new EntityDeletionOrUpdateAdapter<FeedChatCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // Both ids must match, so deleting one link leaves the chat's links to other channels, and
        // the channel's links to other chats, in place.
        return "DELETE FROM `feed_chat_cross_ref` WHERE `channel_id` = ? AND `chat_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedChatCrossRef value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getChatId());
      }
    };
    this.__updateAdapterOfFeedChatCrossRef = new EntityDeletionOrUpdateAdapter<FeedChatCrossRef>(__db) {
      @Override
      protected String createQuery() {
        // The SET values are the same ids the WHERE clause matches on. The matched row keeps its
        // key, and a pair with no row changes nothing.
        return "UPDATE OR ABORT `feed_chat_cross_ref` SET `channel_id` = ?,`chat_id` = ? WHERE `channel_id` = ? AND `chat_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedChatCrossRef value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getChatId());
        // Parameters 3 and 4 repeat 1 and 2 for the WHERE key, so an update cannot move a link to
        // another pair.
        stmt.bindLong(3, value.getChannelId());
        stmt.bindLong(4, value.getChatId());
      }
    };
  }

  @Override
  public Object delete(final FeedChatCrossRef entity, Continuation<? super Unit> $completion) {
    // `true` requests a transaction from `CoroutinesRoom`, and the explicit begin/end below
    // brackets the adapter call so the commit happens only after it returns.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfFeedChatCrossRef.handle(entity);
          // If the adapter throws, this line is skipped and `endTransaction` rolls the delete
          // back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final FeedChatCrossRef entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfFeedChatCrossRef.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final FeedChatCrossRef entity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfFeedChatCrossRef.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends FeedChatCrossRef> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All links in the list are deleted inside this one transaction, so a failure on any
          // entry rolls back the rest.
          __deletionAdapterOfFeedChatCrossRef.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends FeedChatCrossRef> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, and a duplicate pair in it replaces its
          // earlier row instead of failing.
          __insertionAdapterOfFeedChatCrossRef.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends FeedChatCrossRef> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfFeedChatCrossRef.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because this DAO binds only longs and needs no converters from the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
