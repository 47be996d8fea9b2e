/*
 * Stores and reads stories, posts and per-post reactions in a Room-managed SQLite database,
 * turning entity objects into table rows and back. Writes go through insertion adapters that issue
 * INSERT OR REPLACE, so a row whose key collides with an existing one replaces it. Deletes and
 * comment-count edits use shared prepared statements that are acquired and released around each
 * use. Post reads first scan the posts rows for their ids, then fill four id-keyed maps with
 * batched IN queries against the reactions, translations, read-status and playback tables, all
 * inside one transaction. Flow-returning methods re-run their query whenever Room reports a write
 * to one of the tables they list.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.dto.PostEntity;
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo;
import io.brasarel.sdk.data.db.tables.PostReadStatusTable;
import io.brasarel.sdk.data.db.tables.PostTable;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.tables.ReactionsTable;
import io.brasarel.sdk.data.db.tables.stories.StoryTable;
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Blocking methods here (savePosts, saveStories, saveReactions, getStories(long),
 * getTotalStoryItems and the two saveStory wrappers) run on the caller's thread. Methods that take
 * a Continuation, and those that return a Flow, run their work through Room's coroutine helpers
 * instead.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoriesDao_Impl extends StoriesDao {
  // The database that every statement in this class runs against. Its beginTransaction and
  // endTransaction calls bracket every write and every multi-table read.
  private final RoomDatabase __db;

  // Builds and binds the 28-column INSERT OR REPLACE for the posts table. It is shared by every
  // call to savePosts.
  private final EntityInsertionAdapter<PostTable> __insertionAdapterOfPostTable;

  // Builds and binds the 16-column INSERT OR REPLACE for the stories table, with image fields
  // flattened into three columns.
  private final EntityInsertionAdapter<StoryTable> __insertionAdapterOfStoryTable;

  // Builds and binds the 8-column INSERT OR REPLACE for the reactions table, keyed by postId.
  private final EntityInsertionAdapter<ReactionsTable> __insertionAdapterOfReactionsTable;

  // Reusable statement that clears the stories table. It has no bind arguments, so nothing is
  // bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPosts;

  // Two-argument UPDATE that overwrites comments_count for one post. The first argument is the new
  // count and the second is the post id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentsCount;

  // Two-argument UPDATE that adds one to a post's comments_count. Both arguments must be bound to
  // the same post id.
  private final SharedSQLiteStatement __preparedStmtOfIncreateCommentsCount;

  // Converts between Date objects and the long values stored in the date columns of posts, stories
  // and post_read_status.
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  // Turns post content into a single string column and back. A null string read from the row is
  // passed straight to its from method.
  private final PostTableContent.Converter __postTableContent_converter = new PostTableContent.Converter();

  private final io.brasarel.sdk.data.db.tables.PostTable.PostComment.Converter __postTablePostComment_converter = new io.brasarel.sdk.data.db.tables.PostTable.PostComment.Converter();

  private final io.brasarel.sdk.data.db.tables.PostTable.Tag.Converter __postTableTag_converter = new io.brasarel.sdk.data.db.tables.PostTable.Tag.Converter();

  private final io.brasarel.sdk.data.db.tables.ReactionsTable.Reaction.Converter __reactionsTableReaction_converter = new io.brasarel.sdk.data.db.tables.ReactionsTable.Reaction.Converter();

  private final io.brasarel.sdk.data.db.tables.translations.TranslationEntity.Type.Converter __translationEntityType_converter = new io.brasarel.sdk.data.db.tables.translations.TranslationEntity.Type.Converter();

  private final io.brasarel.sdk.data.db.tables.translations.TranslationEntity.Fields.Converter __translationEntityFields_converter = new io.brasarel.sdk.data.db.tables.translations.TranslationEntity.Fields.Converter();

  // Maps the integer stored in media_playback_info.state to a MediaPlaybackInfo.State through
  // fromDb.
  private final MediaPlaybackInfo.StateConverter __stateConverter = new MediaPlaybackInfo.StateConverter();

  // Only builds objects here: each adapter and statement supplies its SQL through createQuery, so
  // no query runs in the constructor.
  public StoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostTable = new EntityInsertionAdapter<PostTable>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 28 placeholders must stay in the same order as the bind indexes
        // 1 to 28 below. Adding a column means adding a placeholder and shifting every later
        // index.
        return "INSERT OR REPLACE INTO `posts` (`id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`pinned_to_newsfeed`,`published`,`tags`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`options_allow_sharing`,`story_id`,`story_name`,`story_published`,`author_id`,`author_email`,`author_name`,`author_image`,`permissions_allow_to_delete`,`permissions_allow_to_update`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PostTable value) {
        // SQLite bind indexes start at 1, matching the first placeholder in the INSERT.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getChannel());
        // Dates are stored as long numbers produced by the converter. The read side turns them
        // back with the converter's from method, so both sides must agree on the unit.
        stmt.bindLong(4, __dateConverter.to(value.getCreatedAt()));
        stmt.bindLong(5, __dateConverter.to(value.getUpdatedAt()));
        stmt.bindLong(6, __dateConverter.to(value.getPublishedAt()));
        // Nullable strings bind SQL NULL instead of calling bindString. The read side restores
        // null by checking isNull on the same column.
        if (value.getHeadline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadline());
        }
        final String _tmp;
        // The content object is serialized to one string column. If the converter returns null the
        // column is stored as NULL.
        _tmp = __postTableContent_converter.to(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        // The comment list is also stored as one serialized string. The separate comments_count
        // column is not derived from it and is kept in step only by the update methods below.
        _tmp_1 = __postTablePostComment_converter.to(value.getComments());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        stmt.bindLong(10, value.getCommentsCount());
        if (value.getLocale() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocale());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVersion());
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0. Readers treat any non-zero value as true.
        _tmp_2 = value.isPinnedToTopOfNewsFeed() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getPublished() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __postTableTag_converter.to(value.getTags());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // Options, Story and Permissions are dereferenced without a null check, so every post
        // passed in must carry all three. Author is the only embedded group allowed to be null.
        final PostTable.Options _tmpOptions = value.getOptions();
        final int _tmp_5;
        _tmp_5 = _tmpOptions.getShowAuthor() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final int _tmp_6;
        _tmp_6 = _tmpOptions.getShowComments() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        final int _tmp_7;
        _tmp_7 = _tmpOptions.getShowReactions() ? 1 : 0;
        stmt.bindLong(18, _tmp_7);
        final int _tmp_8;
        _tmp_8 = _tmpOptions.getAllowSharing() ? 1 : 0;
        stmt.bindLong(19, _tmp_8);
        // The post's story is flattened into story_id, story_name and story_published.
        // observePosts filters on story_id, so this value decides which story list the post
        // appears in.
        final PostTable.Story _tmpStory = value.getStory();
        stmt.bindLong(20, _tmpStory.getId());
        if (_tmpStory.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpStory.getName());
        }
        final int _tmp_9;
        _tmp_9 = _tmpStory.getPublished() ? 1 : 0;
        stmt.bindLong(22, _tmp_9);
        final PostTable.Author _tmpAuthor = value.getAuthor();
        // A present author writes four columns. A null author writes NULL to all four, and the
        // readers rebuild a null Author only when all four are NULL. For example, an author with
        // id 7 and no email still produces a non-null Author with a null email.
        if (_tmpAuthor != null) {
          stmt.bindLong(23, _tmpAuthor.getId());
          if (_tmpAuthor.getEmail() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAuthor.getEmail());
          }
          if (_tmpAuthor.getName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAuthor.getName());
          }
          if (_tmpAuthor.getImage() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAuthor.getImage());
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The two permission flags become 1 or 0 in the last two columns, indexes 27 and 28.
        final PostTable.Permissions _tmpPermissions = value.getPermissions();
        final int _tmp_10;
        _tmp_10 = _tmpPermissions.getAllowToDelete() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        final int _tmp_11;
        _tmp_11 = _tmpPermissions.getAllowToUpdate() ? 1 : 0;
        stmt.bindLong(28, _tmp_11);
      }
    };
    this.__insertionAdapterOfStoryTable = new EntityInsertionAdapter<StoryTable>(__db) {
      @Override
      protected String createQuery() {
        // The 16 placeholders line up with bind indexes 1 to 16 below, with the three image
        // columns last.
        return "INSERT OR REPLACE INTO `stories` (`id`,`channel_id`,`title`,`subtitle`,`published`,`created`,`updated`,`position`,`in_news_feed`,`in_mix_tab`,`in_mix_tab2`,`allow_to_editor_limited`,`is_read_only`,`image_width`,`image_height`,`image_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StoryTable value) {
        // The id and channel id are bound as plain longs. observeStories, observeStory and
        // getStories(long) all filter on channel_id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChannelId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        final int _tmp;
        _tmp = value.getPublished() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Created and updated dates use the same long encoding as the post date columns.
        stmt.bindLong(6, __dateConverter.to(value.getCreated()));
        stmt.bindLong(7, __dateConverter.to(value.getUpdated()));
        stmt.bindLong(8, value.getPosition());
        final int _tmp_1;
        _tmp_1 = value.getIncludeInNewsFeed() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIncludeInMixTab() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIncludeInMixTab2() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getAllowAccessToEditorLimited() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isReadOnly() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // With no image, width, height and url are all NULL. The readers treat that all-NULL
        // triple as a missing image. An image with a null url but real sizes keeps the sizes and
        // stores NULL only for the url.
        final StoryTable.Image _tmpImage = value.getImage();
        if (_tmpImage != null) {
          stmt.bindLong(14, _tmpImage.getWidth());
          stmt.bindLong(15, _tmpImage.getHeight());
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpImage.getUrl());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__insertionAdapterOfReactionsTable = new EntityInsertionAdapter<ReactionsTable>(__db) {
      @Override
      protected String createQuery() {
        // postId comes first. The reaction relation loader matches reactions to posts on this
        // column, so it must hold the post's id.
        return "INSERT OR REPLACE INTO `reactions` (`postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReactionsTable value) {
        stmt.bindLong(1, value.getPostId());
        // The six counts are read from a non-null Reactions object and bound as longs in a fixed
        // order: like, love, haha, wow, sad, angry.
        final ReactionsTable.Reactions _tmpReactions = value.getReactions();
        stmt.bindLong(2, _tmpReactions.getLike());
        stmt.bindLong(3, _tmpReactions.getLove());
        stmt.bindLong(4, _tmpReactions.getHaha());
        stmt.bindLong(5, _tmpReactions.getWow());
        stmt.bindLong(6, _tmpReactions.getSad());
        stmt.bindLong(7, _tmpReactions.getAngry());
        final String _tmp;
        // The current user's own reaction is stored as a converter-produced string. A null result
        // stores NULL, and reading NULL passes null back into the converter.
        _tmp = __reactionsTableReaction_converter.to(_tmpReactions.getOwn());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllStories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every story row with no filter, across all channels.
        final String _query = "DELETE FROM stories";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every post row with no filter. Rows in reactions and the other related tables
        // are not touched by this statement.
        final String _query = "DELETE FROM posts";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new count and the second is the post id.
        // updateCommentsCount binds them in exactly that order.
        final String _query = "UPDATE posts SET comments_count=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfIncreateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery reads the current count of the same row and adds one. For example, a stored
        // 4 becomes 5. When no post has that id, the outer WHERE matches nothing and no row
        // changes.
        final String _query = "UPDATE posts SET comments_count=(SELECT comments_count FROM posts WHERE id=? LIMIT 1) +1 where id=?";
        return _query;
      }
    };
  }

  // All rows are inserted in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row of the list. An empty list just opens and
  // commits an empty transaction.
  @Override
  public void savePosts(final List<? extends PostTable> posts) {
    // Room's guard that stops this blocking write from running while a suspending transaction is
    // in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostTable.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing pattern as savePosts, applied to story rows.
  @Override
  public void saveStories(final List<StoryTable> stories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryTable.insert(stories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing pattern for reaction rows. A postId that is already present has its row
  // replaced by the new counts.
  @Override
  public void saveReactions(final List<ReactionsTable> reactions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReactionsTable.insert(reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The boolean passed to CoroutinesRoom.execute is true, so the work runs in a transaction
  // context. The statement is released in the outer finally, which returns it for reuse even when
  // the delete throws.
  @Override
  public Object deleteAllStories(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStories.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete runs the DELETE. Its affected-row count is discarded, so callers
            // only learn that the call finished.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllStories.release(_stmt);
        }
      }
    }, $completion);
  }

  // Wraps the base class's clear in withTransaction. Every write that clear makes commits together
  // or rolls back together.
  @Override
  public Object clear(final boolean deleteStories,
      final Continuation<? super Unit> $completion) {
    // The lambda calls the superclass body, not this override, so wrapping it does not recurse
    // back into this method.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StoriesDao_Impl.super.clear(deleteStories, __cont), $completion);
  }

  // Same acquire, transaction and release pattern as deleteAllStories, but for the posts table.
  @Override
  public Object deleteAllPosts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPosts.acquire();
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
          __preparedStmtOfDeleteAllPosts.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets an absolute comment count rather than a relative one. If the post id does not exist,
  // nothing is updated and no error is raised.
  @Override
  public Object updateCommentsCount(final long postId, final int commentsCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentsCount.acquire();
        // Arguments are bound before the transaction opens. The values live on the acquired
        // statement, which is not returned until release in the finally block.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, commentsCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, postId);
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
          __preparedStmtOfUpdateCommentsCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Adds one to the stored count in a single statement. The read and the write happen inside the
  // same UPDATE, so no separate read step is needed.
  @Override
  public Object increaseCommentsCount(final long postId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncreateCommentsCount.acquire();
        // Both placeholders receive postId: one for the subquery that reads the current count and
        // one for the row being updated.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, postId);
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
          __preparedStmtOfIncreateCommentsCount.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads one post together with its reactions, translation, read status and playback info. It
  // returns null when no post row has the given id.
  @Override
  public Object getPost(final long id, final Continuation<? super PostEntity> $completion) {
    // Selecting all columns lets the index lookups below find each column by name instead of by
    // position.
    final String _sql = "SELECT * FROM posts WHERE posts.id=?";
    // The query is acquired per call and released in the inner finally, because it runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cancellation signal lets a cancelled coroutine interrupt the running cursor query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        // The post row and the four relation queries run in one transaction, so a concurrent write
        // cannot change related rows between the reads.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
          try {
            // getColumnIndexOrThrow fails fast if a column named in the entity is missing from the
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
            final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfPinnedToTopOfNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_to_newsfeed");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfOptionsAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "options_allow_sharing");
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfStoryPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "story_published");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            final int _cursorIndexOfPermissionsAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_delete");
            final int _cursorIndexOfPermissionsAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_update");
            // One map per relation, each keyed by post id. Translations and playback info are
            // looked up by the post's own id, so their id column must hold the post id.
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            final LongSparseArray<PostReadStatusTable> _collectionReadStatus = new LongSparseArray<PostReadStatusTable>();
            final LongSparseArray<MediaPlaybackInfo> _collectionPlayback = new LongSparseArray<MediaPlaybackInfo>();
            // The first pass only registers keys, each with a null value. The fetch methods later
            // replace a null with a loaded row only when a related row exists.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _collectionReadStatus.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _collectionPlayback.put(_tmpKey_3, null);
            }
            // Rewinds the cursor so the row can be read again after the key pass.
            _cursor.moveToPosition(-1);
            // Each fetch runs one IN query per batch and fills its map in place. Keys with no
            // matching row keep their null value.
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionReadStatus);
            __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionPlayback);
            final PostEntity _result;
            // At most the first row is used. An id that matches nothing yields a null result
            // without touching the maps.
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final long _tmpChannel;
              _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
              final Date _tmpCreatedAt;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              // The long read back goes through the same converter used when binding, restoring
              // the Date.
              _tmpCreatedAt = __dateConverter.from(_tmp);
              final Date _tmpUpdatedAt;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_1);
              final Date _tmpPublishedAt;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_2);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfContent);
              }
              // A NULL content column reaches the converter as null. What it returns for null
              // decides the post's content.
              _tmpContent = __postTableContent_converter.from(_tmp_3);
              final List<PostTable.PostComment> _tmpComments;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfComments);
              }
              _tmpComments = __postTablePostComment_converter.from(_tmp_4);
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
              final boolean _tmpPinnedToTopOfNewsFeed;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPinnedToTopOfNewsFeed);
              _tmpPinnedToTopOfNewsFeed = _tmp_5 != 0;
              final boolean _tmpPublished;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
              _tmpPublished = _tmp_6 != 0;
              final List<PostTable.Tag> _tmpTags;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __postTableTag_converter.from(_tmp_7);
              final PostTable.Options _tmpOptions;
              final boolean _tmpShowAuthor;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfOptionsShowAuthor);
              _tmpShowAuthor = _tmp_8 != 0;
              final boolean _tmpShowComments;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfOptionsShowComments);
              _tmpShowComments = _tmp_9 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfOptionsShowReactions);
              _tmpShowReactions = _tmp_10 != 0;
              final boolean _tmpAllowSharing;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfOptionsAllowSharing);
              _tmpAllowSharing = _tmp_11 != 0;
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final PostTable.Story _tmpStory;
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfStoryId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfStoryName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfStoryName);
              }
              final boolean _tmpPublished_1;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfStoryPublished);
              _tmpPublished_1 = _tmp_12 != 0;
              _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished_1);
              final PostTable.Author _tmpAuthor;
              // Author is rebuilt only if at least one of its four columns is non-NULL. All four
              // NULL, as written for a null author, gives a null Author.
              if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorEmail) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
                final long _tmpId_2;
                // getLong on a NULL author_id returns 0 on Android cursors. An author row with
                // only a name therefore gets id 0.
                _tmpId_2 = _cursor.getLong(_cursorIndexOfAuthorId);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfAuthorEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfAuthorEmail);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfAuthorImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfAuthorImage);
                }
                _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
              }  else  {
                _tmpAuthor = null;
              }
              final PostTable.Permissions _tmpPermissions;
              final boolean _tmpAllowToDelete;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfPermissionsAllowToDelete);
              _tmpAllowToDelete = _tmp_13 != 0;
              final boolean _tmpAllowToUpdate;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfPermissionsAllowToUpdate);
              _tmpAllowToUpdate = _tmp_14 != 0;
              _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              // The constructor argument order differs from the column order. When editing, match
              // the arguments by name, not by position.
              final PostTable _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpPinnedToTopOfNewsFeed,_tmpPublished,_tmpTags);
              ReactionsTable _tmpReactions = null;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              // A missing relation row leaves null in the map, so PostEntity receives null for
              // that relation rather than an empty object.
              _tmpReactions = _collectionReactions.get(_tmpKey_4);
              TranslationEntity _tmpTranslations = null;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslations = _collectionTranslations.get(_tmpKey_5);
              PostReadStatusTable _tmpReadStatus = null;
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpReadStatus = _collectionReadStatus.get(_tmpKey_6);
              MediaPlaybackInfo _tmpPlayback = null;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpPlayback = _collectionPlayback.get(_tmpKey_7);
              _result = new PostEntity(_tmpPost,_tmpReactions,_tmpTranslations,_tmpReadStatus,_tmpPlayback);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the whole result is built. Any
            // exception above skips this call, and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the posts of one story, ordered by position ascending, each with its four relations.
  // Re-runs whenever any of the five listed tables is written.
  @Override
  public Flow<List<PostEntity>> observePosts(final long storyId) {
    final String _sql = "SELECT * FROM posts WHERE posts.story_id=? ORDER BY position ASC";
    // The bound statement lives as long as the flow, because each change notification re-runs it.
    // It is released in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    // The table array lists the four relation tables as well as posts. Without them, a change to
    // reactions alone would not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"reactions","translations","post_read_status","media_playback_info","posts"}, new Callable<List<PostEntity>>() {
      @Override
      public List<PostEntity> call() throws Exception {
        // Each emission reads posts and relations in one transaction, so every list is a
        // consistent snapshot.
        __db.beginTransaction();
        try {
          // The query gets a null cancellation signal. The flow's collector controls cancellation
          // between runs instead.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
            final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfPinnedToTopOfNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_to_newsfeed");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfOptionsShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfOptionsShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfOptionsShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfOptionsAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "options_allow_sharing");
            final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfStoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfStoryPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "story_published");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfAuthorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfAuthorImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            final int _cursorIndexOfPermissionsAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_delete");
            final int _cursorIndexOfPermissionsAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_update");
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            final LongSparseArray<PostReadStatusTable> _collectionReadStatus = new LongSparseArray<PostReadStatusTable>();
            final LongSparseArray<MediaPlaybackInfo> _collectionPlayback = new LongSparseArray<MediaPlaybackInfo>();
            // First pass over all rows collects each distinct post id once. A repeated id
            // overwrites the same map key.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _collectionReadStatus.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _collectionPlayback.put(_tmpKey_3, null);
            }
            // Required here: the key loop left the cursor after the last row, so without this
            // rewind the building loop below would read nothing and emit an empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionReadStatus);
            __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionPlayback);
            // Capacity is set from the row count, since each row becomes exactly one PostEntity.
            final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
            // Second pass builds one PostEntity per row in position order, reusing the maps filled
            // by the fetch methods.
            while (_cursor.moveToNext()) {
              final PostEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final long _tmpChannel;
              _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
              final Date _tmpCreatedAt;
              final long _tmp;
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              _tmpCreatedAt = __dateConverter.from(_tmp);
              final Date _tmpUpdatedAt;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              _tmpUpdatedAt = __dateConverter.from(_tmp_1);
              final Date _tmpPublishedAt;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfPublishedAt);
              _tmpPublishedAt = __dateConverter.from(_tmp_2);
              final String _tmpHeadline;
              if (_cursor.isNull(_cursorIndexOfHeadline)) {
                _tmpHeadline = null;
              } else {
                _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
              }
              final PostTableContent _tmpContent;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfContent);
              }
              _tmpContent = __postTableContent_converter.from(_tmp_3);
              final List<PostTable.PostComment> _tmpComments;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfComments);
              }
              _tmpComments = __postTablePostComment_converter.from(_tmp_4);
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
              final boolean _tmpPinnedToTopOfNewsFeed;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfPinnedToTopOfNewsFeed);
              _tmpPinnedToTopOfNewsFeed = _tmp_5 != 0;
              final boolean _tmpPublished;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
              _tmpPublished = _tmp_6 != 0;
              final List<PostTable.Tag> _tmpTags;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __postTableTag_converter.from(_tmp_7);
              final PostTable.Options _tmpOptions;
              final boolean _tmpShowAuthor;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfOptionsShowAuthor);
              _tmpShowAuthor = _tmp_8 != 0;
              final boolean _tmpShowComments;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfOptionsShowComments);
              _tmpShowComments = _tmp_9 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfOptionsShowReactions);
              _tmpShowReactions = _tmp_10 != 0;
              final boolean _tmpAllowSharing;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfOptionsAllowSharing);
              _tmpAllowSharing = _tmp_11 != 0;
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final PostTable.Story _tmpStory;
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfStoryId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfStoryName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfStoryName);
              }
              final boolean _tmpPublished_1;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfStoryPublished);
              _tmpPublished_1 = _tmp_12 != 0;
              _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished_1);
              final PostTable.Author _tmpAuthor;
              // Same all-NULL rule for Author as in getPost.
              if (! (_cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAuthorEmail) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorImage))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfAuthorId);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfAuthorEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfAuthorEmail);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAuthorName);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfAuthorImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfAuthorImage);
                }
                _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
              }  else  {
                _tmpAuthor = null;
              }
              final PostTable.Permissions _tmpPermissions;
              final boolean _tmpAllowToDelete;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfPermissionsAllowToDelete);
              _tmpAllowToDelete = _tmp_13 != 0;
              final boolean _tmpAllowToUpdate;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfPermissionsAllowToUpdate);
              _tmpAllowToUpdate = _tmp_14 != 0;
              _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              // Built with the same argument order as in getPost. Keep the two in step if
              // PostTable's constructor changes.
              final PostTable _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpPinnedToTopOfNewsFeed,_tmpPublished,_tmpTags);
              ReactionsTable _tmpReactions = null;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              // The same key reads each of the four maps. Posts without related rows get null
              // relations.
              _tmpReactions = _collectionReactions.get(_tmpKey_4);
              TranslationEntity _tmpTranslations = null;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslations = _collectionTranslations.get(_tmpKey_5);
              PostReadStatusTable _tmpReadStatus = null;
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpReadStatus = _collectionReadStatus.get(_tmpKey_6);
              MediaPlaybackInfo _tmpPlayback = null;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpPlayback = _collectionPlayback.get(_tmpKey_7);
              _item = new PostEntity(_tmpPost,_tmpReactions,_tmpTranslations,_tmpReadStatus,_tmpPlayback);
              _result.add(_item);
            }
            // Marks the read transaction successful so endTransaction commits rather than rolls
            // back. Nothing is written either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the shared query object when the callable is collected, since it cannot be
      // released while the flow may still re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every story of one channel, ordered by position, re-querying after any write to stories.
  // Posts are not observed here.
  @Override
  public Flow<List<StoryTable>> observeStories(final long channelId) {
    final String _sql = "SELECT * FROM stories WHERE stories.channel_id=? ORDER BY stories.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Passing false means no transaction. A single-table read needs no consistent view across
    // tables.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"stories"}, new Callable<List<StoryTable>>() {
      @Override
      public List<StoryTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIncludeInNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "in_news_feed");
          final int _cursorIndexOfIncludeInMixTab = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab");
          final int _cursorIndexOfIncludeInMixTab2 = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab2");
          final int _cursorIndexOfAllowAccessToEditorLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_to_editor_limited");
          final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_only");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          // An empty channel produces an empty list rather than null.
          final List<StoryTable> _result = new ArrayList<StoryTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoryTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIncludeInNewsFeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncludeInNewsFeed);
            _tmpIncludeInNewsFeed = _tmp_3 != 0;
            final boolean _tmpIncludeInMixTab;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeInMixTab);
            _tmpIncludeInMixTab = _tmp_4 != 0;
            final boolean _tmpIncludeInMixTab2;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIncludeInMixTab2);
            _tmpIncludeInMixTab2 = _tmp_5 != 0;
            final boolean _tmpAllowAccessToEditorLimited;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllowAccessToEditorLimited);
            _tmpAllowAccessToEditorLimited = _tmp_6 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_7 != 0;
            final StoryTable.Image _tmpImage;
            // Image is rebuilt unless width, height and url are all NULL, mirroring how the
            // insertion adapter writes a null image.
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfUrl))) {
              final int _tmpWidth;
              // A NULL width or height with a non-NULL url reads as 0, because getInt returns 0
              // for NULL.
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpImage = new StoryTable.Image(_tmpWidth,_tmpHeight,_tmpUrl);
            }  else  {
              _tmpImage = null;
            }
            _item = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpIncludeInMixTab2,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending read of every story in every channel, ordered by position.
  @Override
  public Object getStories(final Continuation<? super List<StoryTable>> $completion) {
    // The explicit column list puts the three image columns at positions 0 to 2 and the story
    // columns at 3 to 15. Reordering this SELECT breaks the fixed indexes used below.
    final String _sql = "SELECT `image_width`, `image_height`, `image_url`, `stories`.`id` AS `id`, `stories`.`channel_id` AS `channel_id`, `stories`.`title` AS `title`, `stories`.`subtitle` AS `subtitle`, `stories`.`published` AS `published`, `stories`.`created` AS `created`, `stories`.`updated` AS `updated`, `stories`.`position` AS `position`, `stories`.`in_news_feed` AS `in_news_feed`, `stories`.`in_mix_tab` AS `in_mix_tab`, `stories`.`in_mix_tab2` AS `in_mix_tab2`, `stories`.`allow_to_editor_limited` AS `allow_to_editor_limited`, `stories`.`is_read_only` AS `is_read_only` FROM stories ORDER BY stories.position ASC";
    // Zero bind arguments, because the query has no filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs without a transaction, but with a cancellation signal so the query stops if the caller
    // is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StoryTable>>() {
      @Override
      public List<StoryTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<StoryTable> _result = new ArrayList<StoryTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StoryTable _item;
            final long _tmpId;
            // Column positions here are fixed numbers instead of name lookups. For example, 3 is
            // the aliased stories.id and 0 is image_width.
            _tmpId = _cursor.getLong(3);
            final long _tmpChannelId;
            _tmpChannelId = _cursor.getLong(4);
            final String _tmpTitle;
            if (_cursor.isNull(5)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(5);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(6)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(6);
            }
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(7);
            _tmpPublished = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(8);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(9);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(10);
            final boolean _tmpIncludeInNewsFeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(11);
            _tmpIncludeInNewsFeed = _tmp_3 != 0;
            final boolean _tmpIncludeInMixTab;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(12);
            _tmpIncludeInMixTab = _tmp_4 != 0;
            final boolean _tmpIncludeInMixTab2;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(13);
            _tmpIncludeInMixTab2 = _tmp_5 != 0;
            final boolean _tmpAllowAccessToEditorLimited;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(14);
            _tmpAllowAccessToEditorLimited = _tmp_6 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(15);
            _tmpIsReadOnly = _tmp_7 != 0;
            final StoryTable.Image _tmpImage;
            // Positions 0 to 2 are the image columns. All three NULL means no image.
            if (! (_cursor.isNull(0) && _cursor.isNull(1) && _cursor.isNull(2))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(0);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(1);
              final String _tmpUrl;
              if (_cursor.isNull(2)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(2);
              }
              _tmpImage = new StoryTable.Image(_tmpWidth,_tmpHeight,_tmpUrl);
            }  else  {
              _tmpImage = null;
            }
            _item = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpIncludeInMixTab2,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cursor and statement are released here, because this query runs once per call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking twin of observeStories. It returns the current stories of one channel once, on the
  // caller's thread.
  @Override
  public List<StoryTable> getStories(final long channelId) {
    final String _sql = "SELECT * FROM stories WHERE stories.channel_id=? ORDER BY stories.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Rejects a call made while a suspending transaction is active, so this blocking read does not
    // run inside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIncludeInNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "in_news_feed");
      final int _cursorIndexOfIncludeInMixTab = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab");
      final int _cursorIndexOfIncludeInMixTab2 = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab2");
      final int _cursorIndexOfAllowAccessToEditorLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_to_editor_limited");
      final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_only");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final List<StoryTable> _result = new ArrayList<StoryTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StoryTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final boolean _tmpPublished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp != 0;
        final Date _tmpCreated;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = __dateConverter.from(_tmp_1);
        final Date _tmpUpdated;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
        _tmpUpdated = __dateConverter.from(_tmp_2);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpIncludeInNewsFeed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIncludeInNewsFeed);
        _tmpIncludeInNewsFeed = _tmp_3 != 0;
        final boolean _tmpIncludeInMixTab;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeInMixTab);
        _tmpIncludeInMixTab = _tmp_4 != 0;
        final boolean _tmpIncludeInMixTab2;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIncludeInMixTab2);
        _tmpIncludeInMixTab2 = _tmp_5 != 0;
        final boolean _tmpAllowAccessToEditorLimited;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAllowAccessToEditorLimited);
        _tmpAllowAccessToEditorLimited = _tmp_6 != 0;
        final boolean _tmpIsReadOnly;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsReadOnly);
        _tmpIsReadOnly = _tmp_7 != 0;
        final StoryTable.Image _tmpImage;
        // Same image rule as the other story readers: only an all-NULL triple gives a null image.
        if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfUrl))) {
          final int _tmpWidth;
          _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          final int _tmpHeight;
          _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _tmpImage = new StoryTable.Image(_tmpWidth,_tmpHeight,_tmpUrl);
        }  else  {
          _tmpImage = null;
        }
        _item = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpIncludeInMixTab2,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the single story that matches both ids, or null when none does, and again after every
  // write to stories.
  @Override
  public Flow<StoryTable> observeStory(final long channelId, final long storyId) {
    // LIMIT 1 and the moveToFirst below mean at most one row is ever mapped.
    final String _sql = "SELECT * FROM stories WHERE stories.channel_id=? AND stories.id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storyId);
    // A change anywhere in stories triggers a re-query, even if this particular story did not
    // change.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"stories"}, new Callable<StoryTable>() {
      @Override
      public StoryTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIncludeInNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "in_news_feed");
          final int _cursorIndexOfIncludeInMixTab = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab");
          final int _cursorIndexOfIncludeInMixTab2 = CursorUtil.getColumnIndexOrThrow(_cursor, "in_mix_tab2");
          final int _cursorIndexOfAllowAccessToEditorLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_to_editor_limited");
          final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_only");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final StoryTable _result;
          // No matching row makes the flow emit null, for example after deleteAllStories runs.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
            final boolean _tmpPublished;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPublished = _tmp != 0;
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final Date _tmpUpdated;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdated);
            _tmpUpdated = __dateConverter.from(_tmp_2);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpIncludeInNewsFeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIncludeInNewsFeed);
            _tmpIncludeInNewsFeed = _tmp_3 != 0;
            final boolean _tmpIncludeInMixTab;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeInMixTab);
            _tmpIncludeInMixTab = _tmp_4 != 0;
            final boolean _tmpIncludeInMixTab2;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIncludeInMixTab2);
            _tmpIncludeInMixTab2 = _tmp_5 != 0;
            final boolean _tmpAllowAccessToEditorLimited;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllowAccessToEditorLimited);
            _tmpAllowAccessToEditorLimited = _tmp_6 != 0;
            final boolean _tmpIsReadOnly;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_7 != 0;
            final StoryTable.Image _tmpImage;
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfUrl))) {
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              _tmpImage = new StoryTable.Image(_tmpWidth,_tmpHeight,_tmpUrl);
            }  else  {
              _tmpImage = null;
            }
            _result = new StoryTable(_tmpId,_tmpChannelId,_tmpTitle,_tmpSubtitle,_tmpPublished,_tmpCreated,_tmpUpdated,_tmpPosition,_tmpIncludeInNewsFeed,_tmpIncludeInMixTab,_tmpIncludeInMixTab2,_tmpAllowAccessToEditorLimited,_tmpIsReadOnly,_tmpImage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the base class's combined save in one blocking transaction, so stories, posts and
  // reactions are stored together or not at all.
  @Override
  public void saveStoriesWithPosts(final List<StoryTable> stories,
      final List<? extends PostTable> posts, final List<ReactionsTable> reactions) {
    __db.beginTransaction();
    try {
      super.saveStoriesWithPosts(stories, posts, reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base class's saveStoryItems in one transaction. A failure partway through leaves
  // neither posts nor reactions from this call.
  @Override
  public void saveStoryItems(final List<? extends PostTable> posts,
      final List<ReactionsTable> reactions) {
    __db.beginTransaction();
    try {
      super.saveStoryItems(posts, reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts posts that match both the channel and the story. Filtering by story_id alone could
  // count posts stored under another channel.
  @Override
  public int getTotalStoryItems(final long channelId, final long storyId) {
    final String _sql = "SELECT count(*) FROM posts WHERE posts.channel=? AND posts.story_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storyId);
    __db.assertNotSuspendingTransaction();
    // count(*) always returns one row. The 0 fallback below covers only a cursor that unexpectedly
    // has no row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills the map's values with reaction rows whose postId is one of the map's keys. Keys without
  // a row keep null.
  private void __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(
      final LongSparseArray<ReactionsTable> _map) {
    // An empty map returns before any query, so a post query with no rows runs no relation SQL.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than Room's bind-parameter limit cannot fit in one IN list. RelationUtil splits
    // the keys into batches within the limit, calls this method on each batch and merges the
    // results back into this map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own` FROM `reactions` WHERE `postId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key. For example, three post ids produce "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other arguments, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in the map's own order. The bind index advances from 1 in step with the
    // placeholders.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      // If the result has no postId column, the method returns and every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column order above, with postId at 0 and the own
      // reaction at 7.
      final int _cursorIndexOfPostId = 0;
      final int _cursorIndexOfReactions = 1;
      final int _cursorIndexOfReactions_1 = 2;
      final int _cursorIndexOfReactions_2 = 3;
      final int _cursorIndexOfReactions_3 = 4;
      final int _cursorIndexOfReactions_4 = 5;
      final int _cursorIndexOfReactions_5 = 6;
      final int _cursorIndexOfReactions_6 = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows for requested keys are stored. If two rows share a postId, the later one
        // overwrites the earlier.
        if (_map.containsKey(_tmpKey)) {
          final ReactionsTable _item_1;
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final ReactionsTable.Reactions _tmpReactions;
          final int _tmpLike;
          _tmpLike = _cursor.getInt(_cursorIndexOfReactions);
          final int _tmpLove;
          _tmpLove = _cursor.getInt(_cursorIndexOfReactions_1);
          final int _tmpHaha;
          _tmpHaha = _cursor.getInt(_cursorIndexOfReactions_2);
          final int _tmpWow;
          _tmpWow = _cursor.getInt(_cursorIndexOfReactions_3);
          final int _tmpSad;
          _tmpSad = _cursor.getInt(_cursorIndexOfReactions_4);
          final int _tmpAngry;
          _tmpAngry = _cursor.getInt(_cursorIndexOfReactions_5);
          final ReactionsTable.Reaction _tmpOwn;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfReactions_6)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfReactions_6);
          }
          // A NULL own-reaction column reaches the converter as null. The six counts above come
          // straight from integer columns.
          _tmpOwn = __reactionsTableReaction_converter.from(_tmp);
          _tmpReactions = new ReactionsTable.Reactions(_tmpLike,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry,_tmpOwn);
          _item_1 = new ReactionsTable(_tmpPostId,_tmpReactions);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with translation rows whose id equals a post id from the map. The batching and
  // empty-map rules match the reaction loader.
  private void __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(
      final LongSparseArray<TranslationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column `to` is quoted because TO is an SQL keyword. The positions 0 to 5 used below
    // follow this order.
    _stringBuilder.append("SELECT `id`,`type`,`hash`,`to`,`show`,`fields` FROM `translations` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfType = 1;
      final int _cursorIndexOfHash = 2;
      final int _cursorIndexOfTo = 3;
      final int _cursorIndexOfShow = 4;
      final int _cursorIndexOfFields = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final TranslationEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final TranslationEntity.Type _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // The type string and the fields string each go through their own converter. NULL in
          // either column reaches its converter as null.
          _tmpType = __translationEntityType_converter.from(_tmp);
          final String _tmpHash;
          if (_cursor.isNull(_cursorIndexOfHash)) {
            _tmpHash = null;
          } else {
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
          }
          final String _tmpTo;
          if (_cursor.isNull(_cursorIndexOfTo)) {
            _tmpTo = null;
          } else {
            _tmpTo = _cursor.getString(_cursorIndexOfTo);
          }
          final boolean _tmpShow;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
          // The show flag is stored as an integer, and any non-zero value means true.
          _tmpShow = _tmp_1 != 0;
          final TranslationEntity.Fields _tmpFields;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfFields);
          }
          _tmpFields = __translationEntityFields_converter.from(_tmp_2);
          _item_1 = new TranslationEntity(_tmpId,_tmpType,_tmpHash,_tmpTo,_tmpShow,_tmpFields);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with read-status rows keyed by post_id. The date of the last open is decoded
  // with the shared date converter.
  private void __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(
      final LongSparseArray<PostReadStatusTable> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only two columns are read. post_id is both the lookup key and the first constructor
    // argument.
    _stringBuilder.append("SELECT `post_id`,`last_opened` FROM `post_read_status` WHERE `post_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "post_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPostId = 0;
      final int _cursorIndexOfLastOpened = 1;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final PostReadStatusTable _item_1;
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final Date _tmpLastOpened;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfLastOpened);
          // last_opened is read with getLong, so a NULL in that column would reach the converter
          // as 0.
          _tmpLastOpened = __dateConverter.from(_tmp);
          _item_1 = new PostReadStatusTable(_tmpPostId,_tmpLastOpened);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills the map with playback rows whose id equals a post id. Rows for other ids that come back
  // from the query are skipped.
  private void __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(
      final LongSparseArray<MediaPlaybackInfo> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ten columns, read below at fixed positions 0 to 9 in this exact order.
    _stringBuilder.append("SELECT `id`,`story_id`,`title`,`subtitle`,`image`,`state`,`is_muted`,`position`,`duration`,`speed` FROM `media_playback_info` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStoryId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfSubtitle = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfState = 5;
      final int _cursorIndexOfIsMuted = 6;
      final int _cursorIndexOfPosition = 7;
      final int _cursorIndexOfDuration = 8;
      final int _cursorIndexOfSpeed = 9;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final MediaPlaybackInfo _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpStoryId;
          _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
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
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final MediaPlaybackInfo.State _tmpState;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfState);
          // The state is stored as an integer and decoded by fromDb. The integer's meaning is
          // defined by that converter.
          _tmpState = __stateConverter.fromDb(_tmp);
          final boolean _tmpIsMuted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_1 != 0;
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final float _tmpSpeed;
          // Playback speed is stored and read as a float. Position and duration are plain longs
          // with no conversion.
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          _item_1 = new MediaPlaybackInfo(_tmpId,_tmpStoryId,_tmpTitle,_tmpSubtitle,_tmpImage,_tmpState,_tmpIsMuted,_tmpPosition,_tmpDuration,_tmpSpeed);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Every converter this class uses is created as a field above, so the database has no converters
  // to supply and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
