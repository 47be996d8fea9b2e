/*
 * Saves and loads a post's rich text through the database's rich text DAO, converting between
 * domain and table types.
 */
package io.brasarel.sdk.data.db.local

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.RichText

internal class RichTextLocal(private val db: AppDatabase) {
    suspend fun get(postId: Long): RichText? {
        return db.richTextDao().get(postId)?.toEntity()
    }

    suspend fun save(item: RichText) {
        db.richTextDao().save(item.toEntity())
    }
}
