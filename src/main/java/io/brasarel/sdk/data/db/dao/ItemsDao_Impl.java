/*
 * Stores and reads post rows of the items table through Room, on coroutines. save writes a list of
 * PostTable rows in one transaction through the INSERT OR REPLACE adapter. getPost reads one row,
 * then batch-loads its reactions, translation, read status and playback info from four other
 * tables keyed on the post id, and joins them into a PostEntity. getById maps the same row to an
 * ItemEntity with no related data, and getMissingAttachments lists chat and attachment id pairs
 * from message. The converter fields are shared by the write and read paths, so each stored value
 * is encoded and decoded by the same instance.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters;
import io.brasarel.sdk.data.db.dto.AttachmentId;
import io.brasarel.sdk.data.db.dto.PostEntity;
import io.brasarel.sdk.data.db.tables.ItemEntity;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemsDao_Impl implements ItemsDao {
  // The single database that every query, transaction and the insertion adapter run against; the
  // adapter is bound to it in the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement for items and maps one PostTable onto its 28
  // placeholders; save drives it inside a transaction.
  private final EntityInsertionAdapter<PostTable> __insertionAdapterOfPostTable;

  // Converts Date to and from the long stored in created_at, updated_at, published_at and
  // post_read_status.last_opened; writes and reads share this instance, so both sides use the same
  // encoding.
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  // Turns PostTableContent into the text of the content column and back; a null string from it is
  // stored as SQL NULL, and a NULL column reaches from() as null.
  private final PostTableContent.Converter __contentConverter = new PostTableContent.Converter();

  // Encodes the list of PostComment into the comments text column and decodes it on read, with the
  // same null handling as the content converter.
  private final PostTable.PostComment.Converter __commentsConverter = new PostTable.PostComment.Converter();

  // Encodes the list of Tag into the tags text column and back.
  private final PostTable.Tag.Converter __tagsConverter = new PostTable.Tag.Converter();

  // Decodes the reactions_own text column into a Reaction; only the read direction is used here.
  private final ReactionsTable.Reaction.Converter __reactionConverter = new ReactionsTable.Reaction.Converter();

  // Decodes the type text column of translations; used only by the translations fetch.
  private final TranslationEntity.Type.Converter __typeConverter = new TranslationEntity.Type.Converter();

  // Decodes the fields text column of translations into a Fields value.
  private final TranslationEntity.Fields.Converter __fieldsConverter = new TranslationEntity.Fields.Converter();

  // Maps the integer state column of media_playback_info to a State through fromDb; only the read
  // direction is used here.
  private final MediaPlaybackInfo.StateConverter __stateConverter = new MediaPlaybackInfo.StateConverter();

  // Keeps the database and builds the insertion adapter against it; the adapter builds its
  // statement from createQuery and calls bind once for each entity it inserts.
  public ItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostTable = new EntityInsertionAdapter<PostTable>(__db) {
      @Override
      protected String createQuery() {
        // With REPLACE, a row that clashes on a unique key replaces the stored row instead of
        // failing the insert. The 28 listed columns fix the placeholder order: placeholder n takes
        // the nth column, and bind must follow that order exactly.
        return "INSERT OR REPLACE INTO `items` (`id`,`position`,`channel`,`created_at`,`updated_at`,`published_at`,`headline`,`content`,`comments`,`comments_count`,`locale`,`version`,`pinned_to_newsfeed`,`published`,`tags`,`options_show_author`,`options_show_comments`,`options_show_reactions`,`options_allow_sharing`,`story_id`,`story_name`,`story_published`,`author_id`,`author_email`,`author_name`,`author_image`,`permissions_allow_to_delete`,`permissions_allow_to_update`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PostTable value) {
        // Index 1 is id, 2 position, 3 channel; if a bind index does not match its column's place
        // in createQuery, values land silently in the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPosition());
        stmt.bindLong(3, value.getChannel());
        // Dates go in as the long returned by the date converter through bindLong, so these three
        // columns are never bound to NULL here.
        final long _tmp = __dateConverter.to(value.getCreatedAt());
        stmt.bindLong(4, _tmp);
        final long _tmp_1 = __dateConverter.to(value.getUpdatedAt());
        stmt.bindLong(5, _tmp_1);
        final long _tmp_2 = __dateConverter.to(value.getPublishedAt());
        stmt.bindLong(6, _tmp_2);
        // Nullable text is checked first so that a null headline is stored as SQL NULL rather than
        // passed to bindString.
        if (value.getHeadline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadline());
        }
        // content, comments and tags are stored as the text their converters return; a null result
        // from a converter becomes SQL NULL.
        final String _tmp_3 = __contentConverter.to(value.getContent());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = __commentsConverter.to(value.getComments());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // comments_count is an int widened to long for binding.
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
        // Booleans are stored as 1 for true and 0 for false; the read paths treat any nonzero
        // value as true.
        final int _tmp_5 = value.isPinnedToTopOfNewsFeed() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6 = value.getPublished() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final String _tmp_7 = __tagsConverter.to(value.getTags());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        // Options, Story and Permissions are used without a null check, so every PostTable passed
        // to save must carry all three; their fields are flattened into the options_, story_ and
        // permissions_ columns.
        final PostTable.Options _tmpOptions = value.getOptions();
        final int _tmp_8 = _tmpOptions.getShowAuthor() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        final int _tmp_9 = _tmpOptions.getShowComments() ? 1 : 0;
        stmt.bindLong(17, _tmp_9);
        final int _tmp_10 = _tmpOptions.getShowReactions() ? 1 : 0;
        stmt.bindLong(18, _tmp_10);
        final int _tmp_11 = _tmpOptions.getAllowSharing() ? 1 : 0;
        stmt.bindLong(19, _tmp_11);
        // story_id is bound from a long and story_published as 1 or 0; only story_name may be
        // NULL.
        final PostTable.Story _tmpStory = value.getStory();
        stmt.bindLong(20, _tmpStory.getId());
        if (_tmpStory.getName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmpStory.getName());
        }
        final int _tmp_12 = _tmpStory.getPublished() ? 1 : 0;
        stmt.bindLong(22, _tmp_12);
        // Author is the only embedded part that may be null. With no author, all four author
        // columns are bound to NULL. With an author, author_id is bound from a long and so is
        // never NULL, which lets the readers tell the two cases apart.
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
        final PostTable.Permissions _tmpPermissions = value.getPermissions();
        final int _tmp_13 = _tmpPermissions.getAllowToDelete() ? 1 : 0;
        stmt.bindLong(27, _tmp_13);
        final int _tmp_14 = _tmpPermissions.getAllowToUpdate() ? 1 : 0;
        stmt.bindLong(28, _tmp_14);
      }
    };
  }

  // Fills _map, whose keys are post ids and whose values start as null, with the reactions row for
  // each key. A key with no row in reactions keeps null, so a post without reactions reaches the
  // caller as a null ReactionsTable. An empty map returns at once without any SQL.
  private void __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(
      final LongSparseArray<ReactionsTable> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Room's MAX_BIND_PARAMETER_CNT is 999, so a larger map is split into chunks of at most 999
    // keys, each run through this same method and merged back. For 2,500 keys that is three
    // queries of 999, 999 and 502 keys. The false argument marks that each key holds one object,
    // not a collection.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per key: with keys 5 and 9 the SQL ends in IN (?,?), and
    // the loop below binds 5 at index 1 and 9 at index 2.
    _stringBuilder.append("SELECT `postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own` FROM `reactions` WHERE `postId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the key count, since the query has no other parameters.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in the finally block however the method leaves, the early return below
    // included.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "postId");
      // If the result has no postId column, no row can be matched, so every value in the map stays
      // null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes hold because the SELECT above lists its eight columns in this order;
      // changing the SELECT means changing these.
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
        // Rows are matched back by key, and a matching row replaces the null placeholder. If two
        // rows share a key, the later row wins.
        if (_map.containsKey(_tmpKey)) {
          final long _tmpPostId;
          _tmpPostId = _cursor.getLong(_cursorIndexOfPostId);
          final ReactionsTable.Reactions _tmpReactions;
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
          // reactions_own may be NULL; null is handed to the converter, and whatever Reaction it
          // returns for null is stored.
          if (_cursor.isNull(_cursorIndexOfOwn)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfOwn);
          }
          _tmpOwn = __reactionConverter.from(_tmp);
          // The six counts and the own reaction are grouped into a Reactions value, which is then
          // paired with the post id.
          _tmpReactions = new ReactionsTable.Reactions(_tmpLike,_tmpLove,_tmpHaha,_tmpWow,_tmpSad,_tmpAngry,_tmpOwn);
          final ReactionsTable _item_1 = new ReactionsTable(_tmpPostId,_tmpReactions);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching as the reactions fetch, for translations rows whose id equals a post id in _map;
  // posts with no translation row keep null.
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
    // The six columns here set the fixed indexes 0 to 5 below; to is quoted because TO is an SQL
    // keyword.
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
      // Without an id column nothing can be matched, so the map is returned unchanged.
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
          // type is text decoded by its converter, which receives null when the column is NULL.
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
          final boolean _tmpShow;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShow);
          // show is stored as an integer; any nonzero value reads as true.
          _tmpShow = _tmp_1 != 0;
          final TranslationEntity.Fields _tmpFields;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfFields);
          }
          // fields is decoded the same way as type, null included.
          _tmpFields = __fieldsConverter.from(_tmp_2);
          final TranslationEntity _item_1 = new TranslationEntity(_tmpId,_tmpType,_tmpHash,_tmpTo,_tmpShow,_tmpFields);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Batch-loads media_playback_info rows whose id equals a post id in _map, with the same
  // chunking, placeholder and null-for-missing rules as the reactions fetch.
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
    // Ten columns, in the order the fixed indexes 0 to 9 below assume.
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
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose id is a requested key are mapped; others are skipped.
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
          // state is stored as an integer and turned into a State by the state converter.
          _tmp = _cursor.getInt(_cursorIndexOfState);
          _tmpState = __stateConverter.fromDb(_tmp);
          final boolean _tmpIsMuted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsMuted);
          // is_muted is stored as an integer; nonzero reads as true.
          _tmpIsMuted = _tmp_1 != 0;
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final long _tmpDuration;
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
          final float _tmpSpeed;
          // speed is read as a float; position and duration above are read as longs.
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          final MediaPlaybackInfo _item_1 = new MediaPlaybackInfo(_tmpId,_tmpStoryId,_tmpTitle,_tmpSubtitle,_tmpImage,_tmpState,_tmpIsMuted,_tmpPosition,_tmpDuration,_tmpSpeed);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads post_read_status rows keyed on post_id for the post ids in _map, with the same chunking
  // and null-for-missing rules as the other fetches.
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
      // Without a post_id column no row matches and the map stays all null.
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
          // last_opened is a long turned into a Date by the shared date converter, the same one
          // that encodes the item dates.
          _tmpLastOpened = __dateConverter.from(_tmp);
          final PostReadStatusTable _item_1 = new PostReadStatusTable(_tmpPostId,_tmpLastOpened);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Writes all the items in one transaction: if any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the batch back, so none of the list is stored. An empty list
  // commits a transaction with no rows. The true flag tells CoroutinesRoom.execute that the block
  // runs in a transaction.
  @Override
  public Object save(final List<? extends PostTable> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the adapter's statement once per element, in list order; under REPLACE,
          // a later element that clashes on a unique key with an earlier one overwrites it.
          __insertionAdapterOfPostTable.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the row with the given id together with its four related rows, or null when no items
  // row has that id. It makes two passes over one cursor: the first collects post ids, the
  // relation fetches run, and the second builds the PostEntity from the first row.
  @Override
  public Object getPost(final long id,
      final Continuation<? super PostEntity> continuation) {
    final String _sql = "SELECT * FROM items WHERE items.id=?";
    // One bound parameter, the id; the statement is released in the finally block of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PostEntity>() {
      @Override
      public PostEntity call() throws Exception {
        // The true argument lets DBUtil.query copy the result into memory, which matters because
        // this cursor is walked twice below.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // getColumnIndexOrThrow fails at once if SELECT * no longer returns a column this
          // mapping needs.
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
          // One map per relation, all keyed by post id; values start as null and are filled in by
          // the fetch methods.
          final LongSparseArray<ReactionsTable> _collectionReactions = new LongSparseArray<ReactionsTable>();
          final LongSparseArray<TranslationEntity> _collectionTranslations = new LongSparseArray<TranslationEntity>();
          final LongSparseArray<PostReadStatusTable> _collectionPostReadStatus = new LongSparseArray<PostReadStatusTable>();
          final LongSparseArray<MediaPlaybackInfo> _collectionMediaPlaybackInfo = new LongSparseArray<MediaPlaybackInfo>();
          // Every row's id goes into all four maps. A repeated id only overwrites the same null
          // entry, so each id is fetched once.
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
            _collectionMediaPlaybackInfo.put(_tmpKey_3, null);
          }
          // Resets the cursor after the key pass so that the rows can be read again below.
          _cursor.moveToPosition(-1);
          // The fetches must run before the result is built, since the lookups below read the
          // filled maps. Each runs its own query, and a post id with no row in a table stays null.
          __fetchRelationshipreactionsAsioBrasarelSdkDataDbTablesReactionsTable(_collectionReactions);
          __fetchRelationshiptranslationsAsioBrasarelSdkDataDbTablesTranslationsTranslationEntity(_collectionTranslations);
          __fetchRelationshippostReadStatusAsioBrasarelSdkDataDbTablesPostReadStatusTable(_collectionPostReadStatus);
          __fetchRelationshipmediaPlaybackInfoAsioBrasarelSdkDataDbTablesMediaPlaybackInfo(_collectionMediaPlaybackInfo);
          final PostEntity _result;
          // Only the first row becomes the result. With no row, the maps were empty, each fetch
          // returned without a query, and the result is null.
          if (_cursor.moveToFirst()) {
            final PostTable _tmpPost;
            final long _tmpId;
            // Columns are read by the indexes looked up above, so the column order of SELECT *
            // does not matter here.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final long _tmpChannel;
            _tmpChannel = _cursor.getLong(_cursorIndexOfChannel);
            final Date _tmpCreatedAt;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The three dates are decoded from their stored longs by the date converter.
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
            _tmpContent = __contentConverter.from(_tmp_3);
            final List<PostTable.PostComment> _tmpComments;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpComments = __commentsConverter.from(_tmp_4);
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
            // Flags are stored as integers; any nonzero value reads as true.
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
            _tmpTags = __tagsConverter.from(_tmp_7);
            final PostTable.Options _tmpOptions;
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
            _tmpOptions = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
            // Story is built for every row; unlike Author it has no null case.
            final PostTable.Story _tmpStory;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpPublished_1;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfPublished_1);
            _tmpPublished_1 = _tmp_12 != 0;
            _tmpStory = new PostTable.Story(_tmpId_1,_tmpName,_tmpPublished_1);
            final PostTable.Author _tmpAuthor;
            // Author is null only when all four author columns are NULL, which is how save stores
            // a missing author. If any is set, an Author is built and its NULL text fields stay
            // null; for example, author_id 7 with a NULL email gives an Author with id 7 and a
            // null email.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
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
            // The PostTable constructor order differs from the column order: options, story and
            // author come before content, and permissions before the pinned and published flags.
            _tmpPost = new PostTable(_tmpId,_tmpPosition,_tmpChannel,_tmpCreatedAt,_tmpUpdatedAt,_tmpPublishedAt,_tmpHeadline,_tmpOptions,_tmpStory,_tmpAuthor,_tmpContent,_tmpComments,_tmpCommentsCount,_tmpLocale,_tmpVersion,_tmpPermissions,_tmpPinnedToTopOfNewsFeed,_tmpPublished,_tmpTags);
            final ReactionsTable _tmpReactionsTable;
            final long _tmpKey_4;
            // Each relation is looked up by this row's id; a key that is absent, or still null
            // after its fetch, yields null.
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
            _tmpMediaPlaybackInfo = _collectionMediaPlaybackInfo.get(_tmpKey_7);
            // The post and its four related values, any of which may be null, are bundled into one
            // PostEntity.
            _result = new PostEntity(_tmpPost,_tmpReactionsTable,_tmpTranslationEntity,_tmpPostReadStatusTable,_tmpMediaPlaybackInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and statement are both freed whether the method returns a row, returns null or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads the same items row as getPost into an ItemEntity, with no reactions, translation, read
  // status or playback info, so it runs a single query. Returns null when no row has the id.
  @Override
  public Object getById(final long id, final Continuation<? super ItemEntity> continuation) {
    final String _sql = "SELECT * FROM items WHERE items.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ItemEntity>() {
      @Override
      public ItemEntity call() throws Exception {
        // The cancellation signal created above is passed here, so cancelling the coroutine can
        // stop the running query; the false flag asks for no copying of the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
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
          final ItemEntity _result;
          // Only the first row is mapped; with no row the result is null.
          if (_cursor.moveToFirst()) {
            final long _tmpPost_id;
            _tmpPost_id = _cursor.getLong(_cursorIndexOfId);
            final Date _tmpPost_createdAt;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpPost_createdAt = __dateConverter.from(_tmp);
            final Date _tmpPost_updatedAt;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _tmpPost_updatedAt = __dateConverter.from(_tmp_1);
            final Date _tmpPost_publishedAt;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfPublishedAt);
            _tmpPost_publishedAt = __dateConverter.from(_tmp_2);
            final String _tmpPost_headline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpPost_headline = null;
            } else {
              _tmpPost_headline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final PostTableContent _tmpPost_content;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpPost_content = __contentConverter.from(_tmp_3);
            final List<PostTable.PostComment> _tmpPost_comments;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpPost_comments = __commentsConverter.from(_tmp_4);
            final int _tmpPost_commentsCount;
            _tmpPost_commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            final String _tmpPost_locale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpPost_locale = null;
            } else {
              _tmpPost_locale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpPost_version;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpPost_version = null;
            } else {
              _tmpPost_version = _cursor.getString(_cursorIndexOfVersion);
            }
            final boolean _tmpPost_pinnedToTopOfNewsFeed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPinnedToTopOfNewsFeed);
            _tmpPost_pinnedToTopOfNewsFeed = _tmp_5 != 0;
            final boolean _tmpPost_published;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPublished);
            _tmpPost_published = _tmp_6 != 0;
            final List<PostTable.Tag> _tmpPost_tags;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpPost_tags = __tagsConverter.from(_tmp_7);
            final PostTable.Options _tmpPost_options;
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
            _tmpPost_options = new PostTable.Options(_tmpShowAuthor,_tmpShowComments,_tmpShowReactions,_tmpAllowSharing);
            final PostTable.Story _tmpPost_story;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpPublished_1;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfPublished_1);
            _tmpPublished_1 = _tmp_12 != 0;
            _tmpPost_story = new PostTable.Story(_tmpId,_tmpName,_tmpPublished_1);
            final PostTable.Author _tmpPost_author;
            // As in getPost, Author is null only when all four author columns are NULL, matching
            // how save stores a missing author.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfImage))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_2);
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
              _tmpPost_author = new PostTable.Author(_tmpId_1,_tmpEmail,_tmpName_1,_tmpImage);
            }  else  {
              _tmpPost_author = null;
            }
            final PostTable.Permissions _tmpPost_permissions;
            final boolean _tmpAllowToDelete;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfAllowToDelete);
            _tmpAllowToDelete = _tmp_13 != 0;
            final boolean _tmpAllowToUpdate;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfAllowToUpdate);
            _tmpAllowToUpdate = _tmp_14 != 0;
            _tmpPost_permissions = new PostTable.Permissions(_tmpAllowToDelete,_tmpAllowToUpdate);
            // ItemEntity's constructor takes neither position nor channel, so those two are set
            // after construction from the same row.
            _result = new ItemEntity(_tmpPost_id,_tmpPost_createdAt,_tmpPost_updatedAt,_tmpPost_publishedAt,_tmpPost_headline,_tmpPost_options,_tmpPost_story,_tmpPost_author,_tmpPost_content,_tmpPost_comments,_tmpPost_commentsCount,_tmpPost_locale,_tmpPost_version,_tmpPost_permissions,_tmpPost_pinnedToTopOfNewsFeed,_tmpPost_published,_tmpPost_tags);
            _result.setPosition(_cursor.getInt(_cursorIndexOfPosition));
            _result.setChannel(_cursor.getLong(_cursorIndexOfChannel));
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

  // Returns a chatId and attachment_id pair for each message row whose attachment_id is not NULL,
  // in the order the query yields them; with no such rows the list is empty.
  @Override
  public Object getMissingAttachments(
      final Continuation<? super List<AttachmentId>> continuation) {
    final String _sql = "SELECT chatId, attachment_id FROM message WHERE attachment_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentId>>() {
      @Override
      public List<AttachmentId> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Fixed indexes 0 and 1 match the two-column SELECT.
          final int _cursorIndexOfChatId = 0;
          final int _cursorIndexOfAttachmentId = 1;
          // The list is sized from the row count up front.
          final List<AttachmentId> _result = new ArrayList<AttachmentId>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentId _item;
            final long _tmpChatId;
            _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
            final long _tmpAttachmentId;
            // The IS NOT NULL filter means attachment_id always holds a value here.
            _tmpAttachmentId = _cursor.getLong(_cursorIndexOfAttachmentId);
            _item = new AttachmentId(_tmpChatId,_tmpAttachmentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: each converter used here is created in this class with new, so none has
  // to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
