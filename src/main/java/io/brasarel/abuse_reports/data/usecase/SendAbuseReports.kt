/*
 * Turns a reported id into a full report entity: each sender looks up its target, walks up to the
 * related post, chat or channel where it has one, and hands a single entity to
 * ReportAbuseRepository.sendReport. What must be cached differs by sender: the target itself
 * always, the post for comment reports, and the channel only for post reports, while a comment's
 * channel, a message's chat and a chat's channel are optional and leave their fields null or
 * empty. The reporter comes from UserCache and is null when there is no current user.
 */
package io.brasarel.abuse_reports.data.usecase

import io.brasarel.abuse_reports.data.util.AbuseReportUtil
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.entity.ChatAbuseReport
import io.brasarel.abuse_reports.domain.entity.CommentAbuseReport
import io.brasarel.abuse_reports.domain.entity.MessageAbuseReport
import io.brasarel.abuse_reports.domain.entity.PostAbuseReport
import io.brasarel.abuse_reports.domain.entity.ReporterInfo
import io.brasarel.abuse_reports.domain.entity.UserAbuseReport
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository
import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.comments.CommentsCache
import io.brasarel.sdk.data.db.dao.AllPostsDao
import io.brasarel.sdk.data.db.dao.ChannelDao
import io.brasarel.sdk.data.db.dao.ChatsDao
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.usecases.chat.GetMessageById
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.data.db.cache.UserCache

/*
 * The five report senders: each reads what the report names about its target from the sdk's
 * local data (the target was on screen, so it is cached), adds the signed-in reporter and sends
 * the report through the repository. A target that is no longer cached fails with
 * NoSuchElementException, which the dialog shows as an error.
 */

private suspend fun UserCache.reporter(): ReporterInfo? = getCurrentUser()?.let { ReporterInfo(it.id, it.email, it.name) }

/**
 * Unwraps a lookup result or fails with a message built from what and id: a missing post 42 throws
 * NoSuchElementException("post 42 is not cached"), and a non-null value is returned unchanged.
 */
private fun <T> T?.found(what: String, id: Long): T = this ?: throw NoSuchElementException("$what $id is not cached")

/**
 * Post reports: the post and its channel must both be cached.
 */
internal class SendPostAbuseReportImpl(
    private val repo: ReportAbuseRepository,
    private val posts: AllPostsDao,
    private val channels: ChannelDao,
    private val me: UserCache,
) : SendPostAbuseReport {
    // Story, type, title and author all come from the post found by postId; a null title is sent
    // as an empty string and a post without an author sends null author fields.
    override suspend fun invoke(postId: Long, reason: AbuseReason, userComment: String) {
        val post = posts._getPostFromFeed(postId).found("post", postId)
        // Unlike the comment sender, a missing channel fails the whole report here.
        val channel = channels.getChannel(post.channel).found("channel", post.channel)
        // Both lookups run before this call, so a failed lookup throws before anything is sent.
        repo.sendReport(PostAbuseReport(
            channelId = channel.id, channelName = channel.name,
            storyId = post.story.id, storyName = post.story.name,
            postId = post.id, postType = AbuseReportUtil.getPostType(post),
            postTitle = AbuseReportUtil.getPostTitle(post) ?: "",
            authorId = post.author?.id, authorName = post.author?.name,
            reportedBy = me.reporter(), reason = reason, reporterComment = userComment,
        ))
    }
}

/**
 * Comment reports carry the comment and the post it belongs to, plus the post's channel when it is
 * cached.
 */
internal class SendCommentAbuseReportImpl(
    private val repo: ReportAbuseRepository,
    private val comments: CommentsCache,
    private val posts: AllPostsDao,
    private val channels: ChannelDao,
    private val me: UserCache,
) : SendCommentAbuseReport {
    /**
     * The comment's itemId is the id of the post it hangs under; for comment 7 on post 42 the feed
     * is asked for 42, and a missing post fails as "post 42 is not cached".
     */
    override suspend fun invoke(commentId: Long, reason: AbuseReason, userComment: String) {
        val comment = comments.getComment(commentId).found("comment", commentId)
        val post = posts._getPostFromFeed(comment.itemId).found("post", comment.itemId)
        // The channel is optional here: a null result leaves channelId and channelName null
        // instead of failing.
        val channel = channels.getChannel(post.channel)
        repo.sendReport(CommentAbuseReport(
            channelId = channel?.id, channelName = channel?.name,
            storyId = post.story.id, storyName = post.story.name,
            postId = post.id, postType = AbuseReportUtil.getPostType(post),
            postTitle = AbuseReportUtil.getPostTitle(post) ?: "",
            authorId = post.author?.id, authorName = post.author?.name,
            commentId = comment.id, commentText = comment.content,
            commentAuthorId = comment.author.id, commentAuthorName = comment.author.name,
            reportedBy = me.reporter(), reason = reason, reporterComment = userComment,
        ))
    }
}

