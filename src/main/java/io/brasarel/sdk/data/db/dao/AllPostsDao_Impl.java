/*
 * Implements the post database operations on top of Room. Writes put whole rows into `feed`,
 * delete rows from `feed` and `posts`, and set or shift `comments_count` in those two tables.
 * Reads from `all_posts` build PostEntity objects in two passes. The first pass collects the post
 * ids into four LongSparseArrays, and four batch helpers fill those arrays with one IN query each.
 * The second pass builds each PostTable and looks up its reactions, translations, read status and
 * playback row by the same id. The converter fields and the six shared statements are created once
 * per instance and reused by every call.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
import io.brasarel.sdk.data.db.dto.CommentCount;
import io.brasarel.sdk.data.db.dto.PostEntity;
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
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * The "unchecked" entry covers the cast to the type parameter inside rethrow, which the compiler
 * cannot check because T is erased at runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AllPostsDao_Impl extends AllPostsDao {
    // Every query, transaction, shared statement and flow in this class runs through this one
    // database handle, so they all share its connection pool and its invalidation tracking.
    private final RoomDatabase __db;

    // Used only by _updatePostFromFeed. Its SQL is INSERT OR REPLACE, so writing a post whose key
    // clashes with an existing row replaces that row's 28 columns instead of failing.
    private final EntityInsertionAdapter<PostTable> __insertionAdapterOfPostTable;

    // Turns Date into a long for the created_at, updated_at and published_at binds. It turns longs
    // back into Date when those columns and post_read_status.last_opened are read.
    private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

    // Stores a PostTableContent as one string in the `content` column. A null string coming back
    // from the database is passed to `from` unchanged, and the converter decides what that yields.
    private final PostTableContent.Converter __contentConverter = new PostTableContent.Converter();

    // Stores the list of PostComment values as one string in the `comments` column. That column is
    // separate from the numeric comments_count, which the update statements below change without
    // touching this list.
    private final PostTable.PostComment.Converter __postCommentConverter = new PostTable.PostComment.Converter();

    // Stores the list of Tag values as one string in the `tags` column, both when binding for
    // insert and when reading rows back.
    private final PostTable.Tag.Converter __tagConverter = new PostTable.Tag.Converter();

    // Reads the `reactions_own` text column into a Reaction value. It is used only by the
    // reactions batch helper.
    private final ReactionsTable.Reaction.Converter __reactionConverter =
            new ReactionsTable.Reaction.Converter();

    // Reads the `type` text column of `translations` into a TranslationEntity.Type while the
    // translations batch helper builds its entities.
    private final TranslationEntity.Type.Converter __typeConverter =
            new TranslationEntity.Type.Converter();

    // Reads the `fields` text column of `translations` into a TranslationEntity.Fields. As with
    // the other text converters, a NULL column reaches it as a null string.
    private final TranslationEntity.Fields.Converter __fieldsConverter =
            new TranslationEntity.Fields.Converter();

    // Reads the integer `state` column of `media_playback_info` into a State through fromDb. The
    // column is read with getInt, so a NULL there reaches the converter as whatever getInt
    // returns.
    private final MediaPlaybackInfo.StateConverter __stateConverter =
            new MediaPlaybackInfo.StateConverter();

    // Each SharedSQLiteStatement hands out one reusable compiled statement. Every caller here
    // acquires it, binds it and releases it in a finally block, and that pairing must be kept when
    // adding callers so the statement is handed back even when execution throws.
    private final SharedSQLiteStatement __preparedStmtOfDeletePostFromFeed;

    // Same single-id delete as the feed statement, but it targets the `posts` table. Deleting an
    // id with no matching row changes nothing and raises no error.
    private final SharedSQLiteStatement __preparedStmtOfDeletePostFromPosts;

    // Overwrites comments_count with an absolute value. Binding is value first, id second, in the
    // order of the two placeholders in the SQL.
    private final SharedSQLiteStatement __preparedStmtOfUpdateFeedCommentCount;

    // Absolute comments_count update for the `posts` table. Its bind order matches the feed
    // variant: value at index 1, id at index 2.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePostCommentCount;

    // Adds a delta in SQL instead of setting a value, so concurrent readers never need to read the
    // old count first. For example, a row with comments_count 5 and a delta of -2 ends at 3.
    private final SharedSQLiteStatement __preparedStmtOfUpdateFeedCommentCountBy;

    // Delta update for `posts`. It computes comments_count+? inside SQLite, so the read and the
    // write happen in one statement.
    private final SharedSQLiteStatement __preparedStmtOfUpdatePostCommentCountBy;

    // Builds the insertion adapter and the six shared statements around the given database. Each
    // of these objects only supplies its SQL through createQuery and binds through the database
    // when a caller acquires it.
    public AllPostsDao_Impl(@NonNull final RoomDatabase database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfPostTable = new EntityInsertionAdapter<PostTable>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // The 28 quoted column names set the meaning of placeholders 1 to 28. Any change
                // to this list must be matched in bind below and in the reads that rebuild
                // PostTable.
                return "INSERT OR REPLACE INTO `feed` (`id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`pinned_to_newsfeed`,`published`,`tags`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`options_allow_sharing`,`story_id`,`story_name`,`story_published`,`author_id`,`author_email`,`author_name`,`author_image`,`permissions_allow_to_delete`,`permissions_allow_to_update`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final PostTable entity) {
                // Bind indices follow the column list: 1 is id, 2 is position, 3 is channel.
                // Numeric fields are bound directly with bindLong.
                stmt.bindLong(1, entity.getId());
                stmt.bindLong(2, entity.getPosition());
                stmt.bindLong(3, entity.getChannel());
                // The three timestamps go through the date converter and are bound as longs, so
                // the dates are stored as numbers and read back with getLong.
                stmt.bindLong(4, AllPostsDao_Impl.this.__dateConverter.to(entity.getCreatedAt()));
                stmt.bindLong(5, AllPostsDao_Impl.this.__dateConverter.to(entity.getUpdatedAt()));
                stmt.bindLong(6, AllPostsDao_Impl.this.__dateConverter.to(entity.getPublishedAt()));
                // Nullable strings are bound with bindNull when absent, so bindString never
                // receives null. The same pattern repeats for locale, version, story name and the
                // author strings.
                if (entity.getHeadline() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getHeadline());
                }
                // The converted content string is what gets stored. If the converter returns null,
                // the column is written as SQL NULL, and on read a NULL content is handed back to
                // the converter as null.
                final String _tmp = AllPostsDao_Impl.this.__contentConverter.to(entity.getContent());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                // The comment list is serialized the same way into column 9. The separate count at
                // index 10 is stored from getCommentsCount as it is, with no check that it matches
                // the list's size.
                final String _tmp_1 =
                        AllPostsDao_Impl.this.__postCommentConverter.to(entity.getComments());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_1);
                }
                // comments_count is the column the update statements change in place, so a later
                // whole-row write through this adapter overwrites any count changed there since
                // this PostTable was read.
                stmt.bindLong(10, entity.getCommentsCount());
                if (entity.getLocale() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getLocale());
                }
                if (entity.getVersion() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getVersion());
                }
                // Booleans are stored as 1 or 0. The read paths turn any nonzero integer back into
                // true, so a stored 2 would also read as true.
                final int _tmp_2 = entity.isPinnedToTopOfNewsFeed() ? 1 : 0;
                stmt.bindLong(13, _tmp_2);
                final int _tmp_3 = entity.getPublished() ? 1 : 0;
                stmt.bindLong(14, _tmp_3);
                final String _tmp_4 = AllPostsDao_Impl.this.__tagConverter.to(entity.getTags());
                if (_tmp_4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_4);
                }
                // Options is dereferenced with no null check, so a PostTable whose options is null
                // makes this bind throw a NullPointerException. The four flags are flattened into
                // the options_* columns 16 to 19.
                final PostTable.Options _tmp_5 = entity.getOptions();
                final int _tmp_6 = _tmp_5.getShowAuthor() ? 1 : 0;
                stmt.bindLong(16, _tmp_6);
                final int _tmp_7 = _tmp_5.getShowComments() ? 1 : 0;
                stmt.bindLong(17, _tmp_7);
                final int _tmp_8 = _tmp_5.getShowReactions() ? 1 : 0;
                stmt.bindLong(18, _tmp_8);
                final int _tmp_9 = _tmp_5.getAllowSharing() ? 1 : 0;
                stmt.bindLong(19, _tmp_9);
                // Story is also flattened with no null check. Its id, name and published flag fill
                // columns 20 to 22, and the read side rebuilds a Story from the same three
                // columns.
                final PostTable.Story _tmp_10 = entity.getStory();
                stmt.bindLong(20, _tmp_10.getId());
                if (_tmp_10.getName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_10.getName());
                }
                final int _tmp_11 = _tmp_10.getPublished() ? 1 : 0;
                stmt.bindLong(22, _tmp_11);
                // Author is the only embedded object allowed to be null. Its four columns 23 to 26
                // are written individually when it is present.
                final PostTable.Author _tmp_12 = entity.getAuthor();
                if (_tmp_12 != null) {
                    stmt.bindLong(23, _tmp_12.getId());
                    if (_tmp_12.getEmail() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmp_12.getEmail());
                    }
                    if (_tmp_12.getName() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmp_12.getName());
                    }
                    if (_tmp_12.getImage() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmp_12.getImage());
                    }
                } else {
                    // A null author writes NULL into all four author columns. The read paths treat
                    // four NULLs as "no author", so a null author round-trips as null rather than
                    // as an Author full of nulls.
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                }
                // Permissions is dereferenced with no null check, like options and story. Its two
                // flags become 1 or 0 in the last two columns, 27 and 28.
                final PostTable.Permissions _tmp_13 = entity.getPermissions();
                final int _tmp_14 = _tmp_13.getAllowToDelete() ? 1 : 0;
                stmt.bindLong(27, _tmp_14);
                final int _tmp_15 = _tmp_13.getAllowToUpdate() ? 1 : 0;
                stmt.bindLong(28, _tmp_15);
            }
        };
        // A delete by id on `feed` with a single placeholder. It is used by _deletePostFromFeed.
        this.__preparedStmtOfDeletePostFromFeed = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query =
                        "DELETE  FROM feed where feed.id=?";
                return _query;
            }
        };
        // A delete by id on `posts`. Rows in `feed` are untouched by this statement.
        this.__preparedStmtOfDeletePostFromPosts = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query =
                        "DELETE FROM posts where posts.id=?";
                return _query;
            }
        };
        // Placeholder order is value, then id. Callers bind qty at 1 and postId at 2; swapping
        // them would write the id as the count.
        this.__preparedStmtOfUpdateFeedCommentCount = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query =
                        "UPDATE feed SET comments_count=? where id=?";
                return _query;
            }
        };
        // The `posts` counterpart of the absolute count update, with the same placeholder order.
        this.__preparedStmtOfUpdatePostCommentCount = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query =
                        "UPDATE posts SET comments_count=? where id=?";
                return _query;
            }
        };
        // Adds the bound delta to the stored count. If no row has the id, nothing changes and no
        // error is reported.
        this.__preparedStmtOfUpdateFeedCommentCountBy = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query =
                        "UPDATE feed SET comments_count=comments_count+? where id=?";
                return _query;
            }
        };
        // The `posts` counterpart of the delta update. A negative delta lowers the count, and
        // SQLite does no range check, so the count can go below zero.
        this.__preparedStmtOfUpdatePostCommentCountBy = new SharedSQLiteStatement(database) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query =
                        "UPDATE posts SET comments_count=comments_count+? where id=?";
                return _query;
            }
        };
    }

    // The database is not asked to supply any extra converter instances for this class, because
    // all converters used here are constructed in the fields above.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Fills each key's value in the map with the ReactionsTable row whose postId equals that key.
    // Keys with no row keep the null placeholder the callers put in, so callers see null for posts
    // without reactions.
    private void __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(
            @NonNull final LongSparseArray<ReactionsTable> _map) {
        // An empty map returns without querying. That also avoids building an `IN ()` list with no
        // placeholders.
        if (_map.isEmpty()) {
            return;
        }
        // More than 999 keys are not bound in one statement. The helper hands the map to
        // RelationUtil, which splits it into blocks of at most 999 keys and calls this method
        // again for each block.
        if (_map.size() > 999) {
            // For 2500 keys this runs three queries, with 999, 999 and 502 keys. RelationUtil
            // copies each block's results back into the original map, so callers see one filled
            // map.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
                __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_tmpMap);
                    return Unit.INSTANCE;
                    });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The explicit column list fixes the column positions, which is why the indices below can
        // be the constants 0 to 7 instead of lookups by name.
        _stringBuilder.append("SELECT `postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own` FROM `reactions` WHERE `postId` IN (");
        final int _inputSize = _map.size();
        // appendPlaceholders writes one "?" per key, separated by commas. For 3 keys the SQL ends
        // with `IN (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key, since the SQL has no other placeholders. The count must
        // equal the number of "?" written above or binding would go out of range.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's own index order starting at index 1. That order has no
        // effect on the result, because rows are matched back by key.
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs on the calling thread. The reading methods call this inside their open transaction,
        // so the related rows come from the same database state as the post rows.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is looked up by name. If it is absent, the method returns and leaves
            // every value null instead of throwing.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfPostId = 0;
            final int _cursorIndexOfLike = 1;
            final int _cursorIndexOfLove = 2;
            final int _cursorIndexOfHaha = 3;
            final int _cursorIndexOfWow = 4;
            final int _cursorIndexOfSad = 5;
            final int _cursorIndexOfAngry = 6;
            final int _cursorIndexOfOwn = 7;
            while (_cursor.moveToNext()) {
                final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose postId was not requested are skipped. If two rows share a postId, the
                // later row overwrites the earlier one in the map.
                if (_map.containsKey(_tmpKey)) {
                    final ReactionsTable _item_1;
                    final long _tmpPostId;
                    _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
                    final int _tmpLike;
                    _tmpLike = _cursor.getInt(_cursorIndexOfLike);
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
                    final ReactionsTable.Reaction _tmpOwn;
                    final String _tmp;
                    // A NULL reactions_own is passed to the converter as null, so the converter
                    // decides whether "no own reaction" becomes null or some value.
                    if (_cursor.isNull(_cursorIndexOfOwn)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfOwn);
                    }
                    _tmpOwn = __reactionConverter.from(_tmp);
                    // The six counts and the own reaction are grouped into one Reactions value,
                    // which is wrapped with the post id into the ReactionsTable stored for that
                    // key.
                    final ReactionsTable.Reactions _tmpReactions = new ReactionsTable.Reactions(_tmpLike,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry,_tmpOwn);
                    _item_1 = new ReactionsTable(_tmpPostId,_tmpReactions);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // The cursor is closed in finally, so a failing converter or read still releases it
            // before the exception reaches the caller.
            _cursor.close();
        }
    }

    // Same batch pattern as the reactions helper, keyed by translations.id. Each post id maps to
    // at most one TranslationEntity, and ids with no row stay null.
    private void __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(
            @NonNull final LongSparseArray<TranslationEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // The same 999-key block rule applies. RelationUtil drives the recursion and merges each
        // block's results into this map.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
                __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_tmpMap);
                    return Unit.INSTANCE;
                    });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Six columns in a fixed order, so the constant indices 0 to 5 below match this SELECT
        // list.
        _stringBuilder.append("SELECT `id`,`type`,`hash`,`to`,`show`,`fields` FROM `translations` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column here is `id`, not a postId column. Callers put post ids into this
            // map, so the lookup relies on translations.id holding the post id.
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
                    final TranslationEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final TranslationEntity.Type _tmpType;
                    final String _tmp;
                    // NULL type text reaches the Type converter as null. Non-null text is passed
                    // to it as read.
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfType);
                    }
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
                    // `show` is stored as an integer and any nonzero value becomes true. For
                    // example, 0 gives false and 1 gives true.
                    final boolean _tmpShow;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
                    _tmpShow = _tmp_1 != 0;
                    final TranslationEntity.Fields _tmpFields;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfFields)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfFields);
                    }
                    // NULL `fields` text reaches the Fields converter as null, like the type
                    // column above.
                    _tmpFields = __fieldsConverter.from(_tmp_2);
                    _item_1 = new TranslationEntity(_tmpId,_tmpType,_tmpHash,_tmpTo,_tmpShow,_tmpFields);
                    // Overwrites the null placeholder for this key with the built entity. Later
                    // rows with the same id would overwrite it again.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Batch-loads read status rows whose post_id is one of the map's keys, with the same empty-map
    // and 999-key rules as the other helpers.
    private void __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(
            @NonNull final LongSparseArray<PostReadStatusTable> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
                __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_tmpMap);
                    return Unit.INSTANCE;
                    });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Two fixed columns, post_id at index 0 and last_opened at index 1, which match the
        // constants used in the loop.
        _stringBuilder.append("SELECT `post_id`,`last_opened` FROM `post_read_status` WHERE `post_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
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
                    final PostReadStatusTable _item_1;
                    final long _tmpPostId;
                    _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
                    final Date _tmpLastOpened;
                    final long _tmp;
                    // last_opened is read with getLong with no NULL check and then turned into a
                    // Date by the converter. A NULL there therefore reaches the converter as
                    // whatever getLong returns.
                    _tmp = _cursor.getLong(_cursorIndexOfLastOpened);
                    _tmpLastOpened = __dateConverter.from(_tmp);
                    // Each matching row becomes a PostReadStatusTable placed under its post id.
                    // Posts never opened have no row and keep null.
                    _item_1 = new PostReadStatusTable(_tmpPostId,_tmpLastOpened);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Batch-loads playback rows whose id is one of the requested post ids. It follows the same
    // pattern, with ten fixed columns.
    private void __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(
            @NonNull final LongSparseArray<MediaPlaybackInfo> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
                __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_tmpMap);
                    return Unit.INSTANCE;
                    });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Column positions 0 to 9 in this list are the constant indices used below. Adding a
        // column means changing both the SQL and the indices.
        _stringBuilder.append("SELECT `id`,`story_id`,`title`,`subtitle`,`image`,`state`,`is_muted`,`position`,`duration`,`speed` FROM `media_playback_info` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            final long _item = _map.keyAt(_i);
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
                    final MediaPlaybackInfo _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpStoryId;
                    // story_id is read as a plain long. The three text columns after it check for
                    // NULL first, and the numeric columns are read without a NULL check.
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
                    // The integer state goes through fromDb to become a State. is_muted below uses
                    // the usual nonzero-means-true rule.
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
                    // Speed is read as a float. Position and duration are read as longs, in the
                    // units the writer used.
                    _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                    _item_1 = new MediaPlaybackInfo(_tmpId,_tmpStoryId,_tmpTitle,_tmpSubtitle,_tmpImage,_tmpState,_tmpIsMuted,_tmpPosition,_tmpDuration,_tmpSpeed);
                    // Replaces the null placeholder for this post id. Posts with no playback row
                    // keep null, which ends up as null in PostEntity.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Deletes one `feed` row in a short write transaction. The true flag tells CoroutinesRoom this
    // is transactional work, and Continuation makes it a suspending call from Kotlin.
    @Override
    public Object _deletePostFromFeed(final long postId,
            @NonNull final Continuation<? super Unit> request) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction begins. It is
                // released in the outer finally, after endTransaction, so it goes back to its
                // owner whether the delete succeeds or throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostFromFeed.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, postId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Marking success before endTransaction commits the delete. If
                        // executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls back.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeletePostFromFeed.release(_stmt);
                }
            }
        }, request);
    }

    // The `posts` counterpart of _deletePostFromFeed, with the same acquire, transaction and
    // release order.
    @Override
    public Object _deletePostFromPosts(final long postId,
            @NonNull final Continuation<? super Unit> request) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostFromPosts.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, postId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Commit point for the posts delete. Without this call, endTransaction
                        // would discard the change.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeletePostFromPosts.release(_stmt);
                }
            }
        }, request);
    }

    // Reads one raw PostTable from `feed` by id, without any related rows. It returns null when no
    // row matches, and the read is not run as a transaction.
    @Override
    public Object _getPostFromFeed(final long postId,
            @NonNull final Continuation<? super PostTable> request) {
        final String _sql = "SELECT * FROM feed WHERE id=?";
        // The query object comes from Room's pool with one argument slot. It is released in the
        // finally block once the single read completes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, postId);
        // The cancellation signal is handed to both execute and the query, so cancelling the
        // calling coroutine can abort the running SQLite read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PostTable>() {
            @Override
            public PostTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    // `SELECT *` does not fix column order, so each index is looked up by name. A
                    // missing column throws here before any row is read.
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
                    final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
                    final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
                    final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
                    final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "options_allow_sharing");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
                    final int _cursorIndexOfPublished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_published");
                    final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
                    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
                    final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_delete");
                    final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_update");
                    final PostTable _result;
                    // moveToFirst returns false for an empty result, giving null. If more than one
                    // row had the id, only the first would be used.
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
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final PostTableContent _tmpContent_1;
                        _tmpContent_1 = __contentConverter.from(_tmpContent);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfComments)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfComments);
                        }
                        final List<PostTable.PostComment> _tmpComments;
                        _tmpComments = __postCommentConverter.from(_tmp_3);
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
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
                        _tmpIsPinnedToTopOfNewsFeed = _tmp_4 != 0;
                        final boolean _tmpPublished;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfPublished);
                        _tmpPublished = _tmp_5 != 0;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                        }
                        final List<PostTable.Tag> _tmpTags;
                        _tmpTags = __tagConverter.from(_tmp_6);
                        final boolean _tmpShowAuthor;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAuthor);
                        _tmpShowAuthor = _tmp_7 != 0;
                        final boolean _tmpShowComments;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfShowComments);
                        _tmpShowComments = _tmp_8 != 0;
                        final boolean _tmpShowReactions;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShowReactions);
                        _tmpShowReactions = _tmp_9 != 0;
                        final boolean _tmpAllowSharing;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfAllowSharing);
                        _tmpAllowSharing = _tmp_10 != 0;
                        final PostTable.Options _tmpOptions;
                        _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
                        final long _tmpId_1;
                        _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpPublished_1;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfPublished_1);
                        _tmpPublished_1 = _tmp_11 != 0;
                        final PostTable.Story _tmpStory;
                        _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished_1);
                        final PostTable.Author _tmpAuthor;
                        // An Author is built unless all four author columns are NULL. A row with
                        // author_id 7 and the other three NULL yields Author(7, null, null, null).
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
                        } else {
                            _tmpAuthor = null;
                        }
                        final boolean _tmpAllowToDelete;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfAllowToDelete);
                        _tmpAllowToDelete = _tmp_12 != 0;
                        final boolean _tmpAllowToUpdate;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
                        _tmpAllowToUpdate = _tmp_13 != 0;
                        final PostTable.Permissions _tmpPermissions;
                        _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
                        // The PostTable constructor takes options, story and author before
                        // content, which is not the column order. Arguments are matched by
                        // variable name, not by position in the row.
                        _result = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent_1,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpPublished,_tmpTags);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, and both happen
                    // even when building the row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, request);
    }

    // Sets the feed row's comments_count to qty inside its own write transaction, using the shared
    // absolute-update statement.
    @Override
    public Object _updateFeedCommentCount(final long postId, final int qty,
            @NonNull final Continuation<? super Unit> request) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeedCommentCount.acquire();
                int _argIndex = 1;
                // qty goes to placeholder 1 and postId to placeholder 2, matching `SET
                // comments_count=? where id=?`.
                _stmt.bindLong(_argIndex, qty);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, postId);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Commit point. An update that matches no row still succeeds and commits
                        // with zero changes.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released after the transaction ends, so the shared statement is returned on
                    // both success and failure.
                    __preparedStmtOfUpdateFeedCommentCount.release(_stmt);
                }
            }
        }, request);
    }

    // Adds `by` to the feed row's comments_count inside SQLite, so no separate read of the old
    // value is needed.
    @Override
    public Object _updateFeedCommentCountBy(final long postId, final int by,
            @NonNull final Continuation<? super Unit> request) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeedCommentCountBy.acquire();
                int _argIndex = 1;
                // The delta is bound first and the id second, matching
                // `comments_count=comments_count+? where id=?`. With a stored 10 and by = 3 the
                // row ends at 13.
                _stmt.bindLong(_argIndex, by);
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
                    __preparedStmtOfUpdateFeedCommentCountBy.release(_stmt);
                }
            }
        }, request);
    }

    // Sets comments_count on the `posts` row with the same steps as the feed version, using the
    // posts statement.
    @Override
    public Object _updatePostCommentCount(final long postId, final int qty,
            @NonNull final Continuation<? super Unit> request) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostCommentCount.acquire();
                int _argIndex = 1;
                // The same value-then-id bind order as the feed update. Both statements share this
                // placeholder layout.
                _stmt.bindLong(_argIndex, qty);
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
                    __preparedStmtOfUpdatePostCommentCount.release(_stmt);
                }
            }
        }, request);
    }

    // Adds `by` to comments_count on the `posts` row. A negative `by` decreases it with no lower
    // bound.
    @Override
    public Object _updatePostCommentCountBy(final long postId, final int by,
            @NonNull final Continuation<? super Unit> request) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostCommentCountBy.acquire();
                int _argIndex = 1;
                // The delta is bound at index 1. For example, a stored 0 with by = -1 becomes -1,
                // since nothing here clamps the value.
                _stmt.bindLong(_argIndex, by);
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
                    __preparedStmtOfUpdatePostCommentCountBy.release(_stmt);
                }
            }
        }, request);
    }

    // Writes the whole PostTable into `feed` through the INSERT OR REPLACE adapter inside a
    // transaction. Every one of the 28 columns is replaced, including comments_count.
    @Override
    public Object _updatePostFromFeed(final PostTable post,
            @NonNull final Continuation<? super Unit> request) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The insert runs inside the open transaction, and success is marked only
                    // after it returns. A bind failure, such as a null options, rolls the
                    // transaction back.
                    __insertionAdapterOfPostTable.insert(post);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, request);
    }

    // Blocking read of every row in all_posts with its four related rows. The post rows and the
    // related lookups run inside one transaction so they all see the same state.
    @NonNull
    @Override
    public List<PostEntity> all() {
        try {
            // The explicit column list fixes positions 0 to 27, so the indices below are constants
            // instead of lookups by name as in the `SELECT *` methods.
            final String _sql = "SELECT `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `pinned_to_newsfeed`, `published`, `tags`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `options_allow_sharing`, `story_id`, `story_name`, `story_published`, `author_id`, `author_email`, `author_name`, `author_image`, `permissions_allow_to_delete`, `permissions_allow_to_update` FROM all_posts";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
            // Checks that the caller is not inside a suspending Room transaction before this
            // blocking beginTransaction runs on the current thread.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
                // The true flag lets DBUtil copy the cursor's rows up front. Two passes over it
                // follow, so the cursor must support moving back to the start.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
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
                    final int _cursorIndexOfPublished = 13;
                    final int _cursorIndexOfTags = 14;
                    final int _cursorIndexOfShowAuthor = 15;
                    final int _cursorIndexOfShowComments = 16;
                    final int _cursorIndexOfShowReactions = 17;
                    final int _cursorIndexOfAllowSharing = 18;
                    final int _cursorIndexOfId_1 = 19;
                    final int _cursorIndexOfName = 20;
                    final int _cursorIndexOfPublished_1 = 21;
                    final int _cursorIndexOfId_2 = 22;
                    final int _cursorIndexOfEmail = 23;
                    final int _cursorIndexOfName_1 = 24;
                    final int _cursorIndexOfImage = 25;
                    final int _cursorIndexOfAllowToDelete = 26;
                    final int _cursorIndexOfAllowToUpdate = 27;
                    // One map per relation, all keyed by post id. The helpers fill their values,
                    // and the second pass reads them back by id.
                    final LongSparseArray<ReactionsTable> _collectionReactionsTable = new LongSparseArray<>();
                    final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<>();
                    final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<>();
                    final LongSparseArray<MediaPlaybackInfo> _collectionMediaPlaybackInfo = new LongSparseArray<>();
                    // First pass: record each post id with a null value. Duplicate ids collapse to
                    // a single key, so each related row is fetched once.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        _collectionReactionsTable.put(_tmpKey, null);
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        _collectionTranslations.put(_tmpKey_1, null);
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        _collectionPostReadStatus.put(_tmpKey_2, null);
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                        _collectionMediaPlaybackInfo.put(_tmpKey_3, null);
                    }
                    // Rewinds to before the first row. Without this the second loop's moveToNext
                    // would start past the end and the result would be empty.
                    _cursor.moveToPosition(-1);
                    // Four batch queries run here, each one covering every collected id and split
                    // into 999-key blocks when needed.
                    __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactionsTable);
                    __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
                    __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
                    __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionMediaPlaybackInfo);
                    // Sized to the row count, since the second pass adds exactly one PostEntity
                    // per row.
                    final List<PostEntity> _result = new ArrayList<PostEntity>(_cursor.getCount());
                    // Second pass: rebuild each post row with the same column decoding as the
                    // single-row reads and attach its related rows.
                    while (_cursor.moveToNext()) {
                        final PostTable _tmpPost;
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
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final PostTableContent _tmpContent_1;
                        _tmpContent_1 = __contentConverter.from(_tmpContent);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfComments)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfComments);
                        }
                        final List<PostTable.PostComment> _tmpComments;
                        _tmpComments = __postCommentConverter.from(_tmp_3);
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
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
                        _tmpIsPinnedToTopOfNewsFeed = _tmp_4 != 0;
                        final boolean _tmpPublished;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfPublished);
                        _tmpPublished = _tmp_5 != 0;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                        }
                        final List<PostTable.Tag> _tmpTags;
                        _tmpTags = __tagConverter.from(_tmp_6);
                        final boolean _tmpShowAuthor;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfShowAuthor);
                        _tmpShowAuthor = _tmp_7 != 0;
                        final boolean _tmpShowComments;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfShowComments);
                        _tmpShowComments = _tmp_8 != 0;
                        final boolean _tmpShowReactions;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfShowReactions);
                        _tmpShowReactions = _tmp_9 != 0;
                        final boolean _tmpAllowSharing;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfAllowSharing);
                        _tmpAllowSharing = _tmp_10 != 0;
                        final PostTable.Options _tmpOptions;
                        _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
                        final long _tmpId_1;
                        _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpPublished_1;
                        final int _tmp_11;
                        _tmp_11 = _cursor.getInt(_cursorIndexOfPublished_1);
                        _tmpPublished_1 = _tmp_11 != 0;
                        final PostTable.Story _tmpStory;
                        _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished_1);
                        final PostTable.Author _tmpAuthor;
                        // The all-NULL author check matches the bind side, where a null author
                        // writes four NULLs. A partially filled author still yields an Author
                        // object.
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
                        } else {
                            _tmpAuthor = null;
                        }
                        final boolean _tmpAllowToDelete;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfAllowToDelete);
                        _tmpAllowToDelete = _tmp_12 != 0;
                        final boolean _tmpAllowToUpdate;
                        final int _tmp_13;
                        _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
                        _tmpAllowToUpdate = _tmp_13 != 0;
                        final PostTable.Permissions _tmpPermissions;
                        _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
                        _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent_1,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpPublished,_tmpTags);
                        final ReactionsTable _tmpReactionsTable;
                        final long _tmpKey_4;
                        _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                        // get returns null when no reactions row was found for this id, so a
                        // PostEntity can hold null for any of the four relations.
                        _tmpReactionsTable = _collectionReactionsTable.get(_tmpKey_4);
                        final TranslationEntity _tmpTranslations;
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                        _tmpTranslations = _collectionTranslations.get(_tmpKey_5);
                        final PostReadStatusTable _tmpPostReadStatus;
                        final long _tmpKey_6;
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                        _tmpPostReadStatus = _collectionPostReadStatus.get(_tmpKey_6);
                        final MediaPlaybackInfo _tmpMediaPlaybackInfo;
                        final long _tmpKey_7;
                        _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                        _tmpMediaPlaybackInfo = _collectionMediaPlaybackInfo.get(_tmpKey_7);
                        // Each PostEntity pairs the post with the four looked-up values, which may
                        // be null, in a fixed argument order.
                        _result.add(new PostEntity(_tmpPost,_tmpReactionsTable,_tmpTranslations,_tmpPostReadStatus,_tmpMediaPlaybackInfo));
                    }
                    // Success is marked only after all rows are built, so any failure while
                    // reading ends the transaction without commit.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            } finally {
                __db.endTransaction();
            }
        } catch (Throwable e) {
            // Rethrows whatever was caught unchanged, checked or not, without wrapping it. rethrow
            // never returns normally, and the `throw` keyword only satisfies the compiler.
            throw rethrow(e);
        }
    }

    // Runs the superclass's deletePost inside one suspending transaction. Whatever statements it
    // issues either all commit or all roll back together.
    @Override
    public Object deletePost(final long postId,
            @NonNull final Continuation<? super Unit> request) {
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> AllPostsDao_Impl.super.deletePost(postId, __cont), request);
    }

    // Returns a Flow that re-queries all_posts when Room reports that table as changed and emits
    // the id and count pairs.
    @NonNull
    @Override
    public Flow<List<CommentCount>> getCommentsCountFlow() {
        final String _sql = "SELECT id,comments_count FROM all_posts";
        // Acquired once for the flow's lifetime and reused on every emission. It is released in
        // finalize only when the callable is garbage-collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means each run is a plain read with no transaction. The array names the table
        // whose changes trigger a new query.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"all_posts"}, new Callable<List<CommentCount>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<CommentCount> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfCommentsCount = 1;
                    // Every emission is a new list holding one CommentCount per row. An empty
                    // all_posts yields an empty list, not null.
                    final List<CommentCount> _result = new ArrayList<CommentCount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CommentCount _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
                        _item = new CommentCount(_tmpId,_tmpCommentsCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Suspending single-post read from all_posts. It builds one PostEntity with its four related
    // rows, or returns null when the id is absent.
    @Override
    public Object getPost(final long postId,
            @NonNull final Continuation<? super PostEntity> request) {
        // LIMIT 1 caps the result at one row, so the first pass collects at most one id and each
        // batch helper binds at most one key.
        final String _sql = "SELECT * FROM all_posts WHERE id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, postId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<PostEntity>() {
            @Override
            public PostEntity call() throws Exception {
                // The post row and its related rows are read inside one transaction, so the
                // PostEntity cannot mix states from before and after a concurrent write.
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
                        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
                        final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
                        final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
                        final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "options_allow_sharing");
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
                        final int _cursorIndexOfPublished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_published");
                        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
                        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
                        final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_delete");
                        final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_update");
                        final LongSparseArray<ReactionsTable> _collectionReactionsTable = new LongSparseArray<>();
                        final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<>();
                        final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<>();
                        final LongSparseArray<MediaPlaybackInfo> _collectionMediaPlaybackInfo = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            _collectionReactionsTable.put(_tmpKey, null);
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _collectionTranslations.put(_tmpKey_1, null);
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _collectionPostReadStatus.put(_tmpKey_2, null);
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            _collectionMediaPlaybackInfo.put(_tmpKey_3, null);
                        }
                        // Rewind before reading the row again. moveToFirst below would also
                        // reposition, but the rewind keeps this path the same as all().
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactionsTable);
                        __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
                        __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
                        __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionMediaPlaybackInfo);
                        final PostEntity _result;
                        // An empty cursor skips building and returns null. The related-row helpers
                        // already returned early on their empty maps.
                        if (_cursor.moveToFirst()) {
                            final PostTable _tmpPost;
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
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final PostTableContent _tmpContent_1;
                            _tmpContent_1 = __contentConverter.from(_tmpContent);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfComments)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfComments);
                            }
                            final List<PostTable.PostComment> _tmpComments;
                            _tmpComments = __postCommentConverter.from(_tmp_3);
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
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
                            _tmpIsPinnedToTopOfNewsFeed = _tmp_4 != 0;
                            final boolean _tmpPublished;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfPublished);
                            _tmpPublished = _tmp_5 != 0;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfTags)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                            }
                            final List<PostTable.Tag> _tmpTags;
                            _tmpTags = __tagConverter.from(_tmp_6);
                            final boolean _tmpShowAuthor;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfShowAuthor);
                            _tmpShowAuthor = _tmp_7 != 0;
                            final boolean _tmpShowComments;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfShowComments);
                            _tmpShowComments = _tmp_8 != 0;
                            final boolean _tmpShowReactions;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfShowReactions);
                            _tmpShowReactions = _tmp_9 != 0;
                            final boolean _tmpAllowSharing;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfAllowSharing);
                            _tmpAllowSharing = _tmp_10 != 0;
                            final PostTable.Options _tmpOptions;
                            _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
                            final long _tmpId_1;
                            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpPublished_1;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfPublished_1);
                            _tmpPublished_1 = _tmp_11 != 0;
                            final PostTable.Story _tmpStory;
                            _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished_1);
                            final PostTable.Author _tmpAuthor;
                            // The author is considered absent only when all four author columns
                            // are NULL, the same rule used in all() and _getPostFromFeed.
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
                            } else {
                                _tmpAuthor = null;
                            }
                            final boolean _tmpAllowToDelete;
                            final int _tmp_12;
                            _tmp_12 = _cursor.getInt(_cursorIndexOfAllowToDelete);
                            _tmpAllowToDelete = _tmp_12 != 0;
                            final boolean _tmpAllowToUpdate;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
                            _tmpAllowToUpdate = _tmp_13 != 0;
                            final PostTable.Permissions _tmpPermissions;
                            _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
                            _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent_1,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpPublished,_tmpTags);
                            final ReactionsTable _tmpReactionsTable;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            _tmpReactionsTable = _collectionReactionsTable.get(_tmpKey_4);
                            final TranslationEntity _tmpTranslations;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            _tmpTranslations = _collectionTranslations.get(_tmpKey_5);
                            final PostReadStatusTable _tmpPostReadStatus;
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                            _tmpPostReadStatus = _collectionPostReadStatus.get(_tmpKey_6);
                            final MediaPlaybackInfo _tmpMediaPlaybackInfo;
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                            _tmpMediaPlaybackInfo = _collectionMediaPlaybackInfo.get(_tmpKey_7);
                            // Builds the result from the post and the four lookups. Any related
                            // row missing for this id appears as null in the entity.
                            _result = new PostEntity(_tmpPost,_tmpReactionsTable,_tmpTranslations,_tmpPostReadStatus,_tmpMediaPlaybackInfo);
                        } else {
                            _result = null;
                        }
                        // Commit marks a successful read. If an exception is thrown before this
                        // line, endTransaction rolls back and the exception propagates to the
                        // caller.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // The pooled query is released after each run, since this suspending call
                        // executes it only once.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, request);
    }

    // Returns a Flow of the single PostEntity for the id. It re-runs the full read whenever any of
    // the five listed tables changes, and emits null while the post is absent.
    @NonNull
    @Override
    public Flow<PostEntity> observePost(final long postId) {
        final String _sql = "SELECT * FROM all_posts WHERE id=? LIMIT 1";
        // The query is bound once with the id and reused on every re-query. It is released only in
        // finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, postId);
        // Changes to reactions, translations, read status or playback rows also trigger a new
        // emission, because those tables feed the entity. The true flag runs each query as a
        // transaction.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"reactions", "translations", "post_read_status", "media_playback_info", "all_posts"}, new Callable<PostEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public PostEntity call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each emission runs the same two-pass read as getPost, inside its own
                    // transaction, with the row and its relations read together.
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
                        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        final int _cursorIndexOfShowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_author");
                        final int _cursorIndexOfShowComments = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_comments");
                        final int _cursorIndexOfShowReactions = CursorUtil.getColumnIndexOrThrow(_cursor, "options_show_reactions");
                        final int _cursorIndexOfAllowSharing = CursorUtil.getColumnIndexOrThrow(_cursor, "options_allow_sharing");
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "story_name");
                        final int _cursorIndexOfPublished_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "story_published");
                        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "author_email");
                        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "author_image");
                        final int _cursorIndexOfAllowToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_delete");
                        final int _cursorIndexOfAllowToUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions_allow_to_update");
                        final LongSparseArray<ReactionsTable> _collectionReactionsTable = new LongSparseArray<>();
                        final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<>();
                        final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<>();
                        final LongSparseArray<MediaPlaybackInfo> _collectionMediaPlaybackInfo = new LongSparseArray<>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            _collectionReactionsTable.put(_tmpKey, null);
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            _collectionTranslations.put(_tmpKey_1, null);
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                            _collectionPostReadStatus.put(_tmpKey_2, null);
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                            _collectionMediaPlaybackInfo.put(_tmpKey_3, null);
                        }
                        // Rewind after collecting the id so the row can be read again for
                        // building. The helpers in between run their own queries and leave this
                        // cursor where it is.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactionsTable);
                        __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
                        __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
                        __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionMediaPlaybackInfo);
                        final PostEntity _result;
                        // With no matching row the flow emits null rather than ending, so
                        // observers see the post disappear when it is deleted.
                        if (_cursor.moveToFirst()) {
                            final PostTable _tmpPost;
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
                            final String _tmpContent;
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null;
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                            }
                            final PostTableContent _tmpContent_1;
                            _tmpContent_1 = __contentConverter.from(_tmpContent);
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfComments)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfComments);
                            }
                            final List<PostTable.PostComment> _tmpComments;
                            _tmpComments = __postCommentConverter.from(_tmp_3);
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
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPinnedToTopOfNewsFeed);
                            _tmpIsPinnedToTopOfNewsFeed = _tmp_4 != 0;
                            final boolean _tmpPublished;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfPublished);
                            _tmpPublished = _tmp_5 != 0;
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfTags)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfTags);
                            }
                            final List<PostTable.Tag> _tmpTags;
                            _tmpTags = __tagConverter.from(_tmp_6);
                            final boolean _tmpShowAuthor;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfShowAuthor);
                            _tmpShowAuthor = _tmp_7 != 0;
                            final boolean _tmpShowComments;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfShowComments);
                            _tmpShowComments = _tmp_8 != 0;
                            final boolean _tmpShowReactions;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfShowReactions);
                            _tmpShowReactions = _tmp_9 != 0;
                            final boolean _tmpAllowSharing;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfAllowSharing);
                            _tmpAllowSharing = _tmp_10 != 0;
                            final PostTable.Options _tmpOptions;
                            _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
                            final long _tmpId_1;
                            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpPublished_1;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfPublished_1);
                            _tmpPublished_1 = _tmp_11 != 0;
                            final PostTable.Story _tmpStory;
                            _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished_1);
                            final PostTable.Author _tmpAuthor;
                            // Same rule for a missing author: four NULL author columns mean null,
                            // and any non-NULL one produces an Author.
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
                            } else {
                                _tmpAuthor = null;
                            }
                            final boolean _tmpAllowToDelete;
                            final int _tmp_12;
                            _tmp_12 = _cursor.getInt(_cursorIndexOfAllowToDelete);
                            _tmpAllowToDelete = _tmp_12 != 0;
                            final boolean _tmpAllowToUpdate;
                            final int _tmp_13;
                            _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
                            _tmpAllowToUpdate = _tmp_13 != 0;
                            final PostTable.Permissions _tmpPermissions;
                            _tmpPermissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
                            _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent_1,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpIsPinnedToTopOfNewsFeed,_tmpPublished,_tmpTags);
                            final ReactionsTable _tmpReactionsTable;
                            final long _tmpKey_4;
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
                            _tmpReactionsTable = _collectionReactionsTable.get(_tmpKey_4);
                            final TranslationEntity _tmpTranslations;
                            final long _tmpKey_5;
                            _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
                            _tmpTranslations = _collectionTranslations.get(_tmpKey_5);
                            final PostReadStatusTable _tmpPostReadStatus;
                            final long _tmpKey_6;
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfId);
                            _tmpPostReadStatus = _collectionPostReadStatus.get(_tmpKey_6);
                            final MediaPlaybackInfo _tmpMediaPlaybackInfo;
                            final long _tmpKey_7;
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfId);
                            _tmpMediaPlaybackInfo = _collectionMediaPlaybackInfo.get(_tmpKey_7);
                            // The emitted entity bundles the post and the four relations looked up
                            // by this row's id.
                            _result = new PostEntity(_tmpPost,_tmpReactionsTable,_tmpTranslations,_tmpPostReadStatus,_tmpMediaPlaybackInfo);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed here. The statement stays held for the next
                        // re-query and is freed in finalize.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    // Runs the superclass's updateCommentCount inside a single suspending transaction, so its
    // individual updates commit or roll back as one unit.
    @Override
    public Object updateCommentCount(final long postId, final int qty,
            @NonNull final Continuation<? super Unit> request) {
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> AllPostsDao_Impl.super.updateCommentCount(postId, qty, __cont), request);
    }

    // Wraps the superclass's updateCommentCountBy in a transaction. The delta updates it issues
    // therefore land together or not at all.
    @Override
    public Object updateCommentCountBy(final long postId, final int by,
            @NonNull final Continuation<? super Unit> request) {
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> AllPostsDao_Impl.super.updateCommentCountBy(postId, by, __cont), request);
    }

    // Runs the superclass's updatePost, with the caller's transform, inside one transaction.
    // Whatever reads and writes it performs see and leave a consistent state.
    @Override
    public Object updatePost(final long postId,
            final Function1<? super PostTable, ? extends PostTable> transform,
            @NonNull final Continuation<? super Unit> request) {
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> AllPostsDao_Impl.super.updatePost(postId, transform, __cont), request);
    }

    // Rethrows any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        // T is erased, so this cast does nothing at runtime. Inferring T as an unchecked type at
        // the call site lets a checked throwable pass without a throws clause.
        throw (T) throwable;
    }
}
