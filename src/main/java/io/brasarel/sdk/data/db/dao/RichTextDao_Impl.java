/*
 * Stores the rich-text body of each post in `rich_post_content`, one row per post_id. The blocks
 * are serialized to a string by RichTextContentTableBlockConverter. save upserts a row through the
 * insertion adapter. get reads it back through __row, and both suspend through DaoSupport.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.RichTextContentTable;
import io.brasarel.sdk.data.db.tables.RichTextContentTableBlockConverter;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** RichTextDao over table `rich_post_content` (post_id, blocks as JSON). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RichTextDao_Impl extends RichTextDao {
  private final RoomDatabase __db;

  private final RichTextContentTableBlockConverter __converter = new RichTextContentTableBlockConverter();

  private final EntityInsertionAdapter<RichTextContentTable> __insertionAdapter;

  // Any exception from reading or converting the blocks is rethrown as IllegalStateException with
  // the original as its cause, so callers of get see a single exception type.
  private final DaoSupport.Row<RichTextContentTable> __row = (Cursor c) -> {
    try {
      return new RichTextContentTable(DaoSupport.getLong(c, "post_id"), __converter.fromDB(DaoSupport.string(c, "blocks")));
    } catch (Exception e) {
      throw new IllegalStateException("Unreadable rich text blocks", e);
    }
  };

  public RichTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<RichTextContentTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means saving a post again replaces its stored blocks entirely.
        return "INSERT OR REPLACE INTO `rich_post_content` (`post_id`,`blocks`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RichTextContentTable value) {
        stmt.bindLong(1, value.getPostId());
        // The blocks are bound with bindString, so the converter must return a non-null string.
        stmt.bindString(2, __converter.toDB(value.getBlocks()));
      }
    };
  }

  @Override
  public Object get(final long postId, Continuation<? super RichTextContentTable> $completion) {
    return DaoSupport.suspendOne(__db, DaoSupport.query("SELECT * FROM rich_post_content WHERE post_id = ?", postId), __row, $completion);
  }

  @Override
  public Object save(final RichTextContentTable item, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(item), $completion);
  }

  // Reports no converters that Room must be given, since the blocks converter is constructed
  // directly in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
