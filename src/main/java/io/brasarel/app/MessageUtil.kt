/*
 * Turns a chat message into a one-line preview. System events such as adding or removing users,
 * access, name or description changes, joins, leaves, creation, pins and unpins become localized
 * sentences through formatString, using the author's name and the event details. Attachment and
 * text messages become the author's name in bold, then a colon and the content. The when has no
 * else branch, so adding a message subtype stops compiling until a branch is written for it.
 */
package io.brasarel.app

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import io.kit.base.extentions.formatString
import io.brasarel.chat_ui.R
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.v2.types.PostType

/**
 * Lists of user names are joined with the default ", " separator, so ["Ann", "Bo"] becomes "Ann,
 * Bo".
 */
fun Message.shortMessage(ctx: Context): CharSequence = when (this) {
    is Message.AddUsersMessage -> ctx.formatString(
        R.string.action_someone_added_someone, author.name, userNames.joinToString()
    )

    is Message.ChangeChatAccessTypeMessage -> when (accessType) {
        // This nested when is likewise exhaustive over the three access types and has no fallback.
        Chat.AccessType.Private -> ctx.formatString(
            R.string.action_someone_changed_chat_to_private, author.name
        )

        Chat.AccessType.PublicRead -> ctx.formatString(
            R.string.action_someone_changed_chat_to_public_read, author.name
        )

        Chat.AccessType.PublicWrite -> ctx.formatString(
            R.string.action_someone_changed_chat_to_public_write, author.name
        )
    }

    is Message.ChangeChatDescriptionMessage -> ctx.formatString(
        R.string.action_someone_has_changed_purpose_of_chat, author.name
    )

    is Message.ChangeChatNameMessage -> ctx.formatString(
        R.string.action_someone_has_changed_chat_title_to, author.name, name
    )

    is Message.JoinMessage -> ctx.formatString(
        R.string.action_someone_has_joined_chat, author.name
    )


    is Message.CreateMessage -> ctx.formatString(
        R.string.action_someone_has_created_chat, author.name, chatName
    )


    is Message.LeaveMessage -> ctx.formatString(
        R.string.action_someone_has_left_chat, author.name
    )

    is Message.PinPostMessage -> when (postType) {
        // Each post type picks its own pinned-card string, and all of them receive the author name
        // and the post title.
        PostType.Article -> ctx.formatString(
            R.string.action_someone_has_pinned_article_card, author.name, postTitle
        )

        PostType.Audio -> ctx.formatString(
            R.string.action_someone_has_pinned_audio_card, author.name, postTitle
        )

        PostType.Image -> ctx.formatString(
            R.string.action_someone_has_pinned_image_card, author.name, postTitle
        )

        PostType.Pdf -> ctx.formatString(
            R.string.action_someone_has_pinned_pdf_card, author.name, postTitle
        )

        PostType.Social -> ctx.formatString(
            R.string.action_someone_has_pinned_social_card, author.name, postTitle
        )

        PostType.Text -> ctx.formatString(
            R.string.action_someone_has_pinned_text_card, author.name, postTitle
        )

        PostType.Video -> ctx.formatString(
            R.string.action_someone_has_pinned_video_card, author.name, postTitle
        )

        // A missing post type falls back to the generic pinned-card string.
        null -> ctx.formatString(
            R.string.action_someone_has_pinned_other_card, author.name, postTitle
        )
    }

    is Message.PinStoryMessage -> ctx.formatString(
        R.string.action_someone_has_pinned_mix, author.name, storyTitle
    )


    is Message.AttachmentMessage -> SpannableStringBuilder().apply {
        // The local val shadows the builder's length and holds the start position, which is zero
        // here. After the name is appended, this.length is the end, so a 5-character name is
        // bolded over the range 0 to 5.
        val length = length
        append(author.name)
        // The end is exclusive, so text appended right after the name, such as ": ", does not pick
        // up the bold style.
        setSpan(
            StyleSpan(Typeface.BOLD), length, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        append(": ")
        append("shared attachment")
    }.let { SpannedString(it) }


    is Message.TextMessage -> SpannableStringBuilder().apply {
        // This follows the same pattern as the attachment branch, and the builder is then copied
        // into an immutable SpannedString.
        val length = length
        append(author.name)
        setSpan(
            StyleSpan(Typeface.BOLD), length, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        append(": ")
        // The text is parsed as HTML in compact mode, so its tags turn into spans before it is
        // appended after the bold name.
        append(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
    }.let { SpannedString(it) }


    is Message.RemoveUsersMessage -> ctx.formatString(
        R.string.action_someone_removed, author.name, userNames.joinToString()
    )

    is Message.UnPinPostMessage -> ctx.formatString(
        R.string.action_someone_has_unpinned_card, author.name
    )


    is Message.UnPinStoryMessage -> ctx.formatString(
        R.string.action_someone_has_unpinned_mix, author.name
    )

}
