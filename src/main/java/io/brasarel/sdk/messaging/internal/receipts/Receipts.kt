/*
 * Read-receipt payloads: one chat's last read message, or one user's receipts across many chats.
 */
package io.brasarel.sdk.messaging.internal.receipts

import io.brasarel.sdk.messaging.internal.PubnubMessage

/** {serviceType:"readReceipt", chatId, lastReadMessage} on read-receipts.<chatId>. */
class ChatReadReceiptsMessage(val chatId: Long, val messageId: Long) : PubnubMessage()

/** {serviceType:"user", action:"readReceiptChange", readReceipts:{chatId: messageId}}. */
class UserReadReceiptsMessage(val receipts: List<Receipt>) : PubnubMessage() {
    /**
     * One entry of the readReceipts map: chat id to last read message id.
     */
    class Receipt(val chatId: Long, val messageId: Long)
}
