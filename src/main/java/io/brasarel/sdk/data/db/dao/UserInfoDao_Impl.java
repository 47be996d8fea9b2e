/*
 * Stores the profile of the current chat user in `chat_user_info`. save writes blocking through
 * DaoSupport.write with OR REPLACE, so saving again with the same id overwrites the stored row.
 * get suspends and selects with no filter, so it relies on the table holding a single row. Both
 * directions use the same four columns, and only the avatar may be null.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.ChatUserInfo;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/** UserInfoDao over table `chat_user_info` (id, user_id, user_name, user_avatar): one row, id 42. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatUserInfo> __insertionAdapter;

  private final DaoSupport.Row<ChatUserInfo> __row = (Cursor c) -> new ChatUserInfo(
      DaoSupport.getLong(c, "id"),
      DaoSupport.getLong(c, "user_id"),
      DaoSupport.string(c, "user_name"),
      DaoSupport.string(c, "user_avatar"));

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ChatUserInfo>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns a repeated save into an overwrite keyed by id.
        return "INSERT OR REPLACE INTO `chat_user_info` (`id`,`user_id`,`user_name`,`user_avatar`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ChatUserInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // user_name is bound with bindString, so it must be non-null. The avatar is the only
        // column that may be stored as NULL.
        stmt.bindString(3, value.getUserName());
        if (value.getUserAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserAvatar());
        }
      }
    };
  }

  @Override
  public void save(final ChatUserInfo user) {
    DaoSupport.write(__db, () -> __insertionAdapter.insert(user));
  }

  @Override
  public Object get(Continuation<? super ChatUserInfo> $completion) {
    // Selects with no WHERE clause and maps the result through __row.
    return DaoSupport.suspendOne(__db, DaoSupport.query("SELECT * FROM chat_user_info"), __row, $completion);
  }

  // Reports no converters that Room must be given, since no converter objects are used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
