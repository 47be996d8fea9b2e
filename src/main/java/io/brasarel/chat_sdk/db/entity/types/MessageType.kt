/*
 * Enumerates chat message kinds, from membership and chat-setting changes to pins, plain messages
 * and attachments, each carrying a lowercase hyphenated raw string.
 */
package io.brasarel.chat_sdk.db.entity.types

enum class MessageType(
    val raw: String,
) {
    Create("create"),
    Join("join"),
    Leave("leave"),
    AddUsers("add-users"),
    RemoveUsers("remove-users"),
    ChangeChatName("change-chat-name"),
    ChangeChatDescription("change-chat-description"),
    ChangeChatAccessType("change-chat-access-type"),
    PinStory("pin-story"),
    PinPost("pin-post"),
    UnPinStory("unpin-story"),
    UnPinPost("unpin-post"),
    Message("message"),
    Attachment("attachment"),
}
