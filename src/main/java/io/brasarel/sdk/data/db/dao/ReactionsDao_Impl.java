/*
 * Caches reaction counts per post in `reactions`. Each postId has one row with six integer
 * counters and the user's own reaction stored as text. saveReactions upserts a list through the
 * insertion adapter. Two observers build Flows through DaoSupport with the shared __row mapper,
 * one for a single post and one for the whole table. The own-reaction converter is applied by bind
 * on the way in and by __row on the way out.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.ReactionsTable;

import java.util.List;

import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/** ReactionsDao over table `reactions` (postId, reactions_like ... reactions_own). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReactionsDao_Impl implements ReactionsDao {
  private static final String[] TABLES = {"reactions"};

  private final RoomDatabase __db;

  private final ReactionsTable.Reaction.Converter __converter = new ReactionsTable.Reaction.Converter();

  private final EntityInsertionAdapter<ReactionsTable> __insertionAdapter;

  // Rebuilds the nested Reactions value from the flattened reactions_* columns. reactions_own goes
  // through converter.from, the reverse of the converter.to call in bind.
  private final DaoSupport.Row<ReactionsTable> __row = (Cursor c) -> new ReactionsTable(
      DaoSupport.getLong(c, "postId"),
      new ReactionsTable.Reactions(
          DaoSupport.getInt(c, "reactions_like"),
          DaoSupport.getInt(c, "reactions_love"),
          DaoSupport.getInt(c, "reactions_haha"),
          DaoSupport.getInt(c, "reactions_wow"),
          DaoSupport.getInt(c, "reactions_sad"),
          DaoSupport.getInt(c, "reactions_angry"),
          __converter.from(DaoSupport.string(c, "reactions_own"))));

  public ReactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<ReactionsTable>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means saving a postId replaces all of its counters together, not only the
        // ones that changed.
        return "INSERT OR REPLACE INTO `reactions` (`postId`,`reactions_like`,`reactions_love`,`reactions_haha`,`reactions_wow`,`reactions_sad`,`reactions_angry`,`reactions_own`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReactionsTable value) {
        stmt.bindLong(1, value.getPostId());
        final ReactionsTable.Reactions r = value.getReactions();
        stmt.bindLong(2, r.getLike());
        stmt.bindLong(3, r.getLove());
        stmt.bindLong(4, r.getHaha());
        stmt.bindLong(5, r.getWow());
        stmt.bindLong(6, r.getSad());
        stmt.bindLong(7, r.getAngry());
        // The own reaction may convert to null, and it is then stored as NULL.
        final String own = __converter.to(r.getOwn());
        if (own == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, own);
        }
      }
    };
  }

  @Override
  public Flow<ReactionsTable> observeReactions(final long postId) {
    // Observes the single row of one post; TABLES ties the flow to the reactions table.
    return DaoSupport.flowOne(__db, TABLES, "SELECT * FROM reactions WHERE postId = ?", new Object[]{postId}, __row);
  }

  @Override
  public Flow<List<ReactionsTable>> observeReactions() {
    return DaoSupport.flowList(__db, TABLES, "SELECT * FROM reactions", new Object[0], __row);
  }

  @Override
  public Object saveReactions(final List<ReactionsTable> reactions, Continuation<? super Unit> $completion) {
    return DaoSupport.suspendWrite(__db, () -> __insertionAdapter.insert(reactions), $completion);
  }

  // Reports no converters that Room must be given, since the Reaction converter is constructed
  // directly in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
