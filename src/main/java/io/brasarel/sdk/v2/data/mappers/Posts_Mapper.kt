/*
 * Translates posts between the data and domain layers. PostData.toEntity first builds the content
 * by post subtype, then copies the shared fields and maps options, reactions, comments and author
 * through the helpers here. Reactions are the only part mapped in both directions, so a user's own
 * reaction can be sent back as data. The list helpers just apply the single-item mappers in order.
 */
package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.media.GalleryPageData
import io.brasarel.sdk.v2.data.entities.posts.ArticlePostData
import io.brasarel.sdk.v2.data.entities.posts.AudioPostData
import io.brasarel.sdk.v2.data.entities.posts.GalleryPostData
import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.data.entities.posts.SocialPostData
import io.brasarel.sdk.v2.data.entities.posts.TextPostData
import io.brasarel.sdk.v2.data.entities.posts.VideoPostData
import io.brasarel.sdk.v2.domain.entities.ContentEntity
import io.brasarel.sdk.v2.domain.entities.GalleryPageEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

private fun PostData.Options.toEntity(): PostEntity.Options {
    return PostEntity.Options(
        allowComment = allowComment,
        showAuthor = showAuthor
    )
}

/**
 * A null receiver yields null, so a post with no own reaction stays without one. The when is an
 * expression, so a new Reaction constant will not compile until it gets a branch here and in
 * toData.
 */
fun PostData.Reaction?.toEntity(): PostEntity.Reaction? {
    return when (this) {
        null -> null
        PostData.Reaction.Like -> PostEntity.Reaction.Like
        PostData.Reaction.Love -> PostEntity.Reaction.Love
        PostData.Reaction.Haha -> PostEntity.Reaction.Haha
        PostData.Reaction.Wow -> PostEntity.Reaction.Wow
        PostData.Reaction.Sad -> PostEntity.Reaction.Sad
        PostData.Reaction.Angry -> PostEntity.Reaction.Angry
    }
}

/**
 * Exact inverse of the mapper above: mapping Love to the entity and back returns Love, and null
 * round-trips to null.
 */
fun PostEntity.Reaction?.toData(): PostData.Reaction? {
    return when (this) {
        null -> null
        PostEntity.Reaction.Like -> PostData.Reaction.Like
        PostEntity.Reaction.Love -> PostData.Reaction.Love
        PostEntity.Reaction.Haha -> PostData.Reaction.Haha
        PostEntity.Reaction.Wow -> PostData.Reaction.Wow
        PostEntity.Reaction.Sad -> PostData.Reaction.Sad
        PostEntity.Reaction.Angry -> PostData.Reaction.Angry
    }
}

/**
 * Counts are copied unchanged, and only own goes through the nullable reaction mapper; for
 * example, like = 3 with own = null maps to like = 3 with own = null.
 */
fun PostData.Reactions.toEntity(): PostEntity.Reactions {
    return PostEntity.Reactions(
        like = like,
        love = love,
        haha = haha,
        wow = wow,
        sad = sad,
        angry = angry,
        own = own.toEntity()
    )
}

fun PostEntity.Reactions.toData(): PostData.Reactions {
    return PostData.Reactions(
        like = like,
        love = love,
        haha = haha,
        wow = wow,
        sad = sad,
        angry = angry,
        own = own.toData()
    )
}

/**
 * The author is wrapped in a new UserEntity, and replies are passed through as they are rather
 * than mapped item by item.
 */
private fun PostData.Comment.toEntity(): PostEntity.Comment {
    return PostEntity.Comment(
        id = id,
        itemId = itemId,
        storyId = storyId,
        parentId = parentId,
        text = text,
        createdAt = createdAt,
        updatedAt = updatedAt,
        likes = likes,
        liked = liked,
        author = UserEntity(author),
        replies = replies
    )
}

private fun ArticlePostData.Style.toEntity(): ContentEntity.Article.Style {
    return when (this) {
        ArticlePostData.Style.Big -> ContentEntity.Article.Style.Big
        ArticlePostData.Style.Default -> ContentEntity.Article.Style.Default
        ArticlePostData.Style.Small -> ContentEntity.Article.Style.Small
        ArticlePostData.Style.SmallNoText -> ContentEntity.Article.Style.SmallNoText
    }
}

/**
 * Video and audio posts have no content type of their own: each becomes a Gallery holding exactly
 * one page, whose id is the media item's id, whose title is blank and whose description is the
 * post's caption. TextPostData becomes Text, and gallery posts map every page in order.
 */
fun PostData.toEntity(): PostEntity {
    // The Article branch passes arguments by position, so their order must match the
    // ContentEntity.Article constructor; the other branches use named arguments.
    val content: ContentEntity = when (this) {
        is ArticlePostData ->
            ContentEntity.Article(
                sourse,
                title,
                abstract,
                url,
                image?.toEntity(),
                style.toEntity()
            )
        is SocialPostData ->
            ContentEntity.Social(
                quoteUrl = quoteUrl,
                quotePersonName = quotePersonName,
                quotePersonHandle = quotePersonHandle,
                quotePersonImage = quotePersonImage?.toEntity(),
                quoteSource = quoteSource,
                quoteText = quoteText,
                quoteImage = quoteImage?.toEntity(),
                quoteCreated = quoteCreated
            )
        is GalleryPostData ->
            ContentEntity.Gallery(
                sourse = sourse,
                text = text,
                abstract = abstract,
                gallery = gallery.asEntity()
            )
        is VideoPostData ->
            ContentEntity.Gallery(
                sourse = sourse,
                text = text,
                abstract = abstract,
                gallery = listOf(
                    GalleryPageEntity.Video(
                        id = video.id,
                        title = "",
                        description = caption,
                        image = preview?.toEntity(),
                        video = video.toEntity()
                    )
                )
            )
        is AudioPostData ->
            ContentEntity.Gallery(
                sourse = sourse,
                text = text,
                abstract = abstract,
                gallery = listOf(
                    GalleryPageEntity.Audio(
                        id = audio.id,
                        title = "",
                        description = caption,
                        image = preview?.toEntity(),
                        audio = audio.toEntity()
                    )
                )
            )
        is TextPostData ->
            ContentEntity.Text(
                sourse = sourse,
                text = text,
                abstract = abstract
            )
    }
    // An absent author stays null rather than being wrapped, and comments are mapped in their
    // original order.
    return PostEntity(
        id = id,
        storyId = storyId,
        storyName = storyName,
        published = published,
        author = author?.let { UserEntity(it) },
        options = options.toEntity(),
        created = created,
        updated = updated,
        posted = posted,
        healine = healine,
        reactions = reactions.toEntity(),
        commentsCount = commentsCount,
        comments = comments.map { it.toEntity() },
        content = content
    )
}

/**
 * Keeps page order, so gallery position n in the data is position n in the entity.
 */
private fun List<GalleryPageData>.asEntity(): List<GalleryPageEntity> {
    return map(GalleryPageData::toEntity)
}

fun List<PostData>.toEntity(): List<PostEntity> {
    return map(PostData::toEntity)
}
