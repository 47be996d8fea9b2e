/*
 * Models the rows of a message list, and each row exposes a date. Debug entries take the time they
 * were created, info notes receive it directly, and messages reuse createdAt.
 */
package io.brasarel.messaging.ui.models

import java.util.Date

sealed class Item {

    abstract val date : Date

    class Debug(val value: Any) : Item() {
        override val date = Date()
    }

    data class Info(
        val id: Long,
        val text: CharSequence,
        override val date: Date
    ) : Item()

    data class Message(
        val id: Long,
        val chatId: Long,
        val self: Boolean,
        val isSeen: Boolean,
        val createdAt: Date,
        val createdBy: MessageAuthor,
        val reactions: MessageReactions,
        val message: String?,
        val content: MessageContent
    ) : Item() {
        override val date: Date = createdAt
    }

}
