/*
 * Wraps SDK chat messages and posts in a closed hierarchy of list cells. Each cell carries an id,
 * an optional author id, a date and a mutable display State. Info cells cover chat events.
 * Attachment cells pair an attachment message with a typed post, while Loading carries the message
 * alone. Text and DateSeparator cover plain messages and separators. The self extension reads the
 * wrapped item's self flag for text and attachment cells and returns false for every other kind.
 */
package io.brasarel.app.ui.chat.models

import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post
import java.util.Date

/**
 * The id, authorId and date values are fixed at construction from the wrapped item. The date
 * property is open, but no subclass here overrides it.
 */
sealed class MessageCell(
    val id: Long,
    val authorId: Long?,
    open val date: Date,
) {
    /**
     * Each subclass takes state as a constructor parameter that defaults to a fresh State, so two
     * cells share one instance only if it is passed in explicitly.
     */
    abstract val state: State

    /**
     * Both fields are var, so toggling showTime or showUser changes the cell in place. Because
     * state is a data-class property, a copy() made from a cell shares the same State object, and
     * the change also shows up in equals and hashCode.
     */
    data class State(
        var showTime: Boolean = false,
        var showUser: Boolean = true,
    )

    /**
     * Debug has id 0 and no author, and its date is the moment the cell is built. Equality
     * compares only item and state, so that date plays no part in it.
     */
    data class Debug(
        val item: Any,
        override val state: State = State(),
    ) : MessageCell(0L, null, Date())

    data class Text(
        val item: Message.TextMessage,
        override val state: State = State(),
    ) : MessageCell(item.id, item.author.id, item.created)

    /**
     * The id is the timestamp in milliseconds, so a Date of 1000 ms yields id 1000. Two separators
     * built with the same timestamp therefore share an id.
     */
    data class DateSeparator(
        val timestamp: Date,
        override val state: State = State(),
    ) : MessageCell(timestamp.time, null, timestamp)

    /**
     * Info groups chat-event cells, and each one takes its id, author id and creation time from
     * its message.
     */
    sealed class Info(
        id: Long,
        authorId: Long?,
        date: Date,
    ) : MessageCell(id, authorId, date) {
        data class Create(
            val item: Message.CreateMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class ChangeChatName(
            val item: Message.ChangeChatNameMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class ChangeChatDescription(
            val item: Message.ChangeChatDescriptionMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class ChangeChatAccess(
            val item: Message.ChangeChatAccessTypeMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class Join(
            val item: Message.JoinMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class Leave(
            val item: Message.LeaveMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class AddUsers(
            val item: Message.AddUsersMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class RemoveUsers(
            val item: Message.RemoveUsersMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class PinStory(
            val item: Message.PinStoryMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class UnPinStory(
            val item: Message.UnPinStoryMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class PinPost(
            val item: Message.PinPostMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )

        data class UnPinPost(
            val item: Message.UnPinPostMessage,
            override val state: State = State(),
        ) : Info(
            item.id, item.author.id, item.created,
        )
    }

    /**
     * Every Attachment subclass wraps the same Message.AttachmentMessage type. The subclass is
     * chosen by the kind of Post paired with it, and Loading holds no post.
     */
    sealed class Attachment(
        id: Long,
        authorId: Long?,
        date: Date,
    ) : MessageCell(id, authorId, date) {
        data class Loading(
            val item: Message.AttachmentMessage,
            override val state: State = State(),
        ) : Attachment(item.id, item.author.id, item.created)

        data class Audio(
            val item: Message.AttachmentMessage,
            val post: Post.Audio,
            override val state: State = State(),
        ) : Attachment(item.id, item.author.id, item.created)

        data class Article(
            val item: Message.AttachmentMessage,
            val post: Post.Article,
            override val state: State = State(),
        ) : Attachment(item.id, item.author.id, item.created)

        data class Gallery(
            val item: Message.AttachmentMessage,
            val post: Post.Gallery,
            override val state: State = State(),
        ) : Attachment(item.id, item.author.id, item.created)

        data class Social(
            val item: Message.AttachmentMessage,
            val post: Post.Social,
            override val state: State = State(),
        ) : Attachment(item.id, item.author.id, item.created)

        data class Text(
            val item: Message.AttachmentMessage,
            val post: Post.Text,
            override val state: State = State(),
        ) : Attachment(item.id, item.author.id, item.created)

        data class Video(
            val item: Message.AttachmentMessage,
            val post: Post.Video,
            override val state: State = State(),
        ) : Attachment(item.id, item.author.id, item.created)
    }
}

/**
 * The branches are checked in order. Info, DateSeparator and Debug cells reach else and return
 * false whatever their item holds.
 */
val MessageCell.self: Boolean
    get() = when (this) {
        is MessageCell.Text -> item.self
        is MessageCell.Attachment.Text -> item.self
        is MessageCell.Attachment.Gallery -> item.self
        is MessageCell.Attachment.Audio -> item.self
        is MessageCell.Attachment.Video -> item.self
        is MessageCell.Attachment.Social -> item.self
        is MessageCell.Attachment.Article -> item.self
        is MessageCell.Attachment.Loading -> item.self
        else -> false
    }
