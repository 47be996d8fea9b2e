/*
 * Turns a row of the message view into a domain Message. toMessage chooses the Message subclass by
 * type and gives every subclass the same leading arguments: ids, chat name, creation time, author
 * and the read, seen and self flags. It then adds only the fields that type uses from the embedded
 * groups. Missing groups fall back to empty strings, empty lists, zero ids or zero counts instead
 * of failing. Only text and attachment messages carry reactions, and only attachment messages use
 * the attachment item.
 */
package io.brasarel.sdk.data.db.views

import androidx.room.ColumnInfo
import androidx.room.Embedded
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.ItemEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.mapping.toPost
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import java.util.Date

/**
 * A row of the view `messages_view` (see AppDatabase_Impl): a message with its read state, its
 * author, the pinned-story item it carries and its reaction counts.
 */
data class FullMessageView(
    val id: Long,
    val chatId: Long,
    val type: MessageType,
    val created: Date,
    val text: String,
    @ColumnInfo(name = "is_read") val isRead: Boolean,
    @ColumnInfo(name = "is_seen") val isSeen: Boolean,
    val self: Boolean,
    val deleted: Boolean,
    @Embedded(prefix = "author_") val author: Member,
    @Embedded(prefix = "attachment_") val attachment: ItemEntity?,
    @Embedded(prefix = "chat_info_") val chat_info: MessageEntity.ChatInfo?,
    @Embedded(prefix = "members_info_") val members_info: MessageEntity.MembersInfo?,
    @Embedded(prefix = "pinned_story_") val pinned_story: MessageEntity.PinnedStory?,
    @Embedded(prefix = "pinned_post_") val pinned_post: MessageEntity.PinnedPost?,
    @Embedded(prefix = "reactions_") val reactions: MessageEntity.Reactions?,
) {

    /**
     * The author as the view's author_ columns give it. Unlike MemberEntity, the name may be null.
     */
    data class Member(
        val id: Long,
        val name: String?,
        val avatar: String?,
    )

    /**
     * The domain message for this row's type. The view knows the author only by id, name and
     * avatar, so the author is a member with no email.
     */
    fun toMessage(): Message {
        /**
         * Every message type gets the chat's name from chat_info. For ChangeChatName the same
         * value is also passed as the new name.
         */
        val chatName = chat_info?.name ?: ""
        /**
         * deleted and access are fixed values here, not read from the row. The row's own deleted
         * column is not passed on.
         */
        val member = io.brasarel.sdk.domain.entity.Member(
            id = author.id,
            name = author.name ?: "",
            email = "",
            avatar = author.avatar,
            deleted = false,
            access = ChatAccess.Member,
        )
        /**
         * When every reactions_ column is NULL, the embedded group is null and all six counts
         * become 0.
         */
        val counts = reactions ?: MessageEntity.Reactions(0, 0, 0, 0, 0, 0)
        val messageReactions = Message.Reactions(
            like = counts.likes, love = counts.love, haha = counts.haha,
            wow = counts.wow, sad = counts.sad, angry = counts.angry,
        )
        /**
         * This when is the return value and has no else branch, so it must cover every
         * MessageType. A new type does not compile until a branch is added here.
         */
        return when (type) {
            MessageType.Create -> Message.CreateMessage(id, chatId, chatName, created, member, isRead, isSeen, self)
            MessageType.Join -> Message.JoinMessage(id, chatId, chatName, created, member, isRead, isSeen, self)
            MessageType.Leave -> Message.LeaveMessage(id, chatId, chatName, created, member, isRead, isSeen, self)
            MessageType.AddUsers -> Message.AddUsersMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self,
                members_info?.ids ?: emptyList(), members_info?.names ?: emptyList()
            )
            MessageType.RemoveUsers -> Message.RemoveUsersMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self,
                members_info?.ids ?: emptyList(), members_info?.names ?: emptyList()
            )
            MessageType.ChangeChatName -> Message.ChangeChatNameMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self, chat_info?.name ?: ""
            )
            MessageType.ChangeChatDescription -> Message.ChangeChatDescriptionMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self, chat_info?.description ?: ""
            )
            MessageType.ChangeChatAccessType -> Message.ChangeChatAccessTypeMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self,
                when (chat_info?.accessType) {
                    ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
                    ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
                    ChatAccessType.Private, null -> Chat.AccessType.Private
                }
            )
            // The channel id comes before the story id. Without a pinned story, both are 0 and the
            // title and subtitle are empty.
            MessageType.PinStory -> Message.PinStoryMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self,
                pinned_story?.channelId ?: 0, pinned_story?.id ?: 0,
                pinned_story?.title ?: "", pinned_story?.subtitle ?: ""
            )
            MessageType.UnPinStory -> Message.UnPinStoryMessage(id, chatId, chatName, created, member, isRead, isSeen, self)
            // The pinned post's storyId is not passed on. The post type stays null when it is
            // missing.
            MessageType.PinPost -> Message.PinPostMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self,
                pinned_post?.channelId ?: 0, pinned_post?.id ?: 0,
                pinned_post?.title ?: "", pinned_post?.type
            )
            MessageType.UnPinPost -> Message.UnPinPostMessage(id, chatId, chatName, created, member, isRead, isSeen, self)
            MessageType.Message -> Message.TextMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self, text, messageReactions
            )
            // toPost is only called when the attachment item is present. Otherwise the message
            // carries a null post.
            MessageType.Attachment -> Message.AttachmentMessage(
                id, chatId, chatName, created, member, isRead, isSeen, self, text,
                attachment?.toPost(), messageReactions
            )
        }
    }
}
