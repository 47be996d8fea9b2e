/*
 * Turns SDK chat Message entities into the UI Item models shown in the chat list. Chat events such
 * as create, join, leave, member changes, name, description and access-type changes, and pinning
 * or unpinning stories and posts become Item.Info rows. Each such row holds only the id, the text
 * from shortMessage and the creation time. Text and attachment messages become Item.Message, with
 * the author and the six reaction counts copied field by field. For an attachment, the subtype of
 * the attached Post picks the MessageContent variant, and any message type not matched here
 * becomes Item.Debug wrapping the message itself.
 */
package io.brasarel.app.ui.chat

import android.content.Context
import io.brasarel.app.shortMessage
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.Media
import io.brasarel.messaging.ui.models.MessageAuthor
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.models.MessageReactions
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

object MessageMapper {

  /**
   * Keeps no state between calls. The context is used only to build the short text of event rows.
   */
  fun map(context: Context, message: Message): Item {
    return when (message) {
      is Message.CreateMessage -> {
        // The event branches all build the same Info row. Because they are listed one by one, any
        // event type left out of this list falls through to the Debug branch at the end.
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.JoinMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.LeaveMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.AddUsersMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.RemoveUsersMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.ChangeChatNameMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.ChangeChatDescriptionMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.ChangeChatAccessTypeMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.PinStoryMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.PinPostMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.UnPinStoryMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.UnPinPostMessage -> {
        Item.Info(message.id, message.shortMessage(context), message.created)
      }
      is Message.TextMessage -> Item.Message(
        id = message.id,
        chatId = message.chatId,
        self = message.self,
        isSeen = message.isSeen,
        createdAt = message.created,
        createdBy = MessageAuthor(
          message.author.id,
          message.author.name,
          message.author.avatar
        ),
        reactions = MessageReactions(
          message.reactions.like,
          message.reactions.love,
          message.reactions.haha,
          message.reactions.wow,
          message.reactions.sad,
          message.reactions.angry
        ),
        message = message.text,
        content = MessageContent.Text
      )
      is Message.AttachmentMessage -> Item.Message(
        id = message.id,
        chatId = message.chatId,
        self = message.self,
        isSeen = message.isSeen,
        createdAt = message.created,
        createdBy = MessageAuthor(
          message.author.id,
          message.author.name,
          message.author.avatar
        ),
        reactions = MessageReactions(
          message.reactions.like,
          message.reactions.love,
          message.reactions.haha,
          message.reactions.wow,
          message.reactions.sad,
          message.reactions.angry
        ),
        message = message.text,
        content = when (message.post) {
          is Post.Article -> {
            // A missing source becomes an empty string, and the image is built only when the post
            // has one. The post's abstract becomes the description shown under the title.
            MessageContent.Article(
              id = message.post.id,
              chatId = message.chatId,
              image = message.post.image?.let { image ->
                Media.Image(
                  width = image.width,
                  height = image.height,
                  url = image.url
                )
              },
              source = message.post.source ?: "",
              title = message.post.title,
              description = message.post.abstract,
              url = message.post.url
            )
          }
          is Post.Video -> {
            // The video is read once into a local, so the null check holds for the whole block. A
            // video post without a video object is shown as Loading.
            val video = message.post.video
            if (video != null) {
              MessageContent.Video(
                id = message.post.id,
                chatId = message.chatId,
                headline = message.post.headline,
                description = message.post.abstract,
                text = message.post.text,
                video = Media.Video(
                  width = video.width,
                  height = video.height,
                  url = video.url,
                  thumb = video.thumb,
                  preview = message.post.preview?.let {
                    // The preview image comes from the post's own preview, with its own size, when
                    // present. Otherwise it is built from the video's thumb URL, sized like the
                    // video, or it is null if neither exists. For example, with no preview, thumb
                    // "t" and a 640x360 video, the result is an image at "t" sized 640x360. Both
                    // cases carry the post's caption.
                    Media.Image(
                      width = message.post.preview!!.width,
                      height = message.post.preview!!.height,
                      url = message.post.preview!!.url,
                      caption = message.post.caption
                    )
                  } ?: video.thumb?.let {
                    Media.Image(
                      width = video.width,
                      height = video.height,
                      url = it,
                      caption = message.post.caption
                    )
                  }
                )
              )
            } else {
              MessageContent.Loading
            }
          }
          is Post.Gallery -> {
            // Only the first gallery page is shown, with that page's description as the caption.
            // An empty gallery gives Loading.
            val page = message.post.gallery.firstOrNull()

            if (page != null) {
              MessageContent.Image(
                id = message.post.id,
                chatId = message.chatId,
                headline = message.post.headline,
                description = message.post.abstract,
                text = message.post.text,
                image = Media.Image(
                  width = page.image.width,
                  height = page.image.height,
                  url = page.image.url,
                  caption = page.description
                )
              )
            } else {
              MessageContent.Loading
            }
          }
          is Post.Text -> {
            MessageContent.Editorial(
              id = message.post.id,
              chatId = message.chatId,
              headline = message.post.headline,
              description = message.post.abstract,
              text = message.post.text
            )
          }
          is Post.Social -> {
            // postedAt takes the quote's own posting time when set and falls back to the post's
            // creation time.
            MessageContent.SocialQuote(
              id = message.post.id,
              chatId = message.chatId,
              author = MessageContent.SocialQuote.QuoteAuthor(
                image = message.post.quoteAuthorImage,
                name = message.post.quoteAuthorName,
                handle = message.post.quoteAuthorHandle,
                source = message.post.source
              ),
              quote = message.post.text,
              image = message.post.image?.let { Media.Image(it.width, it.height, it.url) },
              postedAt = message.post.quotePosted ?: message.post.createdAt,
              url = message.post.url
            )
          }
          is Post.Pdf -> {
            // Pdf and Audio map to plain variants that carry none of the post's fields.
            MessageContent.Pdf
          }
          is Post.Audio -> {
            MessageContent.Audio
          }
          is Post.Thread -> {
            // Thread posts show as Loading, the same as an attachment whose post is null.
            MessageContent.Loading
          }
          is Post.RichText -> {
            // Built like an Article without a URL. A missing source again becomes an empty string.
            MessageContent.RichText(
              id = message.post.id,
              chatId = message.chatId,
              image = message.post.image?.let { Media.Image(it.width, it.height, it.url) },
              source = message.post.source ?: "",
              title = message.post.title,
              description = message.post.abstract
            )
          }
          // A null post means the attachment's content is not yet present, so the row shows
          // Loading.
          null -> {
            MessageContent.Loading
          }
        }
      )
      else -> Item.Debug(message)
    }
  }
}
