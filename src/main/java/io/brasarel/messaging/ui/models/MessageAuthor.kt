/*
 * Holds a message sender's id, display name and optional avatar.
 */
package io.brasarel.messaging.ui.models

data class MessageAuthor(
    val id: Long,
    val name: String,
    val avatar: String?
)
