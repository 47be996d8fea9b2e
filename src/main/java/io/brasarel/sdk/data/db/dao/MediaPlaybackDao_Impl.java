package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo;

import java.util.List;

import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * MediaPlaybackDao over table `media_playback_info` (id, story_id, title, subtitle, image, state,
 * is_muted, position, duration, speed). The table has no "current" flag or update time, and its
 * rowid is the media id, so the DAO keeps which row was saved last: that one is currently playing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaPlaybackDao_Impl extends MediaPlaybackDao {
  private static final String[] TABLES = {"media_playback_info"};

  private final RoomDatabase __db;

  private final MediaPlaybackInfo.StateConverter __stateConverter = new MediaPlaybackInfo.StateConverter();

  private final EntityInsertionAdapter<MediaPlaybackInfo> __insertionAdapter;

  /** The media id saved last (-1 before the first save): the row currently playing. */
  private volatile long __savedLast = -1;

  private final DaoSupport.Row<MediaPlaybackInfo> __row = (Cursor c) -> new MediaPlaybackInfo(
      DaoSupport.getLong(c, "id"),
      DaoSupport.getLong(c, "story_id"),
      DaoSupport.string(c, "title"),
      DaoSupport.string(c, "subtitle"),
      DaoSupport.string(c, "image"),
      __stateConverter.fromDb(DaoSupport.getInt(c, "state")),
      DaoSupport.getBoolean(c, "is_muted"),
      DaoSupport.getLong(c, "position"),
      DaoSupport.getLong(c, "duration"),
      c.getFloat(c.getColumnIndexOrThrow("speed")));

  public MediaPlaybackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<MediaPlaybackInfo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `media_playback_info` (`id`,`story_id`,`title`,`subtitle`,`image`,`state`,`is_muted`,`position`,`duration`,`speed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MediaPlaybackInfo value) {
        stmt.bindLong(1, value.getMediaId());
        stmt.bindLong(2, value.getStoryId());
        stmt.bindString(3, value.getTitle());
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        stmt.bindLong(6, __stateConverter.toDb(value.getState()));
        stmt.bindLong(7, value.isMuted() ? 1 : 0);
        stmt.bindLong(8, value.getPosition());
        stmt.bindLong(9, value.getDuration());
        stmt.bindDouble(10, value.getSpeed());
      }
    };
  }

  @Override
  public void _insertOrUpdate(final MediaPlaybackInfo data) {
    __savedLast = data.getMediaId();
    DaoSupport.write(__db, () -> __insertionAdapter.insert(data));
  }

  /**
   * The schema keeps no "current" flag, so there is nothing to clear: which row is current follows
   * from the save made last (see currentlyPlaying).
   */
  @Override
  public void _updatePlayInfo(final long mediaId) {
  }

  @Override
  public Object getMediaPlaybackInfoByIds(final List<Long> ids,
      Continuation<? super List<MediaPlaybackInfo>> $completion) {
    final String _sql = "SELECT * FROM media_playback_info WHERE id IN (" + DaoSupport.placeholders(ids.size()) + ")";
    return DaoSupport.suspendList(__db, DaoSupport.query(_sql, ids), __row, $completion);
  }

  @Override
  public Flow<MediaPlaybackInfo> currentlyPlaying() {
    // the row saved last; before any save, the one of the highest id
    return CoroutinesRoom.createFlow(__db, false, TABLES, () -> DaoSupport.one(__db,
        DaoSupport.query("SELECT * FROM media_playback_info ORDER BY id = ? DESC, id DESC LIMIT 1", __savedLast), __row));
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
