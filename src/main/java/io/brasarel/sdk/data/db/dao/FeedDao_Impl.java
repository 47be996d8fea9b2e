/*
 * Persists a feed into SQLite and reads it back as object graphs. It stores posts, their
 * reactions, the section rows that compose a channel feed, and a paging load key, then returns
 * them as PostEntity lists, a Flow, paging sources and FeedSectionDto pages. Writes use insertion
 * adapters and shared statements that the constructor builds once and each call reuses; every
 * write runs inside its own transaction on Room's coroutine executor. Reads run one primary query
 * and walk its cursor once to collect keys into LongSparseArray maps. Private relation helpers
 * then fill those maps with IN (...) queries, and the cursor is rewound and walked again to
 * assemble results. Post lookups nest: composed rows pull posts, story cross-refs pull posts
 * again, and each post pulls reactions, translations, read status and playback info, all through
 * the converter fields shared by every read and write path.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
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
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.dto.FeedSectionDto;
import io.brasarel.sdk.data.db.dto.HorizontalStoryItem;
import io.brasarel.sdk.data.db.dto.PostEntity;
import io.brasarel.sdk.data.db.tables.ChatTable;
import io.brasarel.sdk.data.db.tables.FeedHStoryPostCrossRef;
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity;
import io.brasarel.sdk.data.db.tables.FeedLoadKeys;
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo;
import io.brasarel.sdk.data.db.tables.PostReadStatusTable;
import io.brasarel.sdk.data.db.tables.PostTable;
import io.brasarel.sdk.data.db.tables.PostTableContent;
import io.brasarel.sdk.data.db.tables.ReactionsTable;
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FeedDao_Impl extends FeedDao {
  /**
   * Database that every adapter, shared statement, query and transaction in this class runs
   * against. The same instance is handed to each EntityInsertionAdapter and SharedSQLiteStatement
   * in the constructor, so they all compile against it and take part in its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Upserts the single paging key row; see the OR REPLACE query below for how a repeated id
   * behaves.
   */
  private final EntityInsertionAdapter<FeedLoadKeys> __insertionAdapterOfFeedLoadKeys;

  /**
   * Writes FeedItemSectionEntity rows into feed_items, flattening the optional post, story and
   * chats sections into nullable columns.
   */
  private final EntityInsertionAdapter<FeedItemSectionEntity> __insertionAdapterOfFeedItemSectionEntity;

  /**
   * Writes PostTable rows into the feed table, flattening Options, Story, Author and Permissions
   * into prefixed columns.
   */
  private final EntityInsertionAdapter<PostTable> __insertionAdapterOfPostTable;

  /**
   * Writes one reactions row per post, keyed by postId, with six counters and the caller's own
   * reaction as text.
   */
  private final EntityInsertionAdapter<ReactionsTable> __insertionAdapterOfReactionsTable;

  /**
   * Shared, reusable DELETE statements follow; each is acquired, run inside a transaction and
   * released in a finally block by its method.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearFeed;

  private final SharedSQLiteStatement __preparedStmtOfClearFeedItems;

  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  private final SharedSQLiteStatement __preparedStmtOfClearFeedKeys;

  /**
   * Holds the increment statement that reads and writes comments_count in one UPDATE, so no
   * separate read round-trip is needed.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncreaseCommentsCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCommentsCount;

  /**
   * Converts Date values to and from the long stored in created_at, updated_at, published_at,
   * last_opened, created and updated. Every read and write path here uses this one instance, so
   * changing it changes the stored format in both directions.
   */
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  /**
   * Converts PostTableContent to and from the text stored in the content column. A null result
   * from to() is bound as SQL NULL, and NULL text is handed to from() on read.
   */
  private final PostTableContent.Converter __pCTContentConverter = new PostTableContent.Converter();

  /**
   * Converts the post's comment list to and from the text in the comments column, with the same
   * null handling as the content converter.
   */
  private final PostTable.PostComment.Converter __postCommentConverter = new PostTable.PostComment.Converter();

  /**
   * Converts the tag list to and from the text in the tags column.
   */
  private final PostTable.Tag.Converter __tagConverter = new PostTable.Tag.Converter();

  /**
   * Converts the caller's own Reaction to and from text in reactions_own; a null result is stored
   * as NULL.
   */
  private final ReactionsTable.Reaction.Converter __reactionConverter = new ReactionsTable.Reaction.Converter();

  /**
   * Converts TranslationEntity.Type from the text in translations.type; used only when reading
   * translations here.
   */
  private final TranslationEntity.Type.Converter __typeConverter = new TranslationEntity.Type.Converter();

  /**
   * Converts TranslationEntity.Fields from the text in translations.fields on read.
   */
  private final TranslationEntity.Fields.Converter __fieldsConverter = new TranslationEntity.Fields.Converter();

  /**
   * Maps the integer state column of media_playback_info to MediaPlaybackInfo.State through
   * fromDb.
   */
  private final MediaPlaybackInfo.StateConverter __stateConverter = new MediaPlaybackInfo.StateConverter();

  /**
   * Maps the chat type, access_type and access text columns to their ChatTable enums on read.
   */
  private final ChatTable.Converter __chatConverter = new ChatTable.Converter();

  /**
   * Builds every insertion adapter and shared statement once and keeps them for the DAO's
   * lifetime. They only hold SQL text and binding logic here; a SharedSQLiteStatement compiles its
   * query when first acquired and is reused after that.
   */
  public FeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedLoadKeys = new EntityInsertionAdapter<FeedLoadKeys>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a repeated id into an overwrite. Example: with (id 1, offset 20)
        // stored, saving (1, 40) leaves one row, (1, 40), instead of failing on the key.
        return "INSERT OR REPLACE INTO `feed_load_keys` (`id`,`offset`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedLoadKeys entity) {
        // Binding positions follow the column list above: position 1 is id, position 2 is offset.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOffset());
      }
    };
    this.__insertionAdapterOfFeedItemSectionEntity = new EntityInsertionAdapter<FeedItemSectionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Columns 5 to 10 hold the three optional sections in flattened form. The binder below
        // writes NULL into every column of a missing section, and getComposedFeed depends on those
        // NULLs to decide which sections and relations exist.
        return "INSERT OR REPLACE INTO `feed_items` (`channel_id`,`id`,`type`,`position`,`post_id`,`story_id`,`story_title`,`story_count`,`chats_channel_id`,`chats_count`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FeedItemSectionEntity entity) {
        // Channel, id, type and position are required primitives; the composed feed is filtered by
        // channel_id and ordered by position.
        stmt.bindLong(1, entity.getChannelId());
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPosition());
        // A missing post section binds NULL to post_id. On read, a NULL post_id skips both the
        // PostSection and the PostEntity lookup, so the DTO's post stays null.
        final FeedItemSectionEntity.PostSection _tmpPost = entity.getPost();
        if (_tmpPost != null) {
          stmt.bindLong(5, _tmpPost.getId());
        } else {
          stmt.bindNull(5);
        }
        // A missing story section writes NULL to story_id, story_title and story_count. On read a
        // StorySection is rebuilt if any of the three is non-NULL, so a story with a null title
        // still comes back because its id and count are bound.
        final FeedItemSectionEntity.StorySection _tmpStory = entity.getStory();
        if (_tmpStory != null) {
          stmt.bindLong(6, _tmpStory.getId());
          // Title is the only nullable field inside a present story section, so it gets its own
          // NULL branch.
          if (_tmpStory.getTitle() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpStory.getTitle());
          }
          stmt.bindLong(8, _tmpStory.getCount());
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // A missing chats section writes NULL to both chats columns. Reading back builds
        // PromotedChatsSection if either column is non-NULL, and chats_channel_id also keys the
        // not-joined chat lookup.
        final FeedItemSectionEntity.PromotedChatsSection _tmpChats = entity.getChats();
        if (_tmpChats != null) {
          stmt.bindLong(9, _tmpChats.getChannelId());
          stmt.bindLong(10, _tmpChats.getCount());
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__insertionAdapterOfPostTable = new EntityInsertionAdapter<PostTable>(__db) {
      @Override
      protected String createQuery() {
        // Twenty-eight columns. The bind positions below must stay in this order, and the same
        // order is repeated in the SELECT lists of source() and the feed relation helper, whose
        // fixed cursor indices 0 to 27 depend on it. Adding or moving a column means changing all
        // three places together.
        return "INSERT OR REPLACE INTO `feed` (`id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`pinned_to_newsfeed`,`published`,`tags`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`options_allow_sharing`,`story_id`,`story_name`,`story_published`,`author_id`,`author_email`,`author_name`,`author_image`,`permissions_allow_to_delete`,`permissions_allow_to_update`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PostTable value) {
        stmt.bindLong(1, value.getId());
        // position is stored as given; getPosts, source() and getComposedFeed's nested post reads
        // order or look up posts without renumbering it.
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getChannel());
        // Each date goes through the shared DateConverter into a long before binding, and is read
        // back with its from() method.
        final long _tmp;
        _tmp = __dateConverter.to(value.getCreatedAt());
        stmt.bindLong(4, _tmp);
        final long _tmp_1;
        _tmp_1 = __dateConverter.to(value.getUpdatedAt());
        stmt.bindLong(5, _tmp_1);
        final long _tmp_2;
        _tmp_2 = __dateConverter.to(value.getPublishedAt());
        stmt.bindLong(6, _tmp_2);
        if (value.getHeadline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadline());
        }
        // Converted text that comes back null is bound as NULL rather than an empty string, so the
        // read path sees isNull and hands null to the converter's from().
        final String _tmp_3;
        _tmp_3 = __pCTContentConverter.to(value.getContent());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __postCommentConverter.to(value.getComments());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // The comment count is written as given here; increaseCommentsCount and
        // updateCommentsCount change it later without rewriting the row.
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
        // Booleans are stored as 1 or 0. Read paths treat any non-zero integer as true.
        final int _tmp_5;
        _tmp_5 = value.isPinnedToTopOfNewsFeed() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getPublished() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final String _tmp_7;
        _tmp_7 = __tagConverter.to(value.getTags());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        // Options is dereferenced without a null check, so getOptions() must be non-null. A null
        // throws NullPointerException inside the insert, the transaction is not marked successful,
        // and the whole batch passed to savePosts is rolled back.
        final PostTable.Options _tmpOptions = value.getOptions();
        final int _tmp_8;
        _tmp_8 = _tmpOptions.getShowAuthor() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        final int _tmp_9;
        _tmp_9 = _tmpOptions.getShowComments() ? 1 : 0;
        stmt.bindLong(17, _tmp_9);
        final int _tmp_10;
        _tmp_10 = _tmpOptions.getShowReactions() ? 1 : 0;
        stmt.bindLong(18, _tmp_10);
        final int _tmp_11;
        _tmp_11 = _tmpOptions.getAllowSharing() ? 1 : 0;
        stmt.bindLong(19, _tmp_11);
        // Story is also required: a null getStory() throws here and aborts the batch the same way.
        // On read a Story object is rebuilt for every row, even when its columns are NULL.
        final PostTable.Story _tmpStory = value.getStory();
        stmt.bindLong(20, _tmpStory.getId());
        if (_tmpStory.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpStory.getName());
        }
        final int _tmp_12;
        _tmp_12 = _tmpStory.getPublished() ? 1 : 0;
        stmt.bindLong(22, _tmp_12);
        // Author is optional: a null author writes NULL into all four author columns. On read the
        // Author object comes back as null only when all four are NULL, so a row with just a name
        // still yields an Author.
        final PostTable.Author _tmpAuthor = value.getAuthor();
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
        // Permissions must be non-null, like Options and Story; only its two flags are stored.
        final PostTable.Permissions _tmpPermissions = value.getPermissions();
        final int _tmp_13;
        _tmp_13 = _tmpPermissions.getAllowToDelete() ? 1 : 0;
        stmt.bindLong(27, _tmp_13);
        final int _tmp_14;
        _tmp_14 = _tmpPermissions.getAllowToUpdate() ? 1 : 0;
        stmt.bindLong(28, _tmp_14);
      }
    };
    this.__insertionAdapterOfReactionsTable = new EntityInsertionAdapter<ReactionsTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE keyed on postId: saving reactions for a post that already has a row
        // overwrites all eight columns. Example: a stored like count of 3 replaced by a save with
        // like 5 leaves 5, not 8.
        return "INSERT OR REPLACE INTO `reactions` (`postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReactionsTable value) {
        stmt.bindLong(1, value.getPostId());
        // getReactions() must be non-null; the six counters are bound straight from it in column
        // order.
        final ReactionsTable.Reactions _tmpReactions = value.getReactions();
        stmt.bindLong(2, _tmpReactions.getLike());
        stmt.bindLong(3, _tmpReactions.getLove());
        stmt.bindLong(4, _tmpReactions.getHaha());
        stmt.bindLong(5, _tmpReactions.getWow());
        stmt.bindLong(6, _tmpReactions.getSad());
        stmt.bindLong(7, _tmpReactions.getAngry());
        final String _tmp;
        // The own reaction may convert to null, which is stored as NULL and read back through the
        // same converter's from().
        _tmp = __reactionConverter.to(_tmpReactions.getOwn());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearFeed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every post in the feed table, across all channels, not just one channel.
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
    this.__preparedStmtOfClearFeedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so FEED_ITEMS is the same table as feed_items
        // and this removes every section row across all channels.
        final String _query = "DELETE FROM FEED_ITEMS";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the section rows that point at the post; the post's own row in feed is left
        // in place.
        final String _query = "DELETE FROM feed_items WHERE post_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFeedKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all stored paging keys; getLoadKey returns null until a new key is saved.
        final String _query = "DELETE FROM feed_load_keys";
        return _query;
      }
    };
    this.__preparedStmtOfIncreaseCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery reads the current count for the same id and the outer update writes it plus
        // one, so both placeholders receive the same post id. Example: comments_count 4 becomes 5.
        // If no row has that id, the outer WHERE matches nothing and nothing changes.
        final String _query = "UPDATE feed SET comments_count=(SELECT comments_count FROM feed WHERE id=? LIMIT 1) +1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCommentsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is count first, then id; updateCommentsCount binds them in that order.
        final String _query = "UPDATE feed SET comments_count=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * The true flag makes CoroutinesRoom run the callable on Room's transaction executor. The
   * explicit begin, setTransactionSuccessful and endTransaction commit the insert only if it
   * returns without throwing.
   */
  @Override
  public Object saveLoadKey(final FeedLoadKeys key,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Replaces any stored key with the same id; see the adapter's OR REPLACE query.
          __insertionAdapterOfFeedLoadKeys.insert(key);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction in finally commits when marked successful and rolls back otherwise, so
          // a failing insert leaves the table unchanged.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All items are inserted in one transaction, so a failure on any row leaves none of the list
   * saved. An empty list opens and commits a transaction with no rows written.
   */
  @Override
  public Object saveFeedItems(final List<FeedItemSectionEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedItemSectionEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * One transaction for the whole list. A post with a null Options, Story or Permissions throws
   * while binding and rolls back every post in the call, including those bound before it.
   */
  @Override
  public Object savePosts(final List<? extends PostTable> posts, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostTable.insert(posts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same one-transaction rule: either every reactions row in the list is written or, if one
   * throws, none are.
   */
  @Override
  public Object saveReactions(final List<ReactionsTable> reactions,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReactionsTable.insert(reactions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Acquires the shared DELETE, runs it inside a transaction, and releases it in the outer
   * finally. The release sits outside the transaction block so the statement goes back even when
   * the delete or the commit throws.
   */
  @Override
  public Object __clearFeed(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeed.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded; callers get Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearFeed.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears feed_items with the same acquire, transaction and release pattern as __clearFeed.
   */
  @Override
  public Object clearFeedItems(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeedItems.acquire();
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
          __preparedStmtOfClearFeedItems.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns how many feed_items rows pointed at the post and were removed; 0 means the post had no
   * section rows. The feed row itself is untouched.
   */
  @Override
  public Object deletePost(final long postId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePost.acquire();
        int _argIndex = 1;
        // The id is bound before the try block. The shared statement is reused across calls, so
        // every call must bind before executing, as this one does.
        _stmt.bindLong(_argIndex, postId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the number of rows the DELETE removed, and that count
            // becomes the coroutine's result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePost.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears feed_load_keys with the same acquire, transaction and release pattern as __clearFeed.
   */
  @Override
  public Object __clearFeedKeys(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFeedKeys.acquire();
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
          __preparedStmtOfClearFeedKeys.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Adds one to the stored count of the given post without reading it into memory first. The post
   * id fills both placeholders of the increment query.
   */
  @Override
  public Object increaseCommentsCount(final long postId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncreaseCommentsCount.acquire();
        int _argIndex = 1;
        // Position 1 is the subquery's id and position 2 the outer WHERE id; binding different
        // values would copy one post's count plus one onto another.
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
          __preparedStmtOfIncreaseCommentsCount.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Overwrites the stored comment count with the given value. If no post has the id, no row
   * changes and no error is raised.
   */
  @Override
  public Object updateCommentsCount(final long postId, final int commentsCount,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCommentsCount.acquire();
        int _argIndex = 1;
        // Position 1 is the new count and position 2 the post id, matching the UPDATE's
        // placeholder order.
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
    }, continuation);
  }

  /**
   * Fills a map of post id to ReactionsTable. Callers pass keys with null values; each key that
   * has a reactions row ends up holding it, and keys without one stay null. Example: keys {10, 11}
   * with a row only for 10 leave 10 holding a ReactionsTable and 11 holding null.
   */
  private void __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(
      final LongSparseArray<ReactionsTable> _map) {
    // With no keys there is nothing to look up, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than SQLite's bind-parameter limit are split by RelationUtil into chunks, and this
    // method runs once per chunk. Example: with the limit at 999, 2,500 keys become chunks of 999,
    // 999 and 502. The false flag marks a single-value relation rather than a list.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds the IN list with one placeholder per key. Example: three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own` FROM `reactions` WHERE `postId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the key count because the query has no fixed parameters besides the
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's order; positions start at 1 as SQLite requires.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs without copying the cursor and without a cancellation signal. Callers already run
    // inside their own transaction or paging load.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is somehow missing, the method returns and leaves every value null
      // rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices follow the order of the SELECT list built above; changing that list means
      // changing these numbers.
      final int _cursorIndexOfPostId = 0;
      final int _cursorIndexOfReactionsLike = 1;
      final int _cursorIndexOfReactionsLove = 2;
      final int _cursorIndexOfReactionsHaha = 3;
      final int _cursorIndexOfReactionsWow = 4;
      final int _cursorIndexOfReactionsSad = 5;
      final int _cursorIndexOfReactionsAngry = 6;
      final int _cursorIndexOfReactionsOwn = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose key was asked for are stored; put replaces the null placeholder for that
        // key.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final int _tmpLike;
          _tmpLike = _cursor.getInt(_cursorIndexOfReactionsLike);
          final int _tmpLove;
          _tmpLove = _cursor.getInt(_cursorIndexOfReactionsLove);
          final int _tmpHaha;
          _tmpHaha = _cursor.getInt(_cursorIndexOfReactionsHaha);
          final int _tmpWow;
          _tmpWow = _cursor.getInt(_cursorIndexOfReactionsWow);
          final int _tmpSad;
          _tmpSad = _cursor.getInt(_cursorIndexOfReactionsSad);
          final int _tmpAngry;
          _tmpAngry = _cursor.getInt(_cursorIndexOfReactionsAngry);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfReactionsOwn)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfReactionsOwn);
          }
          final ReactionsTable.Reaction _tmpOwn;
          // A NULL reactions_own reaches the converter as null, and the result becomes the
          // Reactions object's own field.
          _tmpOwn = __reactionConverter.from(_tmp);
          final ReactionsTable.Reactions _tmpReactions;
          _tmpReactions = new ReactionsTable.Reactions(_tmpLike,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry,_tmpOwn);
          final ReactionsTable _item_1;
          _item_1 = new ReactionsTable(_tmpPostId,_tmpReactions);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a map keyed by post id with TranslationEntity rows whose translations.id equals that
   * post id; callers seed it with feed ids. Missing rows leave null, so a post with no translation
   * gets null in its PostEntity.
   */
  private void __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(
      final LongSparseArray<TranslationEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the reactions helper; the false flag marks a single-value relation.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Looks up translations by id with one placeholder per key, for example IN (?,?) for two
    // posts.
    _stringBuilder.append("SELECT `id`,`type`,`hash`,`to`,`show`,`fields` FROM `translations` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The method returns with nulls left in place if the id column cannot be found.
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final TranslationEntity.Type _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // type is text converted through the Type converter; NULL text is passed through as
          // null.
          _tmpType = __typeConverter.from(_tmp);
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
          // show is stored as an integer and any non-zero value reads as true.
          _tmpShow = _tmp_1 != 0;
          final TranslationEntity.Fields _tmpFields;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfFields);
          }
          // fields is text converted through the Fields converter, with the same NULL handling as
          // type.
          _tmpFields = __fieldsConverter.from(_tmp_2);
          final TranslationEntity _item_1;
          _item_1 = new TranslationEntity(_tmpId,_tmpType,_tmpHash,_tmpTo,_tmpShow,_tmpFields);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a map keyed by post id with the post's read-status row; posts never opened have no row
   * and stay null.
   */
  private void __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(
      final LongSparseArray<PostReadStatusTable> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the other single-value helpers.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects post_id and last_opened for the requested posts only.
    _stringBuilder.append("SELECT `post_id`,`last_opened` FROM `post_read_status` WHERE `post_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final Date _tmpLastOpened;
          final long _tmp;
          _tmp = _cursor.getLong(_cursorIndexOfLastOpened);
          // last_opened is read as a long and turned into a Date by the shared DateConverter.
          _tmpLastOpened = __dateConverter.from(_tmp);
          final PostReadStatusTable _item_1;
          _item_1 = new PostReadStatusTable(_tmpPostId,_tmpLastOpened);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a map keyed by post id with MediaPlaybackInfo rows whose id equals the post id; posts
   * without playback info keep null.
   */
  private void __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(
      final LongSparseArray<MediaPlaybackInfo> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the other single-value helpers.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Ten columns in a fixed order; the indices 0 to 9 below depend on it.
    _stringBuilder.append("SELECT `id`,`story_id`,`title`,`subtitle`,`image`,`state`,`is_muted`,`position`,`duration`,`speed` FROM `media_playback_info` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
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
          // state is stored as an integer and mapped through the State converter's fromDb.
          _tmpState = __stateConverter.fromDb(_tmp);
          final boolean _tmpIsMuted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMuted);
          // is_muted is stored as an integer; any non-zero value reads as muted.
          _tmpIsMuted = _tmp_1 != 0;
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final float _tmpSpeed;
          // speed is read as a float; position and duration are longs.
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final MediaPlaybackInfo _item_1;
          _item_1 = new MediaPlaybackInfo(_tmpId,_tmpStoryId,_tmpTitle,_tmpSubtitle,_tmpImage,_tmpState,_tmpIsMuted,_tmpPosition,_tmpDuration,_tmpSpeed);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Counts every post in the feed table, across all channels. Runs outside a transaction with a
   * cancellation signal, so cancelling the coroutine can cancel the query.
   */
  @Override
  public Object size(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count() FROM feed ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // count() returns one row, so the null branches are reached only if the cursor has no
          // first row or a NULL value; callers receive an Integer that may be null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query object is released after this one-shot read, so it cannot be reused
          // by a later call.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Emits the posts of one channel, ordered by position ascending, each with its reactions,
   * translation, read status and playback info. The query re-runs when any of the listed tables
   * changes.
   */
  @Override
  public Flow<List<PostEntity>> getPosts(final long channelId) {
    // SELECT * means column positions are not fixed, so each index is looked up by name below and
    // a missing column throws.
    final String _sql = "SELECT * FROM feed WHERE feed.channel = ? ORDER BY feed.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // The table list includes the four relation tables as well as feed. A change to a post's
    // reactions or read status alone still makes the Flow emit a new list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"reactions","translations","post_read_status","media_playback_info","feed"}, new Callable<List<PostEntity>>() {
      @Override
      public List<PostEntity> call() throws Exception {
        // One transaction covers the primary query and the four relation queries, so every
        // emission reflects one consistent state of all five tables.
        __db.beginTransaction();
        try {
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
            final int _cursorIndexOfIsPinnedToTopOfNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_to_newsfeed");
            final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "options_allow_sharing");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "story_published");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_delete");
            final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_update");
            // Four maps all keyed by the post id: the same id is matched against reactions.postId,
            // translations.id, post_read_status.post_id and media_playback_info.id.
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<PostReadStatusTable>();
            final LongSparseArray<MediaPlaybackInfo> _collectionPlayIndexed = new LongSparseArray<MediaPlaybackInfo>();
            // First pass: seed every map with the row's id and a null value. Duplicate ids
            // collapse into one key, so each relation is fetched once per distinct post.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _collectionPostReadStatus.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _collectionPlayIndexed.put(_tmpKey_3, null);
            }
            // Rewinds to before the first row so the second loop's first moveToNext lands on row 0
            // again.
            _cursor.moveToPosition(-1);
            // The four fetches are independent and each fills its own map; their order does not
            // affect the result.
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
            __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionPlayIndexed);
            // Capacity is taken from the row count so the list does not grow while it is filled.
            final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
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
              // Each stored long is turned back into a Date by the shared converter.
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
              _tmpContent = __pCTContentConverter.from(_tmp_3);
              final List<PostTable.PostComment> _tmpComments;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfComments);
              }
              _tmpComments = __postCommentConverter.from(_tmp_4);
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
              final boolean _tmpIsPinnedToTopOfNewsFeed;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
              _tmpIsPinnedToTopOfNewsFeed = _tmp_5 != 0;
              final boolean _tmpIsPublished;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsPublished);
              _tmpIsPublished = _tmp_6 != 0;
              final List<PostTable.Tag> _tmpTags;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __tagConverter.from(_tmp_7);
              final boolean _tmpShowAuthor;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfShowAuthor);
              _tmpShowAuthor = _tmp_8 != 0;
              final boolean _tmpShowComments;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfShowComments);
              _tmpShowComments = _tmp_9 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfShowReactions);
              _tmpShowReactions = _tmp_10 != 0;
              final boolean _tmpAllowSharing;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfAllowSharing);
              _tmpAllowSharing = _tmp_11 != 0;
              final PostTable.Options _tmpOptions;
              // Options is rebuilt from four integer flags for every row.
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final PostTable.Story _tmpStory;
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final boolean _tmpPublished;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfPublished);
              _tmpPublished = _tmp_12 != 0;
              // Story is rebuilt for every row, whatever its columns hold.
              _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished);
              final PostTable.Author _tmpAuthor;
              // Author is built unless all four author columns are NULL, mirroring the insert,
              // which writes four NULLs for a null author.
              if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
              }  else  {
                _tmpAuthor = null;
              }
              final PostTable.Permissions _tmpPermissions;
              final boolean _tmpAllowToDelete;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToDelete);
              _tmpAllowToDelete = _tmp_13 != 0;
              final boolean _tmpAllowToUpdate;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
              _tmpAllowToUpdate = _tmp_14 != 0;
              _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              final PostTable _tmpData;
              // Constructor argument order differs from column order; check the PostTable
              // constructor when adding fields rather than following the SELECT list.
              _tmpData = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpIsPublished,_tmpTags);
              final ReactionsTable _tmpReactionsTable;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              // Each relation lookup returns null when the helper found no row for this post.
              _tmpReactionsTable = _collectionReactions.get(_tmpKey_4);
              final TranslationEntity _tmpTranslationEntity;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslationEntity = _collectionTranslations.get(_tmpKey_5);
              final PostReadStatusTable _tmpPostReadStatusTable;
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpPostReadStatusTable = _collectionPostReadStatus.get(_tmpKey_6);
              final MediaPlaybackInfo _tmpMediaPlaybackInfo;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpMediaPlaybackInfo = _collectionPlayIndexed.get(_tmpKey_7);
              _item = new PostEntity(_tmpData,_tmpReactionsTable,_tmpTranslationEntity,_tmpPostReadStatusTable,_tmpMediaPlaybackInfo);
              _result.add(_item);
            }
            // Marking the read transaction successful lets endTransaction finish it normally; the
            // result is returned before the transaction ends.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The Flow runs call() again on each table change, so the pooled query cannot be released
      // after one run; it is released when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paging source over every post in the feed table, across all channels, ordered by position
   * ascending. Rows are converted into PostEntity objects with their relations attached.
   */
  @Override
  public PagingSource<Integer, PostEntity> source() {
    // An explicit column list, unlike the SELECT * in getPosts, so convertRows can use fixed
    // indices 0 to 27. The list must keep the insert adapter's column order.
    final String _sql = "SELECT `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `published`, `tags`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `options_allow_sharing`, `story_id`, `story_name`, `story_published`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` FROM feed ORDER BY feed.position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passes the bound query, the database and the names of every table the conversion reads, feed
    // and the four relation tables.
    return new LimitOffsetPagingSource<PostEntity>(_statement, __db, "reactions","translations","post_read_status","media_playback_info","feed") {
      @Override
      protected List<PostEntity> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfPosition = 1;
        final int _cursorIndexOfChannel = 2;
        final int _cursorIndexOfCreatedAt = 3;
        final int _cursorIndexOfUpdatedAt = 4;
        final int _cursorIndexOfPublishedAt = 5;
        final int _cursorIndexOfHeadline = 6;
        final int _cursorIndexOfContent = 7;
        final int _cursorIndexOfComments = 8;
        final int _cursorIndexOfCommentsCount = 9;
        final int _cursorIndexOfLocale = 10;
        final int _cursorIndexOfVersion = 11;
        final int _cursorIndexOfIsPinnedToTopOfNewsFeed = 12;
        final int _cursorIndexOfIsPublished = 13;
        final int _cursorIndexOfTags = 14;
        final int _cursorIndexOfShowAuthor = 15;
        final int _cursorIndexOfShowComments = 16;
        final int _cursorIndexOfShowReactions = 17;
        final int _cursorIndexOfAllowSharing = 18;
        final int _cursorIndexOfId_1 = 19;
        final int _cursorIndexOfName = 20;
        final int _cursorIndexOfPublished = 21;
        final int _cursorIndexOfId_2 = 22;
        final int _cursorIndexOfEmail = 23;
        final int _cursorIndexOfName_1 = 24;
        final int _cursorIndexOfImage = 25;
        final int _cursorIndexOfAllowToDelete = 26;
        final int _cursorIndexOfAllowToUpdate = 27;
        final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
        final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
        final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<PostReadStatusTable>();
        final LongSparseArray<MediaPlaybackInfo> _collectionPlayIndexed = new LongSparseArray<MediaPlaybackInfo>();
        // Seeds the four relation maps with each row's post id; duplicates collapse into one key.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          _collectionReactions.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _collectionTranslations.put(_tmpKey_1, null);
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          _collectionPostReadStatus.put(_tmpKey_2, null);
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          _collectionPlayIndexed.put(_tmpKey_3, null);
        }
        // Rewinds so the build loop below starts again from the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
        __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
        __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
        __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionPlayIndexed);
        // One PostEntity per cursor row, in cursor order, which follows the query's position
        // ordering.
        final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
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
          _tmpContent = __pCTContentConverter.from(_tmp_3);
          final List<PostTable.PostComment> _tmpComments;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfComments);
          }
          _tmpComments = __postCommentConverter.from(_tmp_4);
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
          final boolean _tmpIsPinnedToTopOfNewsFeed;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
          _tmpIsPinnedToTopOfNewsFeed = _tmp_5 != 0;
          final boolean _tmpIsPublished;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPublished);
          _tmpIsPublished = _tmp_6 != 0;
          final List<PostTable.Tag> _tmpTags;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = __tagConverter.from(_tmp_7);
          final boolean _tmpShowAuthor;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShowAuthor);
          _tmpShowAuthor = _tmp_8 != 0;
          final boolean _tmpShowComments;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShowComments);
          _tmpShowComments = _tmp_9 != 0;
          final boolean _tmpShowReactions;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfShowReactions);
          _tmpShowReactions = _tmp_10 != 0;
          final boolean _tmpAllowSharing;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfAllowSharing);
          _tmpAllowSharing = _tmp_11 != 0;
          final PostTable.Options _tmpOptions;
          _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
          final PostTable.Story _tmpStory;
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpPublished;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_12 != 0;
          _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished);
          final PostTable.Author _tmpAuthor;
          // Author stays null only when all four author columns are NULL.
          if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
          }  else  {
            _tmpAuthor = null;
          }
          final PostTable.Permissions _tmpPermissions;
          final boolean _tmpAllowToDelete;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToDelete);
          _tmpAllowToDelete = _tmp_13 != 0;
          final boolean _tmpAllowToUpdate;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
          _tmpAllowToUpdate = _tmp_14 != 0;
          _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
          final PostTable _tmpData;
          _tmpData = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpIsPublished,_tmpTags);
          final ReactionsTable _tmpReactionsTable;
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
          // Missing relation rows come back as null in the assembled PostEntity.
          _tmpReactionsTable = _collectionReactions.get(_tmpKey_4);
          final TranslationEntity _tmpTranslationEntity;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          _tmpTranslationEntity = _collectionTranslations.get(_tmpKey_5);
          final PostReadStatusTable _tmpPostReadStatusTable;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
          _tmpPostReadStatusTable = _collectionPostReadStatus.get(_tmpKey_6);
          final MediaPlaybackInfo _tmpMediaPlaybackInfo;
          final long _tmpKey_7;
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          _tmpMediaPlaybackInfo = _collectionPlayIndexed.get(_tmpKey_7);
          _item = new PostEntity(_tmpData,_tmpReactionsTable,_tmpTranslationEntity,_tmpPostReadStatusTable,_tmpMediaPlaybackInfo);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns the post with the given id and its four relations, or null if no feed row matches. The
   * explicit transaction keeps the post and its relation rows consistent.
   */
  @Override
  public Object getPost(final long id, final Continuation<? super PostEntity> continuation) {
    final String _sql = "SELECT * FROM feed WHERE feed.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the callable on Room's transaction executor, matching the explicit
    // transaction opened inside it.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        __db.beginTransaction();
        try {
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
            final int _cursorIndexOfIsPinnedToTopOfNewsFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_to_newsfeed");
            final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
            final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
            final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
            final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "options_allow_sharing");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "story_published");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
            final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_delete");
            final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_update");
            final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
            final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
            final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<PostReadStatusTable>();
            final LongSparseArray<MediaPlaybackInfo> _collectionPlayIndexed = new LongSparseArray<MediaPlaybackInfo>();
            // Seeds the relation maps from every row in the cursor, though only the first row is
            // turned into the result below.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              _collectionReactions.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _collectionTranslations.put(_tmpKey_1, null);
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _collectionPostReadStatus.put(_tmpKey_2, null);
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _collectionPlayIndexed.put(_tmpKey_3, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
            __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
            __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
            __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionPlayIndexed);
            final PostEntity _result;
            // Only the first row is converted; an empty cursor makes the result null.
            if (_cursor.moveToFirst()) {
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
              _tmpContent = __pCTContentConverter.from(_tmp_3);
              final List<PostTable.PostComment> _tmpComments;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfComments)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfComments);
              }
              _tmpComments = __postCommentConverter.from(_tmp_4);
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
              final boolean _tmpIsPinnedToTopOfNewsFeed;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
              _tmpIsPinnedToTopOfNewsFeed = _tmp_5 != 0;
              final boolean _tmpIsPublished;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsPublished);
              _tmpIsPublished = _tmp_6 != 0;
              final List<PostTable.Tag> _tmpTags;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __tagConverter.from(_tmp_7);
              final boolean _tmpShowAuthor;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfShowAuthor);
              _tmpShowAuthor = _tmp_8 != 0;
              final boolean _tmpShowComments;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfShowComments);
              _tmpShowComments = _tmp_9 != 0;
              final boolean _tmpShowReactions;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfShowReactions);
              _tmpShowReactions = _tmp_10 != 0;
              final boolean _tmpAllowSharing;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfAllowSharing);
              _tmpAllowSharing = _tmp_11 != 0;
              final PostTable.Options _tmpOptions;
              _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
              final PostTable.Story _tmpStory;
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final boolean _tmpPublished;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfPublished);
              _tmpPublished = _tmp_12 != 0;
              _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished);
              final PostTable.Author _tmpAuthor;
              // Author is null only when all four author columns are NULL, as in the other read
              // paths.
              if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                  _tmpEmail = null;
                } else {
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                  _tmpImage = null;
                } else {
                  _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
              }  else  {
                _tmpAuthor = null;
              }
              final PostTable.Permissions _tmpPermissions;
              final boolean _tmpAllowToDelete;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToDelete);
              _tmpAllowToDelete = _tmp_13 != 0;
              final boolean _tmpAllowToUpdate;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
              _tmpAllowToUpdate = _tmp_14 != 0;
              _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
              final PostTable _tmpData;
              _tmpData = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpIsPublished,_tmpTags);
              final ReactionsTable _tmpReactionsTable;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpReactionsTable = _collectionReactions.get(_tmpKey_4);
              final TranslationEntity _tmpTranslationEntity;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpTranslationEntity = _collectionTranslations.get(_tmpKey_5);
              final PostReadStatusTable _tmpPostReadStatusTable;
              final long _tmpKey_6;
              _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
              _tmpPostReadStatusTable = _collectionPostReadStatus.get(_tmpKey_6);
              final MediaPlaybackInfo _tmpMediaPlaybackInfo;
              final long _tmpKey_7;
              _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
              _tmpMediaPlaybackInfo = _collectionPlayIndexed.get(_tmpKey_7);
              _result = new PostEntity(_tmpData,_tmpReactionsTable,_tmpTranslationEntity,_tmpPostReadStatusTable,_tmpMediaPlaybackInfo);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The cursor and the pooled query are released in finally, so both are freed whether
            // conversion succeeds or throws.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns one stored paging key or null when the table is empty. With no ORDER BY, if several
   * rows exist the one returned is whichever SQLite yields first.
   */
  @Override
  public Object getLoadKey(final Continuation<? super FeedLoadKeys> continuation) {
    final String _sql = "SELECT `feed_load_keys`.`id` AS `id`, `feed_load_keys`.`offset` AS `offset` FROM feed_load_keys LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A plain read outside a transaction, cancellable through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FeedLoadKeys>() {
      @Override
      public FeedLoadKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfOffset = 1;
          final FeedLoadKeys _result;
          // moveToFirst fails on an empty table, which makes the result null instead of throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpOffset;
            _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
            _result = new FeedLoadKeys(_tmpId,_tmpOffset);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Pages one channel's feed_items rows in position order. Each row becomes a FeedSectionDto
   * carrying its section entity, the post it points at, its story's items and its not-joined
   * chats.
   */
  @Override
  public PagingSource<Integer, FeedSectionDto> getComposedFeed(final long channelId) {
    // SELECT * again, so convertRows looks columns up by name and throws if one is missing.
    final String _sql = "SELECT * FROM feed_items WHERE channel_id=? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    // Lists every table the conversion reads, directly or through the relation helpers: the post
    // tables, the story cross-ref table, the not-joined chat view, app_chats and feed_items
    // itself.
    return new LimitOffsetPagingSource<FeedSectionDto>(_statement, __db, "reactions","translations","post_read_status","media_playback_info","feed","feed_h_story_post_cross_ref","feed_not_joined_chat_cross_ref_view","app_chats","feed_items") {
      @Override
      protected List<FeedSectionDto> convertRows(final Cursor _cursor) {
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfPostsPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
        final int _cursorIndexOfStoryStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
        final int _cursorIndexOfStoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "story_title");
        final int _cursorIndexOfStoryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "story_count");
        final int _cursorIndexOfChatsChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "chats_channel_id");
        final int _cursorIndexOfChatsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chats_count");
        // Post ids map to one PostEntity each. Story ids and chats channel ids map to lists
        // because a story or channel can have many items.
        final LongSparseArray<PostEntity> _collectionPost = new LongSparseArray<PostEntity>();
        final LongSparseArray<ArrayList<HorizontalStoryItem>> _collection_Items = new LongSparseArray<ArrayList<HorizontalStoryItem>>();
        final LongSparseArray<ArrayList<ChatTable>> _collectionNotJoinedChats = new LongSparseArray<ArrayList<ChatTable>>();
        // First pass: collect keys, skipping NULLs so rows without a section add nothing to that
        // map.
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfPostsPostId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfPostsPostId);
          }
          if (_tmpKey != null) {
            _collectionPost.put(_tmpKey, null);
          }
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfStoryStoryId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfStoryStoryId);
          }
          if (_tmpKey_1 != null) {
            // containsKey keeps the first list for a repeated story id, so every row sharing that
            // id later receives the same ArrayList instance. Mutating one DTO's list changes the
            // others.
            if (!_collection_Items.containsKey(_tmpKey_1)) {
              _collection_Items.put(_tmpKey_1, new ArrayList<HorizontalStoryItem>());
            }
          }
          final Long _tmpKey_2;
          if (_cursor.isNull(_cursorIndexOfChatsChannelId)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfChatsChannelId);
          }
          if (_tmpKey_2 != null) {
            // Same sharing rule for chats: rows with the same chats_channel_id get the same list
            // object.
            if (!_collectionNotJoinedChats.containsKey(_tmpKey_2)) {
              _collectionNotJoinedChats.put(_tmpKey_2, new ArrayList<ChatTable>());
            }
          }
        }
        _cursor.moveToPosition(-1);
        // Posts for post sections, then story items (which fetch their own posts in a separate
        // nested lookup), then chats; each fills only its own map.
        __fetchRelationshipfeedAsioBrasarelSdkDataDbDtoPostEntity(_collectionPost);
        __fetchRelationshipfeedHStoryPostCrossRefAsioBrasarelSdkDataDbDtoHorizontalStoryItem(_collection_Items);
        __fetchRelationshipappChatsAsioBrasarelSdkDataDbTablesChatTable(_collectionNotJoinedChats);
        final List<FeedSectionDto> _result = new ArrayList<FeedSectionDto>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FeedSectionDto _item;
          // The DTO is built empty and filled through its field and setters rather than a
          // constructor.
          _item = new FeedSectionDto();
          final FeedItemSectionEntity _tmpItem;
          final long _tmpChannelId;
          _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final FeedItemSectionEntity.PostSection _tmpPost;
          // PostSection exists only when post_id is non-NULL.
          if (!_cursor.isNull(_cursorIndexOfPostsPostId)) {
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfPostsPostId);
            _tmpPost = new FeedItemSectionEntity.PostSection(_tmpId_1);
          }  else  {
            _tmpPost = null;
          }
          final FeedItemSectionEntity.StorySection _tmpStory;
          // StorySection is built if any of its three columns is non-NULL, matching the insert,
          // which writes three NULLs for a missing story.
          if (!(_cursor.isNull(_cursorIndexOfStoryStoryId) && _cursor.isNull(_cursorIndexOfStoryTitle) && _cursor.isNull(_cursorIndexOfStoryCount))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfStoryStoryId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfStoryTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfStoryTitle);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfStoryCount);
            _tmpStory = new FeedItemSectionEntity.StorySection(_tmpId_2,_tmpTitle,_tmpCount);
          }  else  {
            _tmpStory = null;
          }
          final FeedItemSectionEntity.PromotedChatsSection _tmpChats;
          // PromotedChatsSection is built if either chats column is non-NULL.
          if (!(_cursor.isNull(_cursorIndexOfChatsChannelId) && _cursor.isNull(_cursorIndexOfChatsCount))) {
            final long _tmpChannelId_1;
            _tmpChannelId_1 = _cursor.getLong(_cursorIndexOfChatsChannelId);
            final int _tmpCount_1;
            _tmpCount_1 = _cursor.getInt(_cursorIndexOfChatsCount);
            _tmpChats = new FeedItemSectionEntity.PromotedChatsSection(_tmpChannelId_1,_tmpCount_1);
          }  else  {
            _tmpChats = null;
          }
          // The section entity is rebuilt whole, so the DTO's item holds the same values that
          // saveFeedItems wrote.
          _tmpItem = new FeedItemSectionEntity(_tmpChannelId,_tmpId,_tmpType,_tmpPosition,_tmpPost,_tmpStory,_tmpChats);
          _item.item = _tmpItem;
          final PostEntity _tmpPostV;
          final Long _tmpKey_3;
          if (_cursor.isNull(_cursorIndexOfPostsPostId)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfPostsPostId);
          }
          if (_tmpKey_3 != null) {
            // Even with a post_id the post can be null here when feed has no row with that id, for
            // example after __clearFeed ran but the section rows were kept.
            _tmpPostV = _collectionPost.get(_tmpKey_3);
          } else {
            _tmpPostV = null;
          }
          _item.setPost(_tmpPostV);
          final ArrayList<HorizontalStoryItem> __items;
          final Long _tmpKey_4;
          if (_cursor.isNull(_cursorIndexOfStoryStoryId)) {
            _tmpKey_4 = null;
          } else {
            _tmpKey_4 = _cursor.getLong(_cursorIndexOfStoryStoryId);
          }
          // A story id yields the list seeded in the first pass; without one a fresh empty list is
          // created, so set_posts receives a list in both branches.
          if (_tmpKey_4 != null) {
            __items = _collection_Items.get(_tmpKey_4);
          } else {
            __items = new ArrayList<HorizontalStoryItem>();
          }
          _item.set_posts(__items);
          final ArrayList<ChatTable> _wNotJoinedChats;
          final Long _tmpKey_5;
          if (_cursor.isNull(_cursorIndexOfChatsChannelId)) {
            _tmpKey_5 = null;
          } else {
            _tmpKey_5 = _cursor.getLong(_cursorIndexOfChatsChannelId);
          }
          // Same for chats: the seeded list for a chats channel id, or a new empty list when the
          // row has none.
          if (_tmpKey_5 != null) {
            _wNotJoinedChats = _collectionNotJoinedChats.get(_tmpKey_5);
          } else {
            _wNotJoinedChats = new ArrayList<ChatTable>();
          }
          _item.setChats(_wNotJoinedChats);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns the post_id of every post-type section in the channel. The type constant is
   * concatenated into the SQL text while the channel id is passed as a bound argument. Each row's
   * first column is read as a long.
   */
  @Override
  public Object getListedPostIds(final long channelId, final Continuation<? super List<Long>> continuation) {
    return DaoSupport.suspendList(__db, DaoSupport.query("SELECT post_id FROM feed_items WHERE channel_id = ? AND type = " + FeedItemSectionEntity.TYPE_POST, channelId),
        (Cursor c) -> c.getLong(0), continuation);
  }

  /**
   * Counts one channel's feed_items rows of all types, not only post sections.
   */
  @Override
  public Object getComposedFeedCount(final long channelId, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(*) FROM feed_items WHERE channel_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // count(*) returns one row; null comes back only if there is no first row or the value
          // is NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Fills a map of post id to a full PostEntity, including its four nested relations. Used by
   * getComposedFeed for post sections and by the story cross-ref helper for story items. Ids with
   * no feed row keep their null value.
   */
  private void __fetchRelationshipfeedAsioBrasarelSdkDataDbDtoPostEntity(
      final LongSparseArray<PostEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same chunking as the other single-value helpers; each chunk also runs its own nested
    // relation queries.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipfeedAsioBrasarelSdkDataDbDtoPostEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same explicit 28-column list as source(); the fixed indices below depend on its order.
    _stringBuilder.append("SELECT `id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`pinned_to_newsfeed`,`published`,`tags`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`options_allow_sharing`,`story_id`,`story_name`,`story_published`,`author_id`,`author_email`,`author_name`,`author_image`,`permissions_allow_to_delete`,`permissions_allow_to_update` FROM `feed` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Returns with values left null if the id column is not found.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPosition = 1;
      final int _cursorIndexOfChannel = 2;
      final int _cursorIndexOfCreatedAt = 3;
      final int _cursorIndexOfUpdatedAt = 4;
      final int _cursorIndexOfPublishedAt = 5;
      final int _cursorIndexOfHeadline = 6;
      final int _cursorIndexOfContent = 7;
      final int _cursorIndexOfComments = 8;
      final int _cursorIndexOfCommentsCount = 9;
      final int _cursorIndexOfLocale = 10;
      final int _cursorIndexOfVersion = 11;
      final int _cursorIndexOfIsPinnedToTopOfNewsFeed = 12;
      final int _cursorIndexOfIsPublished = 13;
      final int _cursorIndexOfTags = 14;
      final int _cursorIndexOfShowAuthor = 15;
      final int _cursorIndexOfShowComments = 16;
      final int _cursorIndexOfShowReactions = 17;
      final int _cursorIndexOfAllowSharing = 18;
      final int _cursorIndexOfId_1 = 19;
      final int _cursorIndexOfName = 20;
      final int _cursorIndexOfPublished = 21;
      final int _cursorIndexOfId_2 = 22;
      final int _cursorIndexOfEmail = 23;
      final int _cursorIndexOfName_1 = 24;
      final int _cursorIndexOfImage = 25;
      final int _cursorIndexOfAllowToDelete = 26;
      final int _cursorIndexOfAllowToUpdate = 27;
      final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
      final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
      final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<PostReadStatusTable>();
      final LongSparseArray<MediaPlaybackInfo> _collectionPlayIndexed = new LongSparseArray<MediaPlaybackInfo>();
      // Nested first pass: collects this batch's post ids for the four relation maps before any
      // PostEntity is built.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        _collectionReactions.put(_tmpKey, null);
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        _collectionTranslations.put(_tmpKey_1, null);
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
        _collectionPostReadStatus.put(_tmpKey_2, null);
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
        _collectionPlayIndexed.put(_tmpKey_3, null);
      }
      // Rewinds so the build pass below reads every row again from the start.
      _cursor.moveToPosition(-1);
      __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
      __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
      __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
      __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionPlayIndexed);
      // Second pass: builds a PostEntity only for ids the caller asked for and stores it under
      // that key, replacing the null placeholder.
      while (_cursor.moveToNext()) {
        final long _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_4)) {
          final PostEntity _item_1;
          final PostTable _tmpData;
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
          _tmpContent = __pCTContentConverter.from(_tmp_3);
          final List<PostTable.PostComment> _tmpComments;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfComments)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfComments);
          }
          _tmpComments = __postCommentConverter.from(_tmp_4);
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
          final boolean _tmpIsPinnedToTopOfNewsFeed;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
          _tmpIsPinnedToTopOfNewsFeed = _tmp_5 != 0;
          final boolean _tmpIsPublished;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsPublished);
          _tmpIsPublished = _tmp_6 != 0;
          final List<PostTable.Tag> _tmpTags;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = __tagConverter.from(_tmp_7);
          final boolean _tmpShowAuthor;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfShowAuthor);
          _tmpShowAuthor = _tmp_8 != 0;
          final boolean _tmpShowComments;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfShowComments);
          _tmpShowComments = _tmp_9 != 0;
          final boolean _tmpShowReactions;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfShowReactions);
          _tmpShowReactions = _tmp_10 != 0;
          final boolean _tmpAllowSharing;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfAllowSharing);
          _tmpAllowSharing = _tmp_11 != 0;
          final PostTable.Options _tmpOptions;
          _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
          final PostTable.Story _tmpStory;
          final long _tmpId_1;
          _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpPublished;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfPublished);
          _tmpPublished = _tmp_12 != 0;
          _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished);
          final PostTable.Author _tmpAuthor;
          // Author stays null only when all four author columns are NULL, matching the insert.
          if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpAuthor = new PostTable.Author(_tmpId_2,_tmpEmail,_tmpName_1,_tmpImage);
          }  else  {
            _tmpAuthor = null;
          }
          final PostTable.Permissions _tmpPermissions;
          final boolean _tmpAllowToDelete;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToDelete);
          _tmpAllowToDelete = _tmp_13 != 0;
          final boolean _tmpAllowToUpdate;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
          _tmpAllowToUpdate = _tmp_14 != 0;
          _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
          _tmpData = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpIsPublished,_tmpTags);
          final ReactionsTable _tmpReactionsTable;
          final long _tmpKey_5;
          _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
          // Nested relation lookups give null for posts with no row in that table.
          _tmpReactionsTable = _collectionReactions.get(_tmpKey_5);
          final TranslationEntity _tmpTranslationEntity;
          final long _tmpKey_6;
          _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
          _tmpTranslationEntity = _collectionTranslations.get(_tmpKey_6);
          final PostReadStatusTable _tmpPostReadStatusTable;
          final long _tmpKey_7;
          _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
          _tmpPostReadStatusTable = _collectionPostReadStatus.get(_tmpKey_7);
          final MediaPlaybackInfo _tmpMediaPlaybackInfo;
          final long _tmpKey_8;
          _tmpKey_8 = _cursor.getLong(_cursorIndexOfId);
          _tmpMediaPlaybackInfo = _collectionPlayIndexed.get(_tmpKey_8);
          _item_1 = new PostEntity(_tmpData,_tmpReactionsTable,_tmpTranslationEntity,_tmpPostReadStatusTable,_tmpMediaPlaybackInfo);
          _map.put(_tmpKey_4, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a map of story id to a list of HorizontalStoryItem, one per cross-ref row, each paired
   * with its post. The lists already exist in the map and are appended to; they are not replaced.
   */
  private void __fetchRelationshipfeedHStoryPostCrossRefAsioBrasarelSdkDataDbDtoHorizontalStoryItem(
      final LongSparseArray<ArrayList<HorizontalStoryItem>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true flag marks a list-valued relation, so chunked results are merged into the
      // existing lists.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipfeedHStoryPostCrossRefAsioBrasarelSdkDataDbDtoHorizontalStoryItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No ORDER BY, so items are appended in whatever order SQLite returns them; each item keeps
    // its position value in the cross-ref.
    _stringBuilder.append("SELECT `story_id`,`post_id`,`position` FROM `feed_h_story_post_cross_ref` WHERE `story_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "story_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfStoryId = 0;
      final int _cursorIndexOfPostId = 1;
      final int _cursorIndexOfPosition = 2;
      // Collects the post ids of all cross-ref rows and fetches them in one nested pass before
      // building items.
      final LongSparseArray<PostEntity> _collectionPost = new LongSparseArray<PostEntity>();
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfPostId);
        _collectionPost.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipfeedAsioBrasarelSdkDataDbDtoPostEntity(_collectionPost);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // The list is null only for a story id that was not requested, and such rows are skipped.
        final ArrayList<HorizontalStoryItem> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final HorizontalStoryItem _item_1;
          final FeedHStoryPostCrossRef _tmpCrossRef;
          final long _tmpStoryId;
          _tmpStoryId = _cursor.getLong(_cursorIndexOfStoryId);
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _tmpCrossRef = new FeedHStoryPostCrossRef(_tmpStoryId,_tmpPostId,_tmpPosition);
          final PostEntity _tmpPostV;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfPostId);
          // The post is null when the cross-ref names a post with no feed row; the item is still
          // added with a null post.
          _tmpPostV = _collectionPost.get(_tmpKey_2);
          _item_1 = new HorizontalStoryItem(_tmpCrossRef,_tmpPostV);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills a map of channel id to a list of ChatTable. It joins the
   * feed_not_joined_chat_cross_ref_view rows for each channel to app_chats and appends each
   * matching chat to that channel's list.
   */
  private void __fetchRelationshipappChatsAsioBrasarelSdkDataDbTablesChatTable(
      final LongSparseArray<ArrayList<ChatTable>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // List-valued relation, so chunked results are merged into the existing lists.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipappChatsAsioBrasarelSdkDataDbTablesChatTable(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction's channel_id is selected as the last, fourteenth column; it is the key used to
    // find the target list.
    _stringBuilder.append("SELECT `app_chats`.`chat_id` AS `chat_id`,`app_chats`.`channel_id` AS `channel_id`,`app_chats`.`title` AS `title`,`app_chats`.`description` AS `description`,`app_chats`.`type` AS `type`,`app_chats`.`access_type` AS `access_type`,`app_chats`.`access` AS `access`,`app_chats`.`created` AS `created`,`app_chats`.`updated` AS `updated`,`app_chats`.`receive_push` AS `receive_push`,`app_chats`.`image` AS `image`,`app_chats`.`user_count` AS `user_count`,`app_chats`.`recipient_id` AS `recipient_id`,_junction.`channel_id` FROM `feed_not_joined_chat_cross_ref_view` AS _junction INNER JOIN `app_chats` ON (_junction.`chat_id` = `app_chats`.`chat_id`) WHERE _junction.`channel_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.channel_id
      final int _itemKeyIndex = 13;
      // Indices 0 to 12 follow the app_chats columns in the select list, and the key sits at 13,
      // after them.
      final int _cursorIndexOfChatId = 0;
      final int _cursorIndexOfChannelId = 1;
      final int _cursorIndexOfTitle = 2;
      final int _cursorIndexOfDescription = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfAccessType = 5;
      final int _cursorIndexOfAccess = 6;
      final int _cursorIndexOfCreated = 7;
      final int _cursorIndexOfUpdated = 8;
      final int _cursorIndexOfReceivePush = 9;
      final int _cursorIndexOfImage = 10;
      final int _cursorIndexOfUserCount = 11;
      final int _cursorIndexOfRecipientId = 12;
      while (_cursor.moveToNext()) {
        // A chat linked to several requested channels produces one row per channel, so a separate
        // ChatTable is added to each of those lists.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ChatTable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChatTable _item_1;
          final long _tmpChatId;
          _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
          final Long _tmpChannelId;
          // channel_id and recipient_id are nullable and read as Long, unlike the chat id.
          if (_cursor.isNull(_cursorIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final ChatTable.Type _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // type, access_type and access are text columns mapped through the chat converter; NULL
          // text is passed to the converter as null.
          _tmpType = __chatConverter.typeFromDb(_tmp);
          final ChatTable.AccessType _tmpAccessType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAccessType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAccessType);
          }
          _tmpAccessType = __chatConverter.accessTypeFromDb(_tmp_1);
          final ChatTable.Access _tmpAccess;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfAccess)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfAccess);
          }
          _tmpAccess = __chatConverter.accessFromDb(_tmp_2);
          final Date _tmpCreated;
          final long _tmp_3;
          _tmp_3 = _cursor.getLong(_cursorIndexOfCreated);
          // created and updated are stored as longs and turned into Dates by the shared converter.
          _tmpCreated = __dateConverter.from(_tmp_3);
          final Date _tmpUpdated;
          final long _tmp_4;
          _tmp_4 = _cursor.getLong(_cursorIndexOfUpdated);
          _tmpUpdated = __dateConverter.from(_tmp_4);
          final boolean _tmpReceivePush;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfReceivePush);
          // receive_push is an integer flag; any non-zero value reads as true.
          _tmpReceivePush = _tmp_5 != 0;
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final int _tmpUserCount;
          _tmpUserCount = _cursor.getInt(_cursorIndexOfUserCount);
          final Long _tmpRecipientId;
          if (_cursor.isNull(_cursorIndexOfRecipientId)) {
            _tmpRecipientId = null;
          } else {
            _tmpRecipientId = _cursor.getLong(_cursorIndexOfRecipientId);
          }
          _item_1 = new ChatTable(_tmpChatId,_tmpChannelId,_tmpTitle,_tmpDescription,_tmpType,_tmpAccessType,_tmpAccess,_tmpCreated,_tmpUpdated,_tmpReceivePush,_tmpImage,_tmpUserCount,_tmpRecipientId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the parent class's clear inside withTransaction, so the DAO calls it makes join one
   * transaction and either all take effect or, if one throws, none do.
   */
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> {
      Object _result = FeedDao_Impl.super.clear(transactionContinuation);
      return _result;
    }, continuation);
  }

  /**
   * Runs the parent class's save inside withTransaction, so all of its writes for the list commit
   * together or roll back together.
   */
  @Override
  public Object save(final List<PostEntity> entities, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> {
      Object _result = FeedDao_Impl.super.save(entities, transactionContinuation);
      return _result;
    }, continuation);
  }

  /**
   * No converters need to be supplied from outside: every converter used here is created directly
   * as a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
