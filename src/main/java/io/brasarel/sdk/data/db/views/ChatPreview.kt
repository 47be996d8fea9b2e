/*
 * Carries a chat row together with an embedded FullMessageView whose columns sit in the same row,
 * and converts it into the domain Chat. Because message is nullable and embedded, Room leaves it
 * null when all of its columns are null.
 */
package io.brasarel.sdk.data.db.views

import androidx.room.Embedded
import androidx.room.PrimaryKey
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat
import java.util.Date

data class ChatPreview(
    @PrimaryKey val id: Long,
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
    val unread: Int?,
    val usersCount: Int,
    val recipientId: Long?,
    val storyIdPinned: Long,
    @Embedded val message: FullMessageView?
) {
    /**
     * Copies most fields unchanged and maps the three data-layer enums to their Chat counterparts.
     * A null unread becomes 0, while a value such as 5 stays 5. The embedded message is not
     * carried over.
     */
    fun toChat(): Chat {
        return Chat(
            id = id,
            channelId = channelId,
            name = name,
            description = description,
            type = when(type) {
                // This when has no else branch, so adding a ChatType constant stops compilation
                // until it is mapped; the two whens below behave the same way.
                ChatType.Direct -> Chat.Type.Direct
                ChatType.Group -> Chat.Type.Group
            },
            accessType = when(accessType) {
                ChatAccessType.Private -> Chat.AccessType.Private
                ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
                ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
            },
            permissions = when(permissions) {
                ChatAccess.Admin -> Chat.Access.Admin
                ChatAccess.Member -> Chat.Access.Member
                ChatAccess.Reader -> Chat.Access.Reader
                ChatAccess.Banned -> Chat.Access.Banned
                ChatAccess.None -> Chat.Access.None
            },
            created = created,
            updated = updated,
            receivePush = receivePush,
            image = image,
            unread = unread ?: 0,
            usersCount = usersCount,
            recipientId = recipientId,
            storyIdPinned = storyIdPinned,
        )
    }
}
