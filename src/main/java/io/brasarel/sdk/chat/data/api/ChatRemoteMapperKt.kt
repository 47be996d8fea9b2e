/*
 * Maps a chat API bean to the Chat domain entity, filling missing fields with defaults and
 * translating the API's type, access and access-type enums one to one into the entity's enums.
 */
@file:JvmName("ChatRemoteMapperKt")

package io.brasarel.sdk.chat.data.api

import io.brasarel.sdk.data.api.Types.Chats
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.domain.entity.Chat
import java.util.Date

/**
 * Missing values fall back to defaults: id 0, empty name, Group type, Private access type, no
 * permissions, epoch dates and push off. Unread is always 0 from this mapping.
 */
fun ChatBean.asEntity(): Chat = Chat(
  id = chatId ?: 0,
  channelId = channelId,
  name = name ?: "",
  description = payload,
  type = type?.asEntity() ?: Chat.Type.Group,
  accessType = accessType?.asEntity() ?: Chat.AccessType.Private,
  permissions = access?.asEntity() ?: Chat.Access.None,
  created = created ?: Date(0),
  updated = updated ?: Date(0),
  receivePush = receivePushes ?: false,
  // direct chats show the first thumbnail, all others their own image
  image = when(type == Chats.Type.Direct) {
    // A direct chat with no thumbnails gets a null image.
    true -> thumbnails?.firstOrNull()?.image
    false -> image?.url
  },
  unread = 0,
  usersCount = usersCount ?: 0,
  recipientId = recipientId,
  storyIdPinned = storyIdPinned ?: 0
)

/**
 * These whens are exhaustive expressions, so adding an API enum value stops compilation until it
 * is mapped here.
 */
private fun Chats.Type.asEntity() = when(this) {
  Chats.Type.Direct -> Chat.Type.Direct
  Chats.Type.Group -> Chat.Type.Group
}

private fun Chats.Access.asEntity() = when(this) {
  Chats.Access.Admin -> Chat.Access.Admin
  Chats.Access.Member -> Chat.Access.Member
  Chats.Access.Reader -> Chat.Access.Reader
  Chats.Access.Banned -> Chat.Access.Banned
  Chats.Access.None -> Chat.Access.None
}

private fun Chats.AccessType.asEntity() = when(this) {
  Chats.AccessType.PublicRead -> Chat.AccessType.PublicRead
  Chats.AccessType.PublicWrite -> Chat.AccessType.PublicWrite
  Chats.AccessType.Private -> Chat.AccessType.Private
}
