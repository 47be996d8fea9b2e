package io.brasarel.sdk.messaging.actions

import androidx.room.withTransaction

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ReceiptsEntity

/**
 * This action overwrites lastReadMessage and leaves
 * lastReceivedMessage as it is stored in the cache
 */
@Deprecated("")
internal class UpdateChatReadReceipts
    (private val db: AppDatabase) {

    // Runs in one transaction so reading the stored receipt and saving it back cannot interleave
    // with another write. A missing row is created with both fields null and only other set.
    suspend operator fun invoke(chatId: Long, messageId: Long) {
        db.withTransaction {
            db.receiptsDao().get(chatId).let {
                (it ?: ReceiptsEntity(chatId, null, null))
                    .copy(other = messageId)
                    .let { r -> db.receiptsDao().save(r) }
            }
        }
    }
}
