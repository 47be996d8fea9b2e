/*
 * Holds a chat id and a message id; equality compares both.
 */
package io.brasarel.sdk.data.db.dto

data class LastMessageId(val chatId: Long, val messageId: Long)
