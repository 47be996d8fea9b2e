/*
 * A chat as a Target with the Chat type and a direct flag.
 */
package io.brasarel.editor.domain.models

data class TargetChat(
    override val id: Long,
    override val channelId: Long,
    override val title: String,
    val isDirect: Boolean
) : Target {
    override val type = Target.Type.Chat
}
