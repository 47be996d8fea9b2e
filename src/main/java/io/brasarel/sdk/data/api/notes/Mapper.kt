/*
 * Converts a notifications response into domain notes, keeping the server's count and dropping
 * entries that cannot be mapped. Each raw entry is either a text note or a comment activity.
 * toNote returns null through early returns whenever a required field is absent, and toEntity logs
 * and filters out those nulls.
 */
package io.brasarel.sdk.data.api.notes

import android.util.Log
import io.brasarel.sdk.data.api.notes.notes.Notes
import io.brasarel.sdk.data.api.notes.notes.NotesResponse
import io.brasarel.sdk.model.notes.Note

/**
 * Null entries in data also map to null and are logged and removed, so the list can be shorter
 * than count.
 */
fun NotesResponse.toEntity(): Pair<Int?, List<Note>> = Pair(
    count, data.map { notes ->
        notes?.toNote().also {
            if (it == null) Log.e("GetNotes", "failed to parse notes$notes")
        }
    }.filterNotNull()
)

private fun Notes.toNote(): Note? {
    return when (this) {
        is Notes.Note -> {
            val id = id
            val channelId = channelId
            val deliveringTime = deliveringTime ?: return null
            val title = title ?: return null
            val message = message ?: return null
            val storyId = storyId
            val postId = postId
            val url = url
            // Content is picked by priority: story plus post gives Post, story alone gives Story,
            // otherwise a url gives Link. For example, storyId 5 with no postId and a url set
            // yields Story(5), and the url is ignored.
            val content = if (storyId != null && postId != null) {
                Note.Text.Content.Post(storyId, postId)
            } else if (storyId != null) {
                Note.Text.Content.Story(storyId)
            } else if (url != null) {
                Note.Text.Content.Link(url)
            } else {
                Note.Text.Content.None
            }

            Note.Text(id, channelId, deliveringTime, title, message, content)
        }

        is Notes.Comment -> {
            val id = id
            // The channel is read from the nested comment, so an entry without a comment is
            // rejected here, before the content block below.
            val channelId = comment?.channelId ?: return null
            val postedAt = postedAt ?: return null
            val action = when (action ?: return null) {
                Notes.Comment.Action.Like -> Note.Comment.Action.Like
                Notes.Comment.Action.Reply -> Note.Comment.Action.Reply
                Notes.Comment.Action.Commented -> Note.Comment.Action.Commented
            }
            val author = run {
                val author = author ?: return null
                Note.Comment.Author(
                    id = author.id ?: return null,
                    name = author.name ?: return null,
                    email = author.email ?: return null,
                    avatar = author.avatar
                )
            }
            val comment = run {
                val comment = comment ?: return null
                Note.Comment.Content(
                    id = comment.id ?: return null,
                    channelId = comment.channelId ?: return null,
                    comment = comment.comment ?: return null,
                    parentId = comment.parentId,
                    itemId = comment.itemId ?: return null,
                    storyId = comment.storyId ?: return null
                )
            }

            // A missing parent is allowed and yields null. A parent that is present but lacks a
            // required field rejects the whole entry, because return null leaves toNote, not just
            // the let.
            val parent = parent?.let {
                Note.Comment.Content(
                    id = it.id ?: return null,
                    channelId = it.channelId ?: return null,
                    comment = it.comment ?: return null,
                    parentId = it.parentId,
                    itemId = it.itemId ?: return null,
                    storyId = it.storyId ?: return null
                )
            }

            Note.Comment(id, channelId, postedAt, action, author, comment, parent)
        }
    }
}
