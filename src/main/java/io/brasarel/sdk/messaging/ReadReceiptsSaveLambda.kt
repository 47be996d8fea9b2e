package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.sdk.data.db.tables.ReceiptsEntity

internal class ReadReceiptsSaveLambda(
    private val messaging: PubnubMessaging,
    private val receipts: ServiceEvent.User.ReadReceipts,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // All stored receipts are loaded once, and each incoming chat is looked up in that list.
        val readReceipts = messaging.db.receiptsDao().all()
        // Update the stored receipt of a chat if there is one, otherwise create a new one
        val entities = receipts.receipts.map { e ->
            val found = readReceipts.find { it.chatId == e.key }
            // An existing row keeps its other fields, and only self is replaced; new rows
            // get null as the third field.
            found?.copy(self = e.value) ?: e.run {
                ReceiptsEntity(e.key, e.value, null)
            }
        }
        messaging.db.receiptsDao().save(entities)
    }
}
