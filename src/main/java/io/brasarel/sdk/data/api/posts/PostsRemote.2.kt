package io.brasarel.sdk.data.api.posts

import io.brasarel.sdk.data.api.Types.Chats
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.data.db.tables.ChatTable
import java.util.Date

//region Chat beans -> tables mapping
private fun ChatBean?.asTable(): ChatTable? {
    // Yields null (the chat is dropped) when the bean is null, a required field is missing, or
    // type or accessType is unrecognised.
    val bean = this ?: return null

    val chatId = bean.chatId ?: return null
    val channelId = bean.channelId
    val name = bean.name ?: return null
    val payload = bean.payload
    val type = when (bean.type) {
        Chats.Type.Direct -> ChatTable.Type.Direct
        Chats.Type.Group -> ChatTable.Type.Group
        else -> return null
    }
    val accessType = when (bean.accessType) {
        Chats.AccessType.PublicRead -> ChatTable.AccessType.PublicRead
        Chats.AccessType.PublicWrite -> ChatTable.AccessType.PublicWrite
        Chats.AccessType.Private -> ChatTable.AccessType.Private
        else -> return null
    }
    // An unrecognised or missing access level maps to None instead of dropping the chat.
    val access = when (bean.access) {
        Chats.Access.Admin -> ChatTable.Access.Admin
        Chats.Access.Member -> ChatTable.Access.ReadWrite
        Chats.Access.Reader -> ChatTable.Access.Read
        Chats.Access.Banned -> ChatTable.Access.Banned
        else -> ChatTable.Access.None
    }
    val created: Date = bean.created ?: return null
    val updated: Date = bean.updated ?: return null
    // A missing preference counts as pushes enabled; a missing users count becomes 0.
    val receivePushes = bean.receivePushes ?: true
    val imageUrl = bean.image?.url
    val usersCount = bean.usersCount ?: 0
    val recipientId = bean.recipientId

    return ChatTable(
        chatId = chatId,
        channelId = channelId,
        name = name,
        payload = payload,
        type = type,
        accessType = accessType,
        access = access,
        created = created,
        updated = updated,
        receivePushes = receivePushes,
        imageUrl = imageUrl,
        usersCount = usersCount,
        recipientId = recipientId,
    )
}
//endregion
