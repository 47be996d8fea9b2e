/*
 * Stores translations matched by id, language and version and exposes them as one-shot lookups or
 * Flows.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TranslationDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun _save(translation: TranslationEntity)

    @Query("Delete from translations where id = :id")
    abstract fun _delete(id: Long)

    @Query("Select * from translations where id = :id and language = :language and version = :version;")
    abstract suspend fun find(id: Long, version: String, language: String): TranslationEntity?

    @Query("Select * from translations where id = :id and language = :language and version = :version;")
    abstract fun observe(id: Long, version: String, language: String): Flow<TranslationEntity?>

    @Query("Select * from translations")
    abstract fun observe(): Flow<List<TranslationEntity>>

    @Transaction
    open fun save(translation: TranslationEntity) {
        // Deleting every row with this id first means a save keeps only one translation per id:
        // saving French version 2 for id 7 also drops a stored English version 1 for id 7, and the
        // IGNORE insert then meets no conflict on those rows.
        _delete(translation.id)
        _save(translation)
    }
}
