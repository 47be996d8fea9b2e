/*
 * Publish destination contract with a title, its own id and channel id, and a Type of Story or
 * Chat.
 */
package io.brasarel.editor.domain.models

interface Target {
    val title: String
    val id: Long
    val channelId: Long
    val type: Type

    enum class Type {
        Story,
        Chat,
    }
}
