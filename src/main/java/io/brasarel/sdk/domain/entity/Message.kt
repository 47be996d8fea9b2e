/*
 * Models chat messages as one closed hierarchy in which every variant is a data class nested in
 * Message and carries the same eight base properties, so code can read id, chat, author, time and
 * flags without knowing the kind. Variants that also implement IInfoMessage describe chat events
 * such as membership, naming, access and pin changes, while TextMessage and AttachmentMessage hold
 * user content with shared Reactions counts. Because the class is sealed, a `when` over Message
 * can be exhaustive, and adding a variant breaks every such `when` that lacks an else branch until
 * it is handled.
 */
package io.brasarel.sdk.domain.entity

import io.brasarel.sdk.v2.types.PostType
import java.util.Date

/**
 * Sealed, so the set of subclasses is fixed at compile time; each variant declares every abstract
 * property in its primary constructor, which makes them all part of equals, hashCode, toString and
 * copy.
 */
sealed class Message {
    abstract val id: Long
    abstract val chatId: Long
    abstract val chatName: String
    /**
     * Date is mutable and data-class copy is shallow, so a copied message shares the same Date
     * instance, and changing it through one copy changes the other.
     */
    abstract val created: Date
    abstract val author: Member
    abstract val isRead: Boolean
    abstract val isSeen: Boolean
    abstract val self: Boolean

    /**
     * System messages
     */
    data class JoinMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean
    ) : Message(), IInfoMessage

    /**
     * Carries only the base properties, so the leaving member can be read only from author.
     */
    data class LeaveMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean
    ) : Message(), IInfoMessage

    data class CreateMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean
    ) : Message(), IInfoMessage

    /**
     * userIds and userNames are separate lists and the constructor does not require equal sizes,
     * so code that pairs them by index must not assume they line up.
     */
    data class AddUsersMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val userIds: List<Long>,
            val userNames: List<String>
    ) : Message(), IInfoMessage

    /**
     * Same shape as AddUsersMessage, and the same caution about pairing userIds with userNames by
     * index applies.
     */
    data class RemoveUsersMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val userIds: List<Long>,
            val userNames: List<String>
    ) : Message(), IInfoMessage


    /**
     * Has both the inherited chatName and its own name; they are separate properties and nothing
     * here requires them to match.
     */
    data class ChangeChatNameMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val name: String
    ) : Message(), IInfoMessage

    /**
     * description is non-null, so an empty description must be given as a String rather than null.
     */
    data class ChangeChatDescriptionMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val description: String
    ) : Message(), IInfoMessage

    data class ChangeChatAccessTypeMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val accessType: Chat.AccessType
    ) : Message(), IInfoMessage

    /**
     * storyTitle and storySubtitle are non-null Strings, unlike postType in PinPostMessage, so a
     * caller must supply some value for each even when none exists.
     */
    data class PinStoryMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val channelId: Long,
        val storyId: Long,
        val storyTitle: String,
        val storySubtitle: String

) : Message(), IInfoMessage

    /**
     * Holds only the base properties, so it records an unpin without naming which story.
     */
    data class UnPinStoryMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean

    ) : Message(), IInfoMessage

    /**
     * channelId and postId locate the pinned post; postType is nullable, so every consumer must
     * handle a post whose type is absent.
     */
    data class PinPostMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val channelId: Long,
            val postId: Long,
            val postTitle: String,
            val postType: PostType?
            ) : Message(), IInfoMessage

    /**
     * Like UnPinStoryMessage, it carries no post id, so the unpinned post cannot be read from this
     * message.
     */
    data class UnPinPostMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean

    ) : Message(), IInfoMessage


    /**
     * User messages
     */
    data class TextMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val text: String,
            val reactions: Reactions
    ) : Message()

    /**
     * One Int counter per reaction kind, shared by TextMessage and AttachmentMessage but not
     * itself a Message; nothing here limits the values, and two Reactions with equal counts
     * compare equal.
     */
    data class Reactions(
            val like: Int,
            val love: Int,
            val haha: Int,
            val wow: Int,
            val sad: Int,
            val angry: Int
    )

    /**
     * Same fields as TextMessage plus post, which is nullable, so an attachment message may hold
     * text and reactions with no Post attached.
     */
    data class AttachmentMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val text: String,
            val post: Post?,
            val reactions: Reactions
    ) : Message()
}
