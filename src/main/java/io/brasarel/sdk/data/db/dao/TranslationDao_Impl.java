/*
 * Caches translations of posts in `translations`, each keyed by post id, version hash and target
 * language. find suspends and the observe variants return Flows; the single-row lookups share the
 * FIND query and all reads use the __row mapper. _save inserts without replacing, _delete removes
 * a post's rows, and save runs the superclass logic inside runInTransaction. The type and fields
 * columns go through the nested converters both in bind and in __row.
 */
package io.brasarel.sdk.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasarel.sdk.data.db.tables.translations.TranslationEntity;

import java.util.List;

import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * TranslationDao over table `translations` (id, type, hash, to, show, fields; key id, type). A
 * translation is looked up by post id, post version (the `hash` column) and target language (the
 * `to` column).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDao_Impl extends TranslationDao {
  private static final String[] TABLES = {"translations"};

  // Shared by find and observe, so both match rows on exactly the same three columns.
  private static final String FIND = "SELECT * FROM translations WHERE id = ? AND hash = ? AND `to` = ?";

  private final RoomDatabase __db;

  private final TranslationEntity.Type.Converter __type_Converter = new TranslationEntity.Type.Converter();

  private final TranslationEntity.Fields.Converter __fields_Converter = new TranslationEntity.Fields.Converter();

  private final EntityInsertionAdapter<TranslationEntity> __insertionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // show is read back as a boolean from the 1 or 0 stored by bind. type and fields are converted
  // back from their strings.
  private final DaoSupport.Row<TranslationEntity> __row = (Cursor c) -> new TranslationEntity(
      DaoSupport.getLong(c, "id"),
      __type_Converter.from(DaoSupport.string(c, "type")),
      DaoSupport.string(c, "hash"),
      DaoSupport.string(c, "to"),
      DaoSupport.getBoolean(c, "show"),
      __fields_Converter.from(DaoSupport.string(c, "fields")));

  public TranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps any row that already holds the same key, so saving a second translation
        // with the same key leaves the first one stored. Replacing a translation needs a delete
        // first.
        return "INSERT OR IGNORE INTO `translations` (`id`,`type`,`hash`,`to`,`show`,`fields`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TranslationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, __type_Converter.to(value.getType()));
        stmt.bindString(3, value.getHash());
        stmt.bindString(4, value.getTo());
        // show is stored as 1 or 0.
        stmt.bindLong(5, value.getShow() ? 1 : 0);
        stmt.bindString(6, __fields_Converter.to(value.getFields()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the post id, whatever its type, hash or target language.
        return "DELETE FROM translations WHERE id = ?";
      }
    };
  }

  @Override
  public void _save(final TranslationEntity translation) {
    DaoSupport.write(__db, () -> __insertionAdapter.insert(translation));
  }

  @Override
  public void _delete(final long id) {
    // Acquires the shared statement and binds the id before the write. The finally block returns
    // the statement even when the delete fails, so later calls can reuse it.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    try {
      DaoSupport.write(__db, _stmt::executeUpdateDelete);
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Object find(final long id, final String version, final String language,
      Continuation<? super TranslationEntity> $completion) {
    return DaoSupport.suspendOne(__db, DaoSupport.query(FIND, id, version, language), __row, $completion);
  }

  @Override
  public Flow<TranslationEntity> observe(final long id, final String version, final String language) {
    return DaoSupport.flowOne(__db, TABLES, FIND, new Object[]{id, version, language}, __row);
  }

  @Override
  public Flow<List<TranslationEntity>> observe() {
    return DaoSupport.flowList(__db, TABLES, "SELECT * FROM translations", new Object[0], __row);
  }

  @Override
  public void save(final TranslationEntity translation) {
    // Runs the superclass save inside runInTransaction, so whatever reads and writes it performs
    // commit together.
    __db.runInTransaction(() -> TranslationDao_Impl.super.save(translation));
  }

  // Reports no converters that Room must be given, since both converters are constructed directly
  // in fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
