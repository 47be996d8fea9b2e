/*
 * Holds a chat id and an attachment id; data-class equality compares both.
 */
package io.brasarel.sdk.data.db.dto

data class AttachmentId(val chatId: Long, val attachmentId: Long)
