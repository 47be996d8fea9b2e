/*
 * Stores channels and their tab rows in a Room SQLite database and reads them back, either as bare
 * ChannelTable rows or as ChannelDTO objects that pair a channel with a list of its
 * ChannelTabsEntity rows. Writes go through two insertion adapters and four shared statements
 * built once in the constructor, each run inside a begin, mark-successful, end transaction on
 * Room's coroutine executor, while clear and saveChannelsWithTabs run the parent class's own
 * bodies inside one outer transaction. Every read that returns ChannelDTO values makes two passes
 * over its cursor. The first pass collects channel ids, __fetchRelationshipChannelTabs then loads
 * all their tabs with one IN query, and the second pass builds the results. Flow methods re-run
 * their query whenever Room reports a write to one of the tables they list. The active channel is
 * held as a channel_id in active_channel and is matched back to channels through a subquery.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import io.brasarel.sdk.data.db.dto.ChannelDTO;
import io.brasarel.sdk.data.db.tables.channels.ChannelTable;
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete ChannelDao whose suspending methods surface in Java as methods returning Object that
 * take an explicit Kotlin Continuation. Each one hands that continuation to Room's coroutine
 * helpers, which either return the result or a suspension marker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl extends ChannelDao {
  // The database that every adapter, shared statement, transaction and cursor in this class is
  // bound to. The constructor passes it to each helper so they all run on the same connection
  // handling.
  private final RoomDatabase __db;

  // Writes one channels row per ChannelTable. The nested owner, organisation, image and
  // notification preference values are flattened into prefixed columns, 21 in all, which bind
  // fills in the same order as the column list.
  private final EntityInsertionAdapter<ChannelTable> __insertionAdapterOfChannelTable;

  // Writes channel_tabs rows, keyed by their own id and carrying a channel_id. These rows are what
  // __fetchRelationshipChannelTabs later groups under each channel.
  private final EntityInsertionAdapter<ChannelTabsEntity> __insertionAdapterOfChannelTabsEntity;

  // Shared statements reuse one compiled SQL statement across calls. Each method below acquires
  // it, uses it and releases it in a finally block, so the next caller can take it again even
  // after a failure.
  private final SharedSQLiteStatement __preparedStmtOfClearChannels;

  private final SharedSQLiteStatement __preparedStmtOfClearChannelsTabs;

  // Backs setActiveChannelId. Its single parameter is the channel id, bound fresh on each acquire.
  private final SharedSQLiteStatement __preparedStmtOfSetActiveChannelId;

  // Backs updateNotificationPreference, with parameter 1 as the flag and parameter 2 as the
  // channel id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationPreference;

  // Converter instances are kept as fields so that bind and every cursor-reading method share the
  // same objects. Role, stories and tabs go to and from TEXT columns, and whenever a converter
  // returns null the write path stores SQL NULL.
  private final ChannelTable.Role.Converter __roleConverter = new ChannelTable.Role.Converter();

  // Maps created to and from a long. Its result is bound with bindLong and no null branch, so the
  // adapter never writes NULL into the created column.
  private final BaseConverters.DateConverter __dateConverter = new BaseConverters.DateConverter();

  private final ChannelTable.Story.Converter __storyConverter = new ChannelTable.Story.Converter();

  private final ChannelTable.Tabs.Converter __tabsConverter = new ChannelTable.Tabs.Converter();

  // Converts a tab title, read back as Map<Locale, String>, to and from the single text column
  // title.
  private final ChannelTabsEntity.ChannelTabsEntity_Title_Converter __channelTabsTitleConverter = new ChannelTabsEntity.ChannelTabsEntity_Title_Converter();

  // Converts a tab's Action value to and from the text column action. A null result is stored as
  // NULL.
  private final ChannelTabsEntity.ChannelTabsEntity_Action_Converter __channelTabsActionConverter = new ChannelTabsEntity.ChannelTabsEntity_Action_Converter();

  // Wires up the adapters and statements for the given database. Their SQL is supplied only
  // through createQuery, which Room calls when it first needs to compile that statement.
  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelTable = new EntityInsertionAdapter<ChannelTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that when a row conflicts on a unique or primary key column, SQLite
        // deletes the old row and inserts this one, so saving a channel again overwrites every
        // column rather than merging. The order column is backtick-quoted because ORDER is an SQL
        // keyword.
        return "INSERT OR REPLACE INTO `channels` (`id`,`name`,`role`,`created`,`subdomain`,`url`,`pinned`,`stories`,`order`,`tabs`,`owner_id`,`owner_name`,`owner_email`,`org_id`,`org_name`,`image_rightholder`,`image_width`,`image_height`,`image_url`,`image_thumb`,`notification_preferences_allow_channel_notifications`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChannelTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Role is converted to text before binding. Whatever the converter returns for a given
        // role, including null, decides between a string and NULL in column 3.
        final String _tmp = __roleConverter.toDB(value.getRole());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Always bound as a number, so the created column of a row written here is never NULL.
        stmt.bindLong(4, __dateConverter.to(value.getCreated()));
        if (value.getSubdomain() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubdomain());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // The pinned story id is a boxed Long, so "no pinned story" is stored as NULL. The readers
        // restore it as null through their isNull check.
        if (value.getPinnedStoryId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPinnedStoryId());
        }
        // The whole stories list is serialized into one text value in column 8. There is no
        // separate stories table.
        final String _tmp_1 = __storyConverter.toDB(value.getStories());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // Order is a primitive int, so it is always bound. observeChannels sorts its results by
        // this column.
        stmt.bindLong(9, value.getOrder());
        final String _tmp_2 = __tabsConverter.toDb(value.getTabs());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Owner and organisation are dereferenced without a null check, so every ChannelTable
        // passed in must carry both. Their ids are primitives and always bound, and only their
        // name and email strings can become NULL.
        final ChannelTable.Owner _tmpOwner = value.getOwner();
        stmt.bindLong(11, _tmpOwner.getId());
        if (_tmpOwner.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpOwner.getName());
        }
        if (_tmpOwner.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpOwner.getEmail());
        }
        final ChannelTable.Organisation _tmpOrganisation = value.getOrganisation();
        stmt.bindLong(14, _tmpOrganisation.getId());
        if (_tmpOrganisation.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpOrganisation.getName());
        }
        // Image is optional. When it is present, width and height are always bound as numbers, so
        // its five columns are never all NULL and the readers rebuild an Image even if its strings
        // are null. When it is absent, all five columns get NULL, which is exactly the case the
        // readers turn back into a null image.
        final ChannelTable.Image _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getRightholder() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpImage.getRightholder());
          }
          stmt.bindLong(17, _tmpImage.getWidth());
          stmt.bindLong(18, _tmpImage.getHeight());
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpImage.getUrl());
          }
          if (_tmpImage.getThumb() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpImage.getThumb());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The boolean is stored as an integer, true as 1 and false as 0. getNotificationPreference
        // is not null-checked, so a channel must always carry a preferences object.
        final int _tmp_3 = value.getNotificationPreference().getAllowChannelNotifications() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
      }
    };
    this.__insertionAdapterOfChannelTabsEntity = new EntityInsertionAdapter<ChannelTabsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Tab rows are also replaced on conflict, so re-saving a tab with an existing id
        // overwrites its channel, icon, title and action.
        return "INSERT OR REPLACE INTO `channel_tabs` (`id`,`channel_id`,`icon`,`title`,`action`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChannelTabsEntity value) {
        // Both ids are primitives and always bound. The channel_id written here is the key the
        // relation fetch matches on, so a tab saved with channel id 7 appears only in the DTO of
        // channel 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChannelId());
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        // The title map is turned into one text value. If the converter returns null, column 4 is
        // stored as NULL.
        final String _tmp = __channelTabsTitleConverter.toDb(value.getTitle());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __channelTabsActionConverter.toDb(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every channel row but leaves channel_tabs and active_channel untouched. Tab rows
        // are cleared only by the separate statement below.
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
    this.__preparedStmtOfClearChannelsTabs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every tab row for all channels at once.
        final String _query = "DELETE FROM channel_tabs";
        return _query;
      }
    };
    this.__preparedStmtOfSetActiveChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the second value is a parameter. The first is a fixed literal shared by every call,
        // and OR REPLACE makes an insert that conflicts with an earlier row replace that row
        // instead of failing.
        final String _query = "INSERT OR REPLACE INTO active_channel VALUES(42,?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotificationPreference = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the notification flag column and leaves all other columns as they are. An
        // id with no matching row changes zero rows and raises no error.
        final String _query = "UPDATE channels SET notification_preferences_allow_channel_notifications=? WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list in one transaction. If any element fails to bind or insert,
  // for example one with a null owner, setTransactionSuccessful is skipped and endTransaction
  // rolls the list back, so none of it is committed.
  @Override
  @NonNull
  public Object __insertChannels(@NonNull final List<ChannelTable> channels,
      @NonNull final Continuation<? super Unit> $completion) {
    // The true flag marks this as a write that must run in a transaction context. When the caller
    // is already inside a Room transaction, such as one opened by withTransaction, Room runs the
    // callable within it rather than on a new one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(list) executes the statement once per element. An empty list inserts nothing
          // and commits an empty transaction.
          __insertionAdapterOfChannelTable.insert(channels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transaction pattern as __insertChannels, applied to tab rows. A failing tab rolls back
  // every tab in the same call.
  @Override
  @NonNull
  public Object __insertChannelsTabs(@NonNull final List<ChannelTabsEntity> tabs,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelTabsEntity.insert(tabs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The statement is acquired before the transaction begins and released in the outermost finally.
  // This way it goes back to the pool whether the delete, the commit or the rollback throws.
  @Override
  @NonNull
  public Object __clearChannels(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannels.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, which is not used. An
            // already empty table simply deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearChannels.release(_stmt);
        }
      }
    }, $completion);
  }

  // Mirrors __clearChannels for channel_tabs, with its own shared statement and its own
  // transaction.
  @Override
  @NonNull
  public Object __clearChannelsTabs(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannelsTabs.acquire();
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
          __preparedStmtOfClearChannelsTabs.release(_stmt);
        }
      }
    }, $completion);
  }

  // The body lives in the parent ChannelDao. Running it through withTransaction places every DAO
  // write it makes in one transaction, so a failure part way through leaves the tables as they
  // were before the call.
  @Override
  @NonNull
  public Object clear(@NonNull final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
        // __cont, the transaction block's continuation, is passed instead of $completion so that
        // the parent's body suspends and resumes inside the transaction.
        Object _result = ChannelDao_Impl.super.clear(__cont);
        return _result;
    }, $completion);
  }

  // Returns the channel whose id is stored in active_channel, together with its tabs. The result
  // is null when active_channel is empty, when its channel_id is NULL, or when no channels row has
  // that id, because the scalar subquery then yields NULL or matches nothing. With several
  // active_channel rows, SQLite uses the first row the subquery produces.
  @Override
  @NonNull
  public Object getActiveChannel(@NonNull final Continuation<? super ChannelDTO> $completion) {
    // Columns are listed explicitly with aliases so they arrive at fixed positions 0 to 20, which
    // the index constants below rely on. Reordering this list means renumbering those constants.
    final String _sql = "SELECT `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order`, `channels`.`tabs` AS `tabs`, `channels`.`owner_id` AS `owner_id`, `channels`.`owner_name` AS `owner_name`, `channels`.`owner_email` AS `owner_email`, `channels`.`org_id` AS `org_id`, `channels`.`org_name` AS `org_name`, `channels`.`image_rightholder` AS `image_rightholder`, `channels`.`image_width` AS `image_width`, `channels`.`image_height` AS `image_height`, `channels`.`image_url` AS `image_url`, `channels`.`image_thumb` AS `image_thumb`, `channels`.`notification_preferences_allow_channel_notifications` AS `notification_preferences_allow_channel_notifications` FROM channels WHERE channels.id=(SELECT channel_id FROM active_channel)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort a running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelDTO>() {
      @Override
      public ChannelDTO call() throws Exception {
        // The true flag allows DBUtil to hand back an in-memory copy of the result. This cursor is
        // walked twice, once to collect ids and once to build the result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfRole = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfSubdomain = 4;
          final int _cursorIndexOfUrl = 5;
          final int _cursorIndexOfPinned = 6;
          final int _cursorIndexOfStories = 7;
          final int _cursorIndexOfOrder = 8;
          final int _cursorIndexOfTabs = 9;
          final int _cursorIndexOfOwnerId = 10;
          final int _cursorIndexOfOwnerName = 11;
          final int _cursorIndexOfOwnerEmail = 12;
          final int _cursorIndexOfOrgId = 13;
          final int _cursorIndexOfOrgName = 14;
          final int _cursorIndexOfImageRightholder = 15;
          final int _cursorIndexOfImageWidth = 16;
          final int _cursorIndexOfImageHeight = 17;
          final int _cursorIndexOfImageUrl = 18;
          final int _cursorIndexOfImageThumb = 19;
          final int _cursorIndexOfAllowChannelNotifications = 20;
          // First pass: one empty list per distinct channel id. The containsKey check keeps a
          // repeated id from replacing a list that already exists, so rows with the same id would
          // share one list.
          final LongSparseArray<ArrayList<ChannelTabsEntity>> _collectionChannelTabs = new LongSparseArray<ArrayList<ChannelTabsEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionChannelTabs.containsKey(_tmpKey)) {
              _collectionChannelTabs.put(_tmpKey, new ArrayList<ChannelTabsEntity>());
            }
          }
          // Rewinds to before the first row so that later cursor moves start from the top again.
          // The relation fetch uses its own cursor and does not touch this one.
          _cursor.moveToPosition(-1);
          // Appends every matching tab row into the lists in the map with one IN query, before any
          // DTO is built.
          __fetchRelationshipChannelTabs(_collectionChannelTabs);
          final ChannelDTO _result;
          // Only the first row becomes the result. Any further rows were still placed in the map
          // and had their tabs loaded.
          if (_cursor.moveToFirst()) {
            final ChannelTable _tmpChannel;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            // The role text goes through the converter even when it is NULL, so the converter
            // alone decides what a missing role becomes.
            _tmpRole = __roleConverter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            // Created is read as a plain long with no NULL check, which matches the write path
            // that always binds a number there.
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            // A NULL pinned column becomes a null Long, so "no pinned story" survives the round
            // trip through bind.
            if (_cursor.isNull(_cursorIndexOfPinned)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinned);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __storyConverter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Tabs _tmpTabs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTabs);
            }
            // This tabs value is stored inside the channels row itself. It is separate from the
            // channel_tabs rows fetched through the relation and attached to the DTO.
            _tmpTabs = __tabsConverter.fromDb(_tmp_3);
            final ChannelTable.Owner _tmpOwner;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
            }
            // Owner and Organisation objects are always constructed, so readers never get a null
            // owner or organisation, only null name or email fields inside them.
            _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            final ChannelTable.Organisation _tmpOrganisation;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
            }
            _tmpOrganisation = new ChannelTable.Organisation(_tmpId_2,_tmpName_2);
            final ChannelTable.Image _tmpImage;
            // The image is null only when all five image columns are NULL, mirroring the write
            // path. For example, NULL rightholder, url and thumb with width 640 and height 480
            // gives Image(null, 640, 480, null, null).
            if (_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImage = null;
            } else {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              // Width and height are read with getInt and no isNull check. This matches bind,
              // which always writes numbers for them whenever an image exists.
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            }
            final ChannelTable.NotificationPreferences _tmpNotificationPreference;
            final boolean _tmpAllowChannelNotifications;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllowChannelNotifications);
            // Any nonzero integer counts as true: 1 reads as true and 0 as false, matching the 1
            // and 0 written by bind and updateNotificationPreference.
            _tmpAllowChannelNotifications = _tmp_4 != 0;
            _tmpNotificationPreference = new ChannelTable.NotificationPreferences(_tmpAllowChannelNotifications);
            _tmpChannel = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrganisation,_tmpStories,_tmpImage,_tmpOrder,_tmpTabs,_tmpNotificationPreference);
            final ArrayList<ChannelTabsEntity> _tmpTabsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // The first pass put every id from this same column into the map, so get returns a
            // list for this row, never null. The list is empty when the channel has no tab rows.
            _tmpTabsCollection = _collectionChannelTabs.get(_tmpKey_1);
            _result = new ChannelDTO(_tmpChannel,_tmpTabsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query object in finally. Each call therefore
          // acquires its own query at the top of the method.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the stored active channel id and queries again whenever Room reports a write to
  // active_channel. It emits null while the table is empty or the value is NULL. Writes to
  // channels alone do not trigger an emission.
  @Override
  @NonNull
  public Flow<Long> getActiveChannelIdFlow() {
    final String _sql = "SELECT channel_id FROM active_channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the read runs outside a transaction on Room's query path. The table
    // list names the tables whose writes re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"active_channel"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first row is read. Column 0 is channel_id, the sole selected column.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow may run this callable many times, once per invalidation, so the pooled query
      // cannot be released after each run. It is returned only when the callable object is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of getActiveChannelIdFlow with the same null rules: no row or a NULL channel_id
  // both give null.
  @Override
  @Nullable
  public Object getActiveChannelId(@NonNull final Continuation<? super Long> $completion) {
    final String _sql = "SELECT channel_id FROM active_channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Stores the given id as the active channel, replacing any conflicting earlier row through the
  // statement's OR REPLACE. For example, setActiveChannelId(12) binds 12 as the second value, and
  // getActiveChannel then looks up the channels row with id 12.
  @Override
  @NonNull
  public Object setActiveChannelId(final long id,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActiveChannelId.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins. Each acquire hands out the statement for
        // a fresh binding.
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeInsert returns the new row id, which is not used here.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSetActiveChannelId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads every channel with its tabs. The SQL has no ORDER BY, so the list follows whatever order
  // SQLite returns; observeChannels is the ordered, observable counterpart. An empty table gives
  // an empty list, and the relation fetch returns at once for the empty map.
  @Override
  @NonNull
  public Object getChannels(@NonNull final Continuation<? super List<ChannelDTO>> $completion) {
    final String _sql = "SELECT `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order`, `channels`.`tabs` AS `tabs`, `channels`.`owner_id` AS `owner_id`, `channels`.`owner_name` AS `owner_name`, `channels`.`owner_email` AS `owner_email`, `channels`.`org_id` AS `org_id`, `channels`.`org_name` AS `org_name`, `channels`.`image_rightholder` AS `image_rightholder`, `channels`.`image_width` AS `image_width`, `channels`.`image_height` AS `image_height`, `channels`.`image_url` AS `image_url`, `channels`.`image_thumb` AS `image_thumb`, `channels`.`notification_preferences_allow_channel_notifications` AS `notification_preferences_allow_channel_notifications` FROM channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelDTO>>() {
      @Override
      public List<ChannelDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfRole = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfSubdomain = 4;
          final int _cursorIndexOfUrl = 5;
          final int _cursorIndexOfPinned = 6;
          final int _cursorIndexOfStories = 7;
          final int _cursorIndexOfOrder = 8;
          final int _cursorIndexOfTabs = 9;
          final int _cursorIndexOfOwnerId = 10;
          final int _cursorIndexOfOwnerName = 11;
          final int _cursorIndexOfOwnerEmail = 12;
          final int _cursorIndexOfOrgId = 13;
          final int _cursorIndexOfOrgName = 14;
          final int _cursorIndexOfImageRightholder = 15;
          final int _cursorIndexOfImageWidth = 16;
          final int _cursorIndexOfImageHeight = 17;
          final int _cursorIndexOfImageUrl = 18;
          final int _cursorIndexOfImageThumb = 19;
          final int _cursorIndexOfAllowChannelNotifications = 20;
          // Maps each channel id to the list that will collect its tabs. LongSparseArray keys on
          // the primitive long id.
          final LongSparseArray<ArrayList<ChannelTabsEntity>> _collectionChannelTabs = new LongSparseArray<ArrayList<ChannelTabsEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionChannelTabs.containsKey(_tmpKey)) {
              _collectionChannelTabs.put(_tmpKey, new ArrayList<ChannelTabsEntity>());
            }
          }
          // Rewind needed: the loop below uses moveToNext, which would otherwise start past the
          // last row and build nothing.
          _cursor.moveToPosition(-1);
          __fetchRelationshipChannelTabs(_collectionChannelTabs);
          // Capacity comes from the row count, so the list does not grow while it is filled.
          final List<ChannelDTO> _result = new ArrayList<ChannelDTO>(_cursor.getCount());
          // Second pass: one DTO per row in cursor order. For example, rows with ids 3 and 8 give
          // [DTO(channel 3, tabs of 3), DTO(channel 8, tabs of 8)].
          while (_cursor.moveToNext()) {
            final ChannelTable _tmpChannel;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __roleConverter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinned)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinned);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __storyConverter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Tabs _tmpTabs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTabs);
            }
            _tmpTabs = __tabsConverter.fromDb(_tmp_3);
            final ChannelTable.Owner _tmpOwner;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
            }
            _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            final ChannelTable.Organisation _tmpOrganisation;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
            }
            _tmpOrganisation = new ChannelTable.Organisation(_tmpId_2,_tmpName_2);
            final ChannelTable.Image _tmpImage;
            // Same all-five-NULL rule as in getActiveChannel. A row with only image_url set still
            // yields an Image whose width and height are read by getInt.
            if (_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImage = null;
            } else {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            }
            final ChannelTable.NotificationPreferences _tmpNotificationPreference;
            final boolean _tmpAllowChannelNotifications;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllowChannelNotifications);
            _tmpAllowChannelNotifications = _tmp_4 != 0;
            _tmpNotificationPreference = new ChannelTable.NotificationPreferences(_tmpAllowChannelNotifications);
            _tmpChannel = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrganisation,_tmpStories,_tmpImage,_tmpOrder,_tmpTabs,_tmpNotificationPreference);
            final ArrayList<ChannelTabsEntity> _tmpTabsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // The list comes from the map filled by the relation fetch. It is the same list object
            // stored there, not a copy.
            _tmpTabsCollection = _collectionChannelTabs.get(_tmpKey_1);
            final ChannelDTO _item = new ChannelDTO(_tmpChannel,_tmpTabsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observable list of all channels with their tabs, unordered like getChannels. The table is
  // written CHANNELS here; SQLite matches table names without regard to case, so this reads the
  // same channels table.
  @Override
  @NonNull
  public Flow<List<ChannelDTO>> getChannelsFlow() {
    final String _sql = "SELECT `CHANNELS`.`id` AS `id`, `CHANNELS`.`name` AS `name`, `CHANNELS`.`role` AS `role`, `CHANNELS`.`created` AS `created`, `CHANNELS`.`subdomain` AS `subdomain`, `CHANNELS`.`url` AS `url`, `CHANNELS`.`pinned` AS `pinned`, `CHANNELS`.`stories` AS `stories`, `CHANNELS`.`order` AS `order`, `CHANNELS`.`tabs` AS `tabs`, `CHANNELS`.`owner_id` AS `owner_id`, `CHANNELS`.`owner_name` AS `owner_name`, `CHANNELS`.`owner_email` AS `owner_email`, `CHANNELS`.`org_id` AS `org_id`, `CHANNELS`.`org_name` AS `org_name`, `CHANNELS`.`image_rightholder` AS `image_rightholder`, `CHANNELS`.`image_width` AS `image_width`, `CHANNELS`.`image_height` AS `image_height`, `CHANNELS`.`image_url` AS `image_url`, `CHANNELS`.`image_thumb` AS `image_thumb`, `CHANNELS`.`notification_preferences_allow_channel_notifications` AS `notification_preferences_allow_channel_notifications` FROM CHANNELS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs after any write to channel_tabs or CHANNELS, so adding a tab to one channel re-emits
    // the whole list. Writes that only touch active_channel do not re-emit.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_tabs","CHANNELS"}, new Callable<List<ChannelDTO>>() {
      @Override
      public List<ChannelDTO> call() throws Exception {
        // No cancellation signal is passed for flow queries; collection of the flow governs how
        // long the query keeps running.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfRole = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfSubdomain = 4;
          final int _cursorIndexOfUrl = 5;
          final int _cursorIndexOfPinned = 6;
          final int _cursorIndexOfStories = 7;
          final int _cursorIndexOfOrder = 8;
          final int _cursorIndexOfTabs = 9;
          final int _cursorIndexOfOwnerId = 10;
          final int _cursorIndexOfOwnerName = 11;
          final int _cursorIndexOfOwnerEmail = 12;
          final int _cursorIndexOfOrgId = 13;
          final int _cursorIndexOfOrgName = 14;
          final int _cursorIndexOfImageRightholder = 15;
          final int _cursorIndexOfImageWidth = 16;
          final int _cursorIndexOfImageHeight = 17;
          final int _cursorIndexOfImageUrl = 18;
          final int _cursorIndexOfImageThumb = 19;
          final int _cursorIndexOfAllowChannelNotifications = 20;
          // The map is rebuilt on every run of the callable, so tabs from an earlier emission
          // never leak into a later one.
          final LongSparseArray<ArrayList<ChannelTabsEntity>> _collectionChannelTabs = new LongSparseArray<ArrayList<ChannelTabsEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionChannelTabs.containsKey(_tmpKey)) {
              _collectionChannelTabs.put(_tmpKey, new ArrayList<ChannelTabsEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipChannelTabs(_collectionChannelTabs);
          // Each emission builds a new list and new DTOs; earlier emitted lists are not changed.
          final List<ChannelDTO> _result = new ArrayList<ChannelDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelTable _tmpChannel;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __roleConverter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinned)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinned);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __storyConverter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Tabs _tmpTabs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTabs);
            }
            _tmpTabs = __tabsConverter.fromDb(_tmp_3);
            final ChannelTable.Owner _tmpOwner;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
            }
            _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            final ChannelTable.Organisation _tmpOrganisation;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
            }
            _tmpOrganisation = new ChannelTable.Organisation(_tmpId_2,_tmpName_2);
            final ChannelTable.Image _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImage = null;
            } else {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            }
            final ChannelTable.NotificationPreferences _tmpNotificationPreference;
            final boolean _tmpAllowChannelNotifications;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllowChannelNotifications);
            _tmpAllowChannelNotifications = _tmp_4 != 0;
            _tmpNotificationPreference = new ChannelTable.NotificationPreferences(_tmpAllowChannelNotifications);
            _tmpChannel = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrganisation,_tmpStories,_tmpImage,_tmpOrder,_tmpTabs,_tmpNotificationPreference);
            final ArrayList<ChannelTabsEntity> _tmpTabsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpTabsCollection = _collectionChannelTabs.get(_tmpKey_1);
            final ChannelDTO _item = new ChannelDTO(_tmpChannel,_tmpTabsCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the other flows, because this callable runs again on every change
      // to the watched tables.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one bare ChannelTable by id without its tab rows. Returns null when no row has that id.
  @Override
  @NonNull
  public Object getChannel(final long channelId,
      @NonNull final Continuation<? super ChannelTable> $completion) {
    // SELECT * gives columns in table-definition order, which is why positions below are looked up
    // by name instead of fixed numbers.
    final String _sql = "SELECT * FROM channels WHERE channels.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelTable>() {
      @Override
      public ChannelTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException when a named column is missing,
          // so a mismatch between the table and this mapping fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "subdomain");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfStories = CursorUtil.getColumnIndexOrThrow(_cursor, "stories");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
          final int _cursorIndexOfOwnerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_email");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfImageRightholder = CursorUtil.getColumnIndexOrThrow(_cursor, "image_rightholder");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
          final int _cursorIndexOfAllowChannelNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_preferences_allow_channel_notifications");
          final ChannelTable _result;
          // Only the first row is read. If several rows shared an id, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __roleConverter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinned)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinned);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __storyConverter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Tabs _tmpTabs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTabs);
            }
            _tmpTabs = __tabsConverter.fromDb(_tmp_3);
            final ChannelTable.Owner _tmpOwner;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
            }
            _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            final ChannelTable.Organisation _tmpOrganisation;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
            }
            _tmpOrganisation = new ChannelTable.Organisation(_tmpId_2,_tmpName_2);
            final ChannelTable.Image _tmpImage;
            // Same image rule as the other readers: five NULL columns give a null Image, and
            // anything else builds one.
            if (_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImage = null;
            } else {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            }
            final ChannelTable.NotificationPreferences _tmpNotificationPreference;
            final boolean _tmpAllowChannelNotifications;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllowChannelNotifications);
            _tmpAllowChannelNotifications = _tmp_4 != 0;
            _tmpNotificationPreference = new ChannelTable.NotificationPreferences(_tmpAllowChannelNotifications);
            // The ChannelTable is returned directly. Unlike the DTO readers, no tabs are attached,
            // so channel_tabs is never queried here.
            _result = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrganisation,_tmpStories,_tmpImage,_tmpOrder,_tmpTabs,_tmpNotificationPreference);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observable form of getActiveChannel. It re-emits after writes to channel_tabs, channels or
  // active_channel, so switching the active channel, editing it or changing any tab produces a new
  // value. It emits null while no channel matches the stored id.
  @Override
  @NonNull
  public Flow<ChannelDTO> observeActiveChannel() {
    final String _sql = "SELECT `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order`, `channels`.`tabs` AS `tabs`, `channels`.`owner_id` AS `owner_id`, `channels`.`owner_name` AS `owner_name`, `channels`.`owner_email` AS `owner_email`, `channels`.`org_id` AS `org_id`, `channels`.`org_name` AS `org_name`, `channels`.`image_rightholder` AS `image_rightholder`, `channels`.`image_width` AS `image_width`, `channels`.`image_height` AS `image_height`, `channels`.`image_url` AS `image_url`, `channels`.`image_thumb` AS `image_thumb`, `channels`.`notification_preferences_allow_channel_notifications` AS `notification_preferences_allow_channel_notifications` FROM channels WHERE channels.id=(SELECT channel_id FROM active_channel)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are watched because the result depends on each one: the subquery reads
    // active_channel, the row comes from channels, and the tabs come from channel_tabs.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_tabs","channels","active_channel"}, new Callable<ChannelDTO>() {
      @Override
      public ChannelDTO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfRole = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfSubdomain = 4;
          final int _cursorIndexOfUrl = 5;
          final int _cursorIndexOfPinned = 6;
          final int _cursorIndexOfStories = 7;
          final int _cursorIndexOfOrder = 8;
          final int _cursorIndexOfTabs = 9;
          final int _cursorIndexOfOwnerId = 10;
          final int _cursorIndexOfOwnerName = 11;
          final int _cursorIndexOfOwnerEmail = 12;
          final int _cursorIndexOfOrgId = 13;
          final int _cursorIndexOfOrgName = 14;
          final int _cursorIndexOfImageRightholder = 15;
          final int _cursorIndexOfImageWidth = 16;
          final int _cursorIndexOfImageHeight = 17;
          final int _cursorIndexOfImageUrl = 18;
          final int _cursorIndexOfImageThumb = 19;
          final int _cursorIndexOfAllowChannelNotifications = 20;
          // A fresh map per run. Usually it holds at most one id, since the WHERE clause matches a
          // single channels.id value.
          final LongSparseArray<ArrayList<ChannelTabsEntity>> _collectionChannelTabs = new LongSparseArray<ArrayList<ChannelTabsEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionChannelTabs.containsKey(_tmpKey)) {
              _collectionChannelTabs.put(_tmpKey, new ArrayList<ChannelTabsEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipChannelTabs(_collectionChannelTabs);
          final ChannelDTO _result;
          // moveToFirst positions directly on the first row, so only that row becomes the emitted
          // value.
          if (_cursor.moveToFirst()) {
            final ChannelTable _tmpChannel;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __roleConverter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinned)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinned);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __storyConverter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Tabs _tmpTabs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTabs);
            }
            _tmpTabs = __tabsConverter.fromDb(_tmp_3);
            final ChannelTable.Owner _tmpOwner;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
            }
            _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            final ChannelTable.Organisation _tmpOrganisation;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
            }
            _tmpOrganisation = new ChannelTable.Organisation(_tmpId_2,_tmpName_2);
            final ChannelTable.Image _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImage = null;
            } else {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            }
            final ChannelTable.NotificationPreferences _tmpNotificationPreference;
            final boolean _tmpAllowChannelNotifications;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllowChannelNotifications);
            _tmpAllowChannelNotifications = _tmp_4 != 0;
            _tmpNotificationPreference = new ChannelTable.NotificationPreferences(_tmpAllowChannelNotifications);
            _tmpChannel = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrganisation,_tmpStories,_tmpImage,_tmpOrder,_tmpTabs,_tmpNotificationPreference);
            final ArrayList<ChannelTabsEntity> _tmpTabsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // Never null here: this id was placed in the map by the first pass over the same
            // cursor.
            _tmpTabsCollection = _collectionChannelTabs.get(_tmpKey_1);
            _result = new ChannelDTO(_tmpChannel,_tmpTabsCollection);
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

  // Observable list of channels sorted ascending by their order column. For example, order values
  // 2, 0 and 1 come out as the channels with 0, 1 and 2. Ties are left in whatever order SQLite
  // returns them.
  @Override
  @NonNull
  public Flow<List<ChannelDTO>> observeChannels() {
    final String _sql = "SELECT `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order`, `channels`.`tabs` AS `tabs`, `channels`.`owner_id` AS `owner_id`, `channels`.`owner_name` AS `owner_name`, `channels`.`owner_email` AS `owner_email`, `channels`.`org_id` AS `org_id`, `channels`.`org_name` AS `org_name`, `channels`.`image_rightholder` AS `image_rightholder`, `channels`.`image_width` AS `image_width`, `channels`.`image_height` AS `image_height`, `channels`.`image_url` AS `image_url`, `channels`.`image_thumb` AS `image_thumb`, `channels`.`notification_preferences_allow_channel_notifications` AS `notification_preferences_allow_channel_notifications` FROM channels ORDER BY `order` ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches channel_tabs and channels, so an insert from saveChannel or saveChannelsWithTabs, a
    // clear, or a notification update all re-emit the sorted list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channel_tabs","channels"}, new Callable<List<ChannelDTO>>() {
      @Override
      public List<ChannelDTO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfRole = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfSubdomain = 4;
          final int _cursorIndexOfUrl = 5;
          final int _cursorIndexOfPinned = 6;
          final int _cursorIndexOfStories = 7;
          final int _cursorIndexOfOrder = 8;
          final int _cursorIndexOfTabs = 9;
          final int _cursorIndexOfOwnerId = 10;
          final int _cursorIndexOfOwnerName = 11;
          final int _cursorIndexOfOwnerEmail = 12;
          final int _cursorIndexOfOrgId = 13;
          final int _cursorIndexOfOrgName = 14;
          final int _cursorIndexOfImageRightholder = 15;
          final int _cursorIndexOfImageWidth = 16;
          final int _cursorIndexOfImageHeight = 17;
          final int _cursorIndexOfImageUrl = 18;
          final int _cursorIndexOfImageThumb = 19;
          final int _cursorIndexOfAllowChannelNotifications = 20;
          // The same map-then-fetch pattern as the other list readers. The ORDER BY affects only
          // the cursor order, not how the tabs are grouped.
          final LongSparseArray<ArrayList<ChannelTabsEntity>> _collectionChannelTabs = new LongSparseArray<ArrayList<ChannelTabsEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (!_collectionChannelTabs.containsKey(_tmpKey)) {
              _collectionChannelTabs.put(_tmpKey, new ArrayList<ChannelTabsEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipChannelTabs(_collectionChannelTabs);
          // Built fresh per emission, with its size taken from this run's row count.
          final List<ChannelDTO> _result = new ArrayList<ChannelDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelTable _tmpChannel;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ChannelTable.Role _tmpRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRole);
            }
            _tmpRole = __roleConverter.fromDB(_tmp);
            final Date _tmpCreated;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateConverter.from(_tmp_1);
            final String _tmpSubdomain;
            if (_cursor.isNull(_cursorIndexOfSubdomain)) {
              _tmpSubdomain = null;
            } else {
              _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Long _tmpPinnedStoryId;
            if (_cursor.isNull(_cursorIndexOfPinned)) {
              _tmpPinnedStoryId = null;
            } else {
              _tmpPinnedStoryId = _cursor.getLong(_cursorIndexOfPinned);
            }
            final List<ChannelTable.Story> _tmpStories;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStories)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStories);
            }
            _tmpStories = __storyConverter.fromDB(_tmp_2);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ChannelTable.Tabs _tmpTabs;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTabs);
            }
            _tmpTabs = __tabsConverter.fromDb(_tmp_3);
            final ChannelTable.Owner _tmpOwner;
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfOwnerId);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfOwnerEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfOwnerEmail);
            }
            _tmpOwner = new ChannelTable.Owner(_tmpId_1,_tmpName_1,_tmpEmail);
            final ChannelTable.Organisation _tmpOrganisation;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfOrgId);
            final String _tmpName_2;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfOrgName);
            }
            _tmpOrganisation = new ChannelTable.Organisation(_tmpId_2,_tmpName_2);
            final ChannelTable.Image _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImageRightholder) && _cursor.isNull(_cursorIndexOfImageWidth) && _cursor.isNull(_cursorIndexOfImageHeight) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageThumb)) {
              _tmpImage = null;
            } else {
              final String _tmpRightholder;
              if (_cursor.isNull(_cursorIndexOfImageRightholder)) {
                _tmpRightholder = null;
              } else {
                _tmpRightholder = _cursor.getString(_cursorIndexOfImageRightholder);
              }
              final int _tmpWidth;
              _tmpWidth = _cursor.getInt(_cursorIndexOfImageWidth);
              final int _tmpHeight;
              _tmpHeight = _cursor.getInt(_cursorIndexOfImageHeight);
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpThumb;
              if (_cursor.isNull(_cursorIndexOfImageThumb)) {
                _tmpThumb = null;
              } else {
                _tmpThumb = _cursor.getString(_cursorIndexOfImageThumb);
              }
              _tmpImage = new ChannelTable.Image(_tmpRightholder,_tmpWidth,_tmpHeight,_tmpUrl_1,_tmpThumb);
            }
            final ChannelTable.NotificationPreferences _tmpNotificationPreference;
            final boolean _tmpAllowChannelNotifications;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAllowChannelNotifications);
            _tmpAllowChannelNotifications = _tmp_4 != 0;
            _tmpNotificationPreference = new ChannelTable.NotificationPreferences(_tmpAllowChannelNotifications);
            _tmpChannel = new ChannelTable(_tmpId,_tmpName,_tmpRole,_tmpCreated,_tmpSubdomain,_tmpUrl,_tmpPinnedStoryId,_tmpOwner,_tmpOrganisation,_tmpStories,_tmpImage,_tmpOrder,_tmpTabs,_tmpNotificationPreference);
            final ArrayList<ChannelTabsEntity> _tmpTabsCollection;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            // The tab list for this channel is the one filled in the map; it is empty when no tab
            // row carries this id.
            _tmpTabsCollection = _collectionChannelTabs.get(_tmpKey_1);
            final ChannelDTO _item = new ChannelDTO(_tmpChannel,_tmpTabsCollection);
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

  // Inserts or replaces one channel row in its own transaction. channel_tabs is not touched, so
  // tab rows saved earlier for this id stay as they were.
  @Override
  @NonNull
  public Object saveChannel(@NonNull final ChannelTable data,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A null owner, organisation or preferences object makes bind throw here, and
          // endTransaction then rolls back.
          __insertionAdapterOfChannelTable.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same effect as __insertChannels: the whole list is written in one transaction, and a single
  // failing element leaves none of it committed.
  @Override
  @NonNull
  public Object saveChannels(@NonNull final List<ChannelTable> data,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelTable.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The parent class supplies the body. withTransaction makes the channel and tab writes it
  // performs commit together or not at all, and observing flows are notified after that single
  // transaction.
  @Override
  @Nullable
  public Object saveChannelsWithTabs(@NonNull final List<ChannelTable> channels,
      @NonNull final List<ChannelTabsEntity> channelTabs,
      @NonNull final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
        // Passes __cont so the parent's suspending body runs within the transaction block rather
        // than outside it.
        Object _result = ChannelDao_Impl.super.saveChannelsWithTabs(channels, channelTabs, __cont);
        return _result;
    }, $completion);
  }

  // Sets the notification flag of one channel. For example, enable=false with channelId=12 runs
  // the update with values 0 and 12, and the flow readers then see false for channel 12. An
  // unknown id changes nothing.
  @Override
  @NonNull
  public Object updateNotificationPreference(final long channelId, final boolean enable,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationPreference.acquire();
        int _argIndex = 1;
        // Encodes the boolean as 1 or 0, the same encoding bind uses for column 21 and the readers
        // decode with != 0.
        final int _tmp = enable ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, channelId);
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
          __preparedStmtOfUpdateNotificationPreference.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the converter classes the database must be handed from outside. The list is empty
  // because every converter this class uses is created here as a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The keys of _map are channel ids and the values are empty lists prepared by the caller. This
  // method appends each channel_tabs row to the list of its channel_id and returns nothing, so
  // results reach the caller only through those shared lists.
  private void __fetchRelationshipChannelTabs(
      @NonNull final LongSparseArray<ArrayList<ChannelTabsEntity>> _map) {
    // No ids means nothing to fetch, so no query is built at all.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than the bind limit cannot be placed in one IN list, so the map is split up
    // instead.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query: fetch in chunks below SQLite's bind parameter limit
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        // Each chunk re-enters this method. Because a chunk holds no more keys than the limit, it
        // takes the single-query path below.
        __fetchRelationshipChannelTabs(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the five tab columns in a fixed order, which the constant indices further down
    // assume.
    _stringBuilder.append("SELECT `id`,`channel_id`,`icon`,`title`,`action` FROM `channel_tabs` WHERE `channel_id` IN (");
    final int _inputSize = _map.size();
    // Writes one "?" per key, separated by commas. For keys 5, 7 and 9 the SQL ends with "IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    // The argument count must equal the number of placeholders, one per key in the map.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's index order to positions 1 to n. For keys 5, 7 and 9 that gives 5 at
    // position 1, 7 at position 2 and 9 at position 3.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The false flag is used because this cursor is read once from top to bottom.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it were absent, the method would return and every list
      // would stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "channel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfChannelId = 1;
      final int _cursorIndexOfIcon = 2;
      final int _cursorIndexOfTitle = 3;
      final int _cursorIndexOfAction = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Finds the list for this row's channel. A row whose channel_id is not a key yields null
        // and is skipped.
        final ArrayList<ChannelTabsEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ChannelTabsEntity _item_1;
          final int _tmpId;
          // The tab id is read as an int, matching the constructor parameter it is passed to.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final long _tmpChannelId;
          _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final Map<Locale, String> _tmpTitle;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTitle);
          }
          // A NULL title reaches the converter as null, and the converter decides what the tab's
          // title map becomes.
          _tmpTitle = __channelTabsTitleConverter.fromDB(_tmp);
          final ChannelTabsEntity.Action _tmpAction;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAction)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAction);
          }
          _tmpAction = __channelTabsActionConverter.fromDB(_tmp_1);
          _item_1 = new ChannelTabsEntity(_tmpId,_tmpChannelId,_tmpIcon,_tmpTitle,_tmpAction);
          // Appends in cursor order. With no ORDER BY in the query, the order of tabs within a
          // channel is whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the tab cursor even if a converter or constructor throws while rows are being read.
      _cursor.close();
    }
  }
}
