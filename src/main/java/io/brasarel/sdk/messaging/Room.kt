/*
 * Derives channel names from a chat id: id 7 gives chat.7, chat.7.changes and read-receipts.7.
 */
package io.brasarel.sdk.messaging

data class Room(val id: Long) {
    val descriptors = Descriptors(id)

    class Descriptors(id: Long) {
        val messages = "chat.$id"
        val changes = "chat.$id.changes"
        val receipts = "read-receipts.$id"
        // Leaves out receipts; that channel is reached only through its own property.
        val all = listOf(messages, changes)
    }
}
