package io.brasarel.sdk.data.db.notes

import io.brasarel.sdk.model.notes.Note

fun NotesTable.toEntity(): Note = when (val content = content) {
    is NotesTable.Content.Text -> Note.Text(
        id = id,
        channelId = channel,
        postedAt = postedAt,
        title = content.title,
        message = content.message,
        content = content.action.toEntity()
    )

    is NotesTable.Content.Comment -> Note.Comment(
        id = id,
        channelId = channel ?: -1L,
        postedAt = postedAt,
        action = content.action.toEntity(),
        author = content.author.toEntity(),
        comment = content.comment.toEntity(),
        parent = content.parent?.toEntity()
    )
}

private fun NotesTable.Content.Text.Action.toEntity(): Note.Text.Content =
    when (this) {
        is NotesTable.Content.Text.Action.None -> Note.Text.Content.None
        is NotesTable.Content.Text.Action.Link -> Note.Text.Content.Link(url)
        is NotesTable.Content.Text.Action.Post -> Note.Text.Content.Post(storyId, postId)
        is NotesTable.Content.Text.Action.Story -> Note.Text.Content.Story(storyId)
    }

private fun NotesTable.Content.Comment.Content.toEntity() = Note.Comment.Content(
    id = id,
    channelId = channelId,
    comment = comment,
    parentId = parentId,
    itemId = itemId,
    storyId = storyId
)

private fun NotesTable.Content.Comment.Author.toEntity() = Note.Comment.Author(
    id = id,
    name = name,
    email = email,
    avatar = avatar
)

private fun NotesTable.Content.Comment.Action.toEntity() = when (this) {
    NotesTable.Content.Comment.Action.Like -> Note.Comment.Action.Like
    NotesTable.Content.Comment.Action.Reply -> Note.Comment.Action.Reply
    NotesTable.Content.Comment.Action.Commented -> Note.Comment.Action.Commented
}

fun Note.toTable(): NotesTable =
    NotesTable(
        id = id,
        channel = channelId,
        postedAt = postedAt,
        content = when (val note = this) {
            is Note.Text -> NotesTable.Content.Text(
                title = note.title,
                message = note.message,
                action = note.content.toTable()
            )

            is Note.Comment -> NotesTable.Content.Comment(
                action = note.action.toTable(),
                author = note.author.toTable(),
                comment = note.comment.toTable(),
                parent = note.parent?.toTable()
            )
        }
    )

private fun Note.Text.Content.toTable(): NotesTable.Content.Text.Action =
    when (this) {
        Note.Text.Content.None -> NotesTable.Content.Text.Action.None
        is Note.Text.Content.Link -> NotesTable.Content.Text.Action.Link(url)
        is Note.Text.Content.Post -> NotesTable.Content.Text.Action.Post(storyId, postId)
        is Note.Text.Content.Story -> NotesTable.Content.Text.Action.Story(storyId)
    }

private fun Note.Comment.Action.toTable(): NotesTable.Content.Comment.Action =
    when (this) {
        Note.Comment.Action.Like -> NotesTable.Content.Comment.Action.Like
        Note.Comment.Action.Reply -> NotesTable.Content.Comment.Action.Reply
        Note.Comment.Action.Commented -> NotesTable.Content.Comment.Action.Commented
    }

private fun Note.Comment.Author.toTable(): NotesTable.Content.Comment.Author =
    NotesTable.Content.Comment.Author(
        id = id,
        name = name,
        email = email,
        avatar = avatar
    )

private fun Note.Comment.Content.toTable(): NotesTable.Content.Comment.Content =
    NotesTable.Content.Comment.Content(
        id = id,
        channelId = channelId,
        comment = comment,
        parentId = parentId,
        itemId = itemId,
        storyId = storyId
    )
