/*
 * Implements NotesDao on a RoomDatabase. The constructor builds four statement adapters once, and
 * each suspend write runs one of them, or raw SQL, through DaoSupport.suspendWrite with the
 * caller's continuation. Reads share the row mapper __row, which builds a NotesTable from cursor
 * columns through the date converter and the content type adapter. bindRow does the reverse for
 * the insert and update statements. The paging source, the ten-row flow and both counts filter
 * notes by channel. The two flows pass DaoSupport the names of the tables they read.
 */
package io.brasarel.sdk.data.db.notes;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.BaseConverters.DateConverter;
import io.brasarel.sdk.data.db.dao.DaoSupport;
import io.brasarel.sdk.data.db.paging.LimitOffsetPagingSource;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * NotesDao over tables `notes` (id, channel, posted_at, content as JSON) and `notes_read_time`
 * (channel_id, read_time).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl extends NotesDao {
  // Sorts newest first by posted_at and takes the channel id as its only argument.
  // LimitOffsetPagingSource wraps it in COUNT and LIMIT/OFFSET subqueries, and notesFlowByChannel
  // appends LIMIT 10.
  private static final String BY_CHANNEL = "SELECT * FROM notes WHERE notes.channel = ? ORDER BY notes.posted_at DESC";

  private final RoomDatabase __db;

  private final DateConverter __dateConverter = new DateConverter();

  private final NotesTable.TypeAdapter __typeAdapter = new NotesTable.TypeAdapter();

  private final EntityInsertionAdapter<NotesTable> __insertionAdapter;

  private final EntityInsertionAdapter<NotesReadTimeTable> __insertionAdapterOfReadTime;

  private final EntityDeletionOrUpdateAdapter<NotesTable> __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<NotesTable> __updateAdapter;

  // Reads columns by name, so the order of columns in SELECT * does not matter. Channel is read
  // through longOrNull because bindRow stores a missing channel as NULL.
  private final DaoSupport.Row<NotesTable> __row = (Cursor c) -> new NotesTable(
      DaoSupport.getLong(c, "id"),
      DaoSupport.longOrNull(c, "channel"),
      __dateConverter.from(DaoSupport.getLong(c, "posted_at")),
      __typeAdapter.fromDb(DaoSupport.string(c, "content")));

  public NotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<NotesTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes insert act as an upsert. A note whose id already exists replaces the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `notes` (`id`,`channel`,`posted_at`,`content`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesTable value) {
        bindRow(stmt, value);
      }
    };
    this.__insertionAdapterOfReadTime = new EntityInsertionAdapter<NotesReadTimeTable>(__db) {
      @Override
      protected String createQuery() {
        // channel_id is the primary key, so each channel has at most one read time. Saving again
        // overwrites it.
        return "INSERT OR REPLACE INTO `notes_read_time` (`channel_id`,`read_time`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesReadTimeTable value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, __dateConverter.to(value.getReadTime()));
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<NotesTable>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone, so the other fields of the passed entity make no difference.
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<NotesTable>(__db) {
      @Override
      protected String createQuery() {
        // SET also writes id, so five placeholders are needed. bindRow fills 1 to 4 and the WHERE
        // id comes fifth. OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `notes` SET `id` = ?,`channel` = ?,`posted_at` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotesTable value) {
        bindRow(stmt, value);
        // The WHERE clause uses the same id that bindRow wrote in slot 1, so a row's id never
        // changes through update.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  // Slots 1 to 4 follow the column order of both the insert and the update SQL. Reordering either
  // query means changing this method too.
  private void bindRow(SupportSQLiteStatement stmt, NotesTable value) {
    stmt.bindLong(1, value.getId());
    // A null channel is bound as NULL. Passing it to bindLong would unbox null and throw.
    if (value.getChannel() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getChannel());
    }
    // posted_at is stored as the converter's long value. read_time is saved with the same
    // converter, which lets unreadNotesCount compare the two columns.
    stmt.bindLong(3, __dateConverter.to(value.getPostedAt()));
    stmt.bindString(4, __typeAdapter.toDb(value.getContent()));
  }

  @Override
  public PagingSource<Integer, NotesTable> source(final long channelId) {
    final RoomSQLiteQuery _statement = DaoSupport.query(BY_CHANNEL, channelId);
    // The source watches only "notes", so any write to that table invalidates it and Paging needs
    // a new source.
    return new LimitOffsetPagingSource<NotesTable>(_statement, __db, "notes") {
      @Override
      protected List<NotesTable> convertRows(Cursor cursor) {
        // The list is sized from getCount. The cursor starts before the first row, so the
        // moveToNext loop visits every row once.
        final List<NotesTable> result = new java.util.ArrayList<NotesTable>(cursor.getCount());
        while (cursor.moveToNext()) {
          result.add(__row.read(cursor));
        }
        return result;
      }
    };
  }

  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    // Deletes every note of every channel in one raw statement. notes_read_time is not touched.
    return DaoSupport.suspendWrite(__db, () -> __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM notes"), $completion);
  }

  @Override
  public Flow<List<NotesTable>> notesFlowByChannel(final long channelId) {
    // LIMIT comes after ORDER BY, so the flow holds at most the ten newest notes of the channel.
    return DaoSupport.flowList(__db, new String[]{"notes"}, BY_CHANNEL + " LIMIT 10", new Object[]{channelId}, __row);
  }

  @Override
  public Object countByChannel(final long channelId, Continuation<? super Integer> $completion) {
    // count(*) always returns exactly one row, so column 0 of that row is the answer, and it is 0
    // for an empty channel.
    return DaoSupport.suspendOne(__db, DaoSupport.query("SELECT count(*) FROM notes WHERE notes.channel = ?", channelId),
        (c) -> c.getInt(0), $completion);
  }

  @Override
  public Flow<Integer> unreadNotesCount(final long channelId) {
    // channelId is passed twice because the query has two placeholders. If the channel has no
    // read_time row, the subquery yields NULL, every comparison is unknown, and the count is 0.
    // The flow watches notes_read_time too, so saveReadTime triggers a recount.
    return DaoSupport.flowOne(__db, new String[]{"notes", "notes_read_time"},
        "SELECT count(*) FROM notes WHERE notes.posted_at > (SELECT read_time FROM notes_read_time WHERE channel_id = ?) AND notes.channel = ?",
        new Object[]{channelId, channelId}, (c) -> c.getInt(0));
  }

  @Override
  public Object saveReadTime(final NotesReadTimeTable readTime, Continuation<? super Unit> $completion) {
    // Goes through the OR REPLACE adapter, so a later read time replaces the earlier one for that
    // channel.
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapterOfReadTime.insert(readTime), $completion);
  }

  @Override
  public Object insert(final NotesTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(entity), $completion);
  }

  @Override
  public Object insert(final List<? extends NotesTable> entities, Continuation<? super Unit> $completion) {
    // One adapter call inserts the whole list. Any id that already exists replaces its row, as
    // with the single insert.
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(entities), $completion);
  }

  @Override
  public Object delete(final NotesTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapter.handle(entity), $completion);
  }

  @Override
  public Object delete(final List<? extends NotesTable> entities, Continuation<? super Unit> $completion) {
    // Each entity is deleted by its id. The number of deleted rows that handleMultiple returns is
    // not passed on.
    return DaoSupport.suspendWrite(__db, () -> __deletionAdapter.handleMultiple(entities), $completion);
  }

  @Override
  public Object update(final NotesTable entity, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapter.handle(entity), $completion);
  }

  @Override
  public Object update(final List<? extends NotesTable> entities, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __updateAdapter.handleMultiple(entities), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