/**
 * Chat reports: the chat must be cached, its channel need not be.
 */
internal class SendChatAbuseReportImpl(
    private val repo: ReportAbuseRepository,
    private val chats: ChatsDao,
    private val channels: ChannelDao,
    private val me: UserCache,
) : SendChatAbuseReport {
    override suspend fun invoke(chatId: Long, reason: AbuseReason, userComment: String) {
        val chat = chats.getChatById(chatId).found("chat", chatId)
        // A chat with no channelId skips the channel lookup; either that or a missing channel
        // sends null channel fields.
        val channel = chat.channelId?.let { channels.getChannel(it) }
        repo.sendReport(ChatAbuseReport(
            channelId = channel?.id, channelName = channel?.name,
            chatId = chat.id, chatName = chat.name, chatType = AbuseReportUtil.getChatType(chat),
            reportedBy = me.reporter(), reason = reason, reporterComment = userComment,
        ))
    }
}

/**
 * Message reports: only the message itself is required, and it is found through GetMessageById
 * rather than a DAO.
 */
internal class SendMessageAbuseReportImpl(
    private val repo: ReportAbuseRepository,
    private val getMessage: GetMessageById,
    private val chats: ChatsDao,
    private val channels: ChannelDao,
    private val me: UserCache,
) : SendMessageAbuseReport {
    override suspend fun invoke(messageId: Long, reason: AbuseReason, userComment: String) {
        val message = getMessage(messageId).found("message", messageId)
        // The chat is optional: chatId and chatName come from the message, so they are sent even
        // when the chat is not cached, while chatType then becomes an empty string.
        val chat = chats.getChatById(message.chatId)
        // A missing chat and a chat without channelId both leave the channel fields null.
        val channel = chat?.channelId?.let { channels.getChannel(it) }
        repo.sendReport(MessageAbuseReport(
            channelId = channel?.id, channelName = channel?.name,
            chatId = message.chatId, chatName = message.chatName,
            chatType = chat?.let { AbuseReportUtil.getChatType(it) } ?: "",
            messageId = message.id, messageText = message.text(),
            messageAuthorId = message.author.id, messageAuthorName = message.author.name,
            messageType = AbuseReportUtil.getMessageType(message.type()),
            reportedBy = me.reporter(), reason = reason, reporterComment = userComment,
        ))
    }

    /**
     * Only text and attachment messages carry text; every other kind, reactions included, sends an
     * empty string.
     */
    private fun Message.text(): String = when (this) {
        is Message.TextMessage -> text
        is Message.AttachmentMessage -> text
        else -> ""
    }

    /**
     * Maps each Message kind to the MessageType that AbuseReportUtil.getMessageType turns into the
     * report's type; reactions count as plain messages. The when has no else branch, so a new
     * Message kind does not compile until it is mapped here.
     */
    private fun Message.type(): MessageType = when (this) {
        is Message.TextMessage, is Message.Reactions -> MessageType.Message
        is Message.AttachmentMessage -> MessageType.Attachment
        is Message.JoinMessage -> MessageType.Join
        is Message.LeaveMessage -> MessageType.Leave
        is Message.CreateMessage -> MessageType.Create
        is Message.AddUsersMessage -> MessageType.AddUsers
        is Message.RemoveUsersMessage -> MessageType.RemoveUsers
        is Message.ChangeChatNameMessage -> MessageType.ChangeChatName
        is Message.ChangeChatDescriptionMessage -> MessageType.ChangeChatDescription
        is Message.ChangeChatAccessTypeMessage -> MessageType.ChangeChatAccessType
        is Message.PinStoryMessage -> MessageType.PinStory
        is Message.UnPinStoryMessage -> MessageType.UnPinStory
        is Message.PinPostMessage -> MessageType.PinPost
        is Message.UnPinPostMessage -> MessageType.UnPinPost
    }
}

/**
 * User reports name no channel: both channel fields are always null.
 */
internal class SendUserAbuseReportImpl(
    private val repo: ReportAbuseRepository,
    private val users: UsersCache,
    private val me: UserCache,
) : SendUserAbuseReport {
    /**
     * The numeric user id is sent as text, so user 42 becomes "42"; a user missing from UsersCache
     * fails before anything is sent.
     */
    override suspend fun invoke(userId: Long, reason: AbuseReason, userComment: String) {
        val user = users.getUser(userId).found("user", userId)
        repo.sendReport(UserAbuseReport(
            channelId = null, channelName = null,
            reportUserId = user.id.toString(), reportUserName = user.name, reportUserEmail = user.email,
            reportedBy = me.reporter(), reason = reason, reporterComment = userComment,
        ))
    }
}
