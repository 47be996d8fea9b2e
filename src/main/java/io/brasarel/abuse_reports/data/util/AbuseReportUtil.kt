/*
 * Turns chat, message and post records into the readable type labels and post titles that go into
 * abuse reports. Each function is a stateless mapping built on a `when` expression. Kotlin
 * requires such expressions to be exhaustive, so a new chat type, access type, message type or
 * post content subclass stops this object compiling until it gets a label.
 */
package io.brasarel.abuse_reports.data.util

import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType

internal object AbuseReportUtil {

    /**
     * Direct chats get one label whatever their access type; only group chats are split by
     * accessType into three labels.
     */
    fun getChatType(chat: ChatEntity): String {
        return when (chat.type) {
            ChatType.Direct -> "Direct messages"
            ChatType.Group -> when (chat.accessType) {
                ChatAccessType.Private -> "Private Group"
                ChatAccessType.PublicRead -> "Public Group (all can read)"
                ChatAccessType.PublicWrite -> "Public Group (all can write)"
            }
        }
    }

    /**
     * Membership, rename, description, access-type and pin/unpin events all collapse into the
     * single "Info" label; only plain messages and attachments get their own labels.
     */
    fun getMessageType(type: MessageType): String {
        return when (type) {
            MessageType.Create,
            MessageType.Join,
            MessageType.Leave,
            MessageType.AddUsers,
            MessageType.RemoveUsers,
            MessageType.ChangeChatName,
            MessageType.ChangeChatDescription,
            MessageType.ChangeChatAccessType,
            MessageType.PinStory,
            MessageType.PinPost,
            MessageType.UnPinStory,
            MessageType.UnPinPost -> "Info"
            MessageType.Message -> "Text"
            MessageType.Attachment -> "Attachment"
        }
    }

    /**
     * Article and RichTextPost pass their title through unchanged, so they are the only branches
     * that can yield null. Media and text posts fall back from the headline to "", and Social uses
     * its text. Thread tries its title, then its text, then "", so a thread with neither gives an
     * empty title.
     */
    fun getPostTitle(post: PostTable): String? = when (val content = post.content) {
        is PostTableContent.Article -> content.title
        is PostTableContent.Audio -> post.headline ?: ""
        is PostTableContent.Gallery -> post.headline ?: ""
        is PostTableContent.Social -> content.text ?: ""
        is PostTableContent.Text -> post.headline ?: ""
        is PostTableContent.Video -> post.headline ?: ""
        is PostTableContent.Pdf -> post.headline ?: ""
        is PostTableContent.Thread -> content.title ?: content.text ?: ""
        is PostTableContent.RichTextPost -> content.title
    }

    /**
     * The label depends only on the content subclass, never on any field of the post or its
     * content.
     */
    fun getPostType(post: PostTable): String {
        return when (post.content) {
            is PostTableContent.Article -> "Article post"
            is PostTableContent.Audio -> "Audio post"
            is PostTableContent.Gallery -> "Gallery post"
            is PostTableContent.Social -> "Social post"
            is PostTableContent.Text -> "Text post"
            is PostTableContent.Video -> "Video post"
            is PostTableContent.Pdf -> "Pdf post"
            is PostTableContent.Thread -> "Thread post"
            is PostTableContent.RichTextPost -> "Rich text post"
        }
    }

}
