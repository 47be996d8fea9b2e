/*
 * Converts SDK post entities into the app's Post model and converts reaction values back to
 * entities. PostEntity.toModel copies the scalar fields and hands the author, options, reactions,
 * images and comments to other converters. It picks the Content subtype by matching the
 * ContentEntity variant. Gallery content goes through List<GalleryPageEntity>.toModels, which
 * converts each page with GalleryPageEntity.toModel. The two Reaction converters are exact
 * inverses, so a round trip returns the same reaction.
 */
package io.brasarel.app.v2.utils

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.GalleryPage
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.v2.domain.entities.ContentEntity
import io.brasarel.sdk.v2.domain.entities.GalleryPageEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity

/**
 * A missing author or article image stays null. The content `when` is an expression with no else
 * branch, so the compiler requires a branch for every ContentEntity variant. Each comment is
 * converted with toComment in list order.
 */
fun PostEntity.toModel() = Post(
    id = id,
    storyId = storyId,
    storyName = storyName,
    published = published,
    author = author?.toUser(),
    options = options.toModels(),
    created = created,
    updated = updated,
    posted = posted,
    headline = healine,
    reactions = reactions.toModels(),
    commentsCount = commentsCount,
    content = when (val content = content) {
        is ContentEntity.Article -> Content.Article(
            source = content.sourse,
            title = content.title,
            abstract = content.abstract,
            url = content.url,
            image = content.image?.toModel(),
            style = when (content.style) {
                // Styles are matched one to one by name. A style added to the entity enum will not
                // compile until it gets a line here.
                ContentEntity.Article.Style.Big -> Content.Article.Style.Big
                ContentEntity.Article.Style.Default -> Content.Article.Style.Default
                ContentEntity.Article.Style.Small -> Content.Article.Style.Small
                ContentEntity.Article.Style.SmallNoText -> Content.Article.Style.SmallNoText
            }
        )
        is ContentEntity.Social -> Content.Social(
            quoteUrl = content.quoteUrl,
            quotePersonName = content.quotePersonName,
            quotePersonHandle = content.quotePersonHandle,
            quotePersonImage = content.quotePersonImage?.toModel(),
            quoteSource = content.quoteSource,
            quoteText = content.quoteText,
            quoteImage = content.quoteImage?.toModel(),
            quoteCreated = content.quoteCreated
        )
        is ContentEntity.Gallery -> Content.Gallery(
            source = content.sourse,
            text = content.text,
            abstract = content.abstract,
            gallery = content.gallery.toModels()
        )
        is ContentEntity.Text -> Content.Text(
            source = content.sourse,
            text = content.text,
            abstract = content.abstract
        )
    },
    comments = this.comments.map { it.toComment() }
)

/**
 * The author is read without null checks and built directly into a User rather than through
 * toUser. createdAt becomes posted, and replies is passed through without conversion.
 */
fun PostEntity.Comment.toComment() = Post.Comment(
    commentId = id,
    parentId = parentId,
    commentText = text,
    posted = createdAt,
    author = User(
        id = author.id,
        name = author.name,
        email = author.email,
        avatar = author.avatar
    ),
    likes = likes,
    liked = liked,
    replies = this.replies
)

/**
 * Copies both flags unchanged.
 */
fun PostEntity.Options.toModels() = Post.Options(
    allowComment = allowComment,
    showAuthor = showAuthor
)

/**
 * Copies the six counters as they are. own is null when the entity has none; otherwise it is
 * converted with Reaction.toModels.
 */
fun PostEntity.Reactions.toModels() = Post.Reactions(
    like = like,
    love = love,
    haha = haha,
    wow = wow,
    sad = sad,
    angry = angry,
    own = own?.toModels()
)

/**
 * Matches every entity reaction to the model reaction with the same name.
 */
fun PostEntity.Reaction.toModels() = when (this) {
    PostEntity.Reaction.Like -> Post.Reaction.Like
    PostEntity.Reaction.Love -> Post.Reaction.Love
    PostEntity.Reaction.Haha -> Post.Reaction.Haha
    PostEntity.Reaction.Wow -> Post.Reaction.Wow
    PostEntity.Reaction.Sad -> Post.Reaction.Sad
    PostEntity.Reaction.Angry -> Post.Reaction.Angry
}

/**
 * The inverse of PostEntity.Reaction.toModels, used to send a model reaction back as an entity.
 */
fun Post.Reaction.toEntity() = when (this) {
    Post.Reaction.Like -> PostEntity.Reaction.Like
    Post.Reaction.Love -> PostEntity.Reaction.Love
    Post.Reaction.Haha -> PostEntity.Reaction.Haha
    Post.Reaction.Wow -> PostEntity.Reaction.Wow
    Post.Reaction.Sad -> PostEntity.Reaction.Sad
    Post.Reaction.Angry -> PostEntity.Reaction.Angry
}

/**
 * Keeps the order and the size of the list. An empty list gives an empty list.
 */
fun List<GalleryPageEntity>.toModels() = map { page -> page.toModel() }

/**
 * An Image page requires its image. Video and Audio pages keep a null image as null, but their
 * video or audio is always converted.
 */
fun GalleryPageEntity.toModel(): GalleryPage = when (this) {
    is GalleryPageEntity.Image -> GalleryPage.Image(
        id = id,
        title = title,
        description = description,
        image = image.toModel()
    )
    is GalleryPageEntity.Video -> GalleryPage.Video(
        id = id,
        title = title,
        description = description,
        image = image?.toModel(),
        video = video.toModel()
    )
    is GalleryPageEntity.Audio -> GalleryPage.Audio(
        id = id,
        title = title,
        description = description,
        image = image?.toModel(),
        audio = audio.toModel()
    )
}
