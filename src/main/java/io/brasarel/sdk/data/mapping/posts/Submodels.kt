/*
 * Converts post table submodels into their domain Post counterparts: options, story, authors,
 * comments, the article and rich-text styles, and media. Each converter copies fields one to one
 * and only renames them. A post author and a comment author both become Post.Author, but the
 * avatar comes from image in the first and from avatar in the second.
 */
package io.brasarel.sdk.data.mapping.posts

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableMedia
import io.brasarel.sdk.domain.entity.Post

fun PostTable.Options.toModel() = Post.Options(
    showComments = showComments,
    showAuthor = showAuthor
)

fun PostTable.Story.toModel() = Post.Story(id = id, name = name)

/**
 * The stored image field becomes the domain avatar.
 */
fun PostTable.Author.toModel() = Post.Author(id = id, name = name, avatar = image)

fun PostTable.PostComment.Author.toModel() = Post.Author(id = id, name = name, avatar = avatar)

/**
 * The nested author is converted through the PostComment.Author overload, while replies and likes
 * are passed on unchanged.
 */
fun PostTable.PostComment.toModel() = Post.Comment(
    id = id,
    parentId = parentId,
    postId = postId,
    storyId = storyId,
    createdAt = createdAt,
    updatedAt = updatedAt,
    text = text,
    author = author.toModel(),
    replies = replies,
    likes = likes,
    liked = liked
)

//////////////////////////////////////
/////// Explicit Content types ///////
//////////////////////////////////////

fun PostTableContent.Article.Style.toModel() = when (this) {
    // Each style maps to the same name. With no else branch, a new stored style will not compile
    // until it is added here.
    PostTableContent.Article.Style.Default -> Post.Article.Style.Default
    PostTableContent.Article.Style.SmallWithText -> Post.Article.Style.SmallWithText
    PostTableContent.Article.Style.SmallNoText -> Post.Article.Style.SmallNoText
    PostTableContent.Article.Style.Big -> Post.Article.Style.Big
}

/**
 * RichTextPost storage styles map to Post.RichText, whose name differs from the storage type.
 */
fun PostTableContent.RichTextPost.Style.toModel() = when (this) {
    PostTableContent.RichTextPost.Style.Default -> Post.RichText.Style.Default
    PostTableContent.RichTextPost.Style.SmallWithText -> Post.RichText.Style.SmallWithText
    PostTableContent.RichTextPost.Style.SmallNoText -> Post.RichText.Style.SmallNoText
    PostTableContent.RichTextPost.Style.Big -> Post.RichText.Style.Big
}

/**
 * Media arguments are positional, so each list must match its domain constructor order, for
 * example width, height, holder, url for Image.
 */
fun PostTableMedia.Image.toModel() = io.brasarel.sdk.domain.media.Image(width, height, holder, url)

fun PostTableMedia.Video.toModel() = io.brasarel.sdk.domain.media.Video(width, height, holder, url, thumb)

fun PostTableMedia.Audio.toModel() = io.brasarel.sdk.domain.media.Audio(width, height, holder, url, thumb, duration)
