/*
 * Holds a stored chat row and converts it into the domain Chat. Both following() and toChat()
 * branch on the permissions enum. toChat() also translates the stored type and access enums into
 * their Chat counterparts.
 */
package io.brasarel.sdk.data.db.tables

import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat
import java.util.Date

/**
 * storyIdPinned is a non-null Long, unlike channelId and recipientId, so every row must carry a
 * value for it.
 */
data class ChatEntity(
    val id: Long,
    val channelId: Long?,
    val name: String,
    val description: String?,
    val type: ChatType,
    val accessType: ChatAccessType,
    val permissions: ChatAccess,
    val created: Date,
    val updated: Date,
    val receivePush: Boolean,
    val image: String?,
    val usersCount: Int,
    val recipientId: Long?,
    val storyIdPinned: Long
) {
    companion object {
        /** The Room table of chats. */
        const val TABLE_NAME = "chats"
    }

    /**
     * Returns true for Admin, Reader or Member, and false for Banned and None. The when has no
     * else branch, so a new ChatAccess value stops compilation here until it is handled.
     */
    fun following(): Boolean =
        when (permissions) {
            ChatAccess.Admin -> true
            ChatAccess.Reader -> true
            ChatAccess.Member -> true
            ChatAccess.Banned -> false
            ChatAccess.None -> false
        }

    /**
     * Maps each stored enum onto its Chat counterpart one to one, with no fallback branch. The
     * entity keeps no announcement (unread) value, so the built Chat always gets unread = 0.
     */
    fun toChat(): Chat {
        return Chat(
            id = this.id,
            channelId = this.channelId,
            name = this.name,
            description = this.description,
            type = when (this.type) {
                ChatType.Direct -> Chat.Type.Direct
                ChatType.Group -> Chat.Type.Group
            },
            accessType = when (this.accessType) {
                ChatAccessType.Private -> Chat.AccessType.Private
                ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
                ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
            },
            permissions = when (this.permissions) {
                ChatAccess.Admin -> Chat.Access.Admin
                ChatAccess.Reader -> Chat.Access.Reader
                ChatAccess.Member -> Chat.Access.Member
                ChatAccess.Banned -> Chat.Access.Banned
                ChatAccess.None -> Chat.Access.None
            },
            created = this.created,
            updated = this.updated,
            receivePush = this.receivePush,
            image = this.image,
            unread = 0,
            usersCount = this.usersCount,
            recipientId = this.recipientId,
            storyIdPinned = this.storyIdPinned
        )
    }
}
