/*
 * Converts a domain Chat into the Room entity field by field, so ChatsLocal can store chats. The
 * nested domain enums are turned into their storage enum types on the way.
 */
package io.brasarel.sdk.chat.data.cache

import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat

/**
 * Maps a domain chat to its Room row.
 */
fun Chat.asTable(): ChatEntity =
    ChatEntity(
        id = this.id,
        channelId = this.channelId,
        name = this.name,
        description = this.description,
        type = this.type.asTable(),
        accessType = this.accessType.asTable(),
        permissions = this.permissions.asTable(),
        created = this.created,
        updated = this.updated,
        receivePush = this.receivePush,
        image = this.image,
        usersCount = this.usersCount,
        recipientId = this.recipientId,
        storyIdPinned = this.storyIdPinned
    )

/**
 * This is an exhaustive when over the domain enum, so adding a Chat.Type constant stops
 * compilation here until a storage mapping exists.
 */
private fun Chat.Type.asTable(): ChatType =
    when (this) {
        Chat.Type.Direct -> ChatType.Direct
        Chat.Type.Group -> ChatType.Group
    }

/**
 * Does the same one-to-one mapping for the chat's access type.
 */
private fun Chat.AccessType.asTable(): ChatAccessType =
    when (this) {
        Chat.AccessType.Private -> ChatAccessType.Private
        Chat.AccessType.PublicRead -> ChatAccessType.PublicRead
        Chat.AccessType.PublicWrite -> ChatAccessType.PublicWrite
    }

/**
 * Maps each of the five access levels by the same name to ChatAccess, and is used for the
 * permissions field.
 */
private fun Chat.Access.asTable(): ChatAccess =
    when (this) {
        Chat.Access.Admin -> ChatAccess.Admin
        Chat.Access.Member -> ChatAccess.Member
        Chat.Access.Reader -> ChatAccess.Reader
        Chat.Access.Banned -> ChatAccess.Banned
        Chat.Access.None -> ChatAccess.None
    }
