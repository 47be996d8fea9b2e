/*
 * Holds a channel's stories and chats; chats gives the direct chats first, then the group chats.
 */
package io.brasarel.editor.domain.models

data class TargetChannel(
    val id: Long,
    val title: String,
    val stories: List<TargetStory>,
    val directChats: List<TargetChat>,
    val groupChats: List<TargetChat>,
) {

    val chats get() = listOf(directChats, groupChats).flatten()
}
