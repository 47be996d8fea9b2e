/*
 * Converts stored post rows into domain Post variants. The extension toPost on PostTable picks the
 * overload that matches the row's content subtype. Each overload copies the shared row columns and
 * adds the fields specific to that content kind. Nested values go through the toModel converters,
 * and none of these functions keep state.
 */
package io.brasarel.sdk.data.mapping

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.mapping.posts.toModel
import io.brasarel.sdk.domain.entity.Post

/**
 * The when has no else branch, so it must cover every content subtype. A new subtype will not
 * compile until a branch is added here. Binding content to type smart-casts it in each branch, so
 * the compiler picks the overload by that static subtype. Every branch returns a Post.
 */
fun PostTable.toPost(): Post = when (val type = content) {
    is PostTableContent.Article -> toPost(this, type)
    is PostTableContent.Social -> toPost(this, type)
    is PostTableContent.Gallery -> toPost(this, type)
    is PostTableContent.Video -> toPost(this, type)
    is PostTableContent.Audio -> toPost(this, type)
    is PostTableContent.Text -> toPost(this, type)
    is PostTableContent.Pdf -> toPost(this, type)
    is PostTableContent.Thread -> toPost(this, type)
    is PostTableContent.RichTextPost -> toPost(this, type)
}

/**
 * Every overload maps the row's publishedAt to postedAt. A null author stays null, and comments
 * are converted one by one in their original order. The article variant also keeps url, title,
 * abstract and style, and a missing image stays null.
 */
fun toPost(post: PostTable, content: PostTableContent.Article): Post.Article = Post.Article(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    image = content.image?.toModel(),
    title = content.title,
    abstract = content.abstract,
    url = content.url,
    style = content.style.toModel()
)

/**
 * The RichTextPost content becomes Post.RichText. It takes the same fields as the article variant
 * except url.
 */
fun toPost(post: PostTable, content: PostTableContent.RichTextPost): Post.RichText = Post.RichText(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    image = content.image?.toModel(),
    title = content.title,
    abstract = content.abstract,
    style = content.style.toModel()
)

/**
 * Fields of the quoted person are flattened into the quoteAuthor fields. person is read without a
 * null check, so the content must always carry one. The person's image is passed through as it is,
 * without toModel.
 */
fun toPost(post: PostTable, content: PostTableContent.Social): Post.Social = Post.Social(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    image = content.image?.toModel(),
    text = content.text,
    url = content.url,
    quotePosted = content.posted,
    quoteAuthorName = content.person.name,
    quoteAuthorHandle = content.person.handle,
    quoteAuthorImage = content.person.image
)

/**
 * This variant has no single image. Each gallery entry becomes a Page in the same order, and its
 * image is converted without a null check. An empty gallery gives an empty page list.
 */
fun toPost(post: PostTable, content: PostTableContent.Gallery): Post.Gallery = Post.Gallery(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    text = content.text,
    abstract = content.abstract,
    gallery = content.gallery.map { Post.Gallery.Page(image = it.image.toModel(), description = it.description) }
)

/**
 * preview and video are both optional. Each one stays null when the content lacks it.
 */
fun toPost(post: PostTable, content: PostTableContent.Video): Post.Video = Post.Video(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    text = content.text,
    abstract = content.abstract,
    preview = content.preview?.toModel(),
    caption = content.caption,
    video = content.video?.toModel()
)

/**
 * This mirrors the video overload, except that it carries audio in place of video.
 */
fun toPost(post: PostTable, content: PostTableContent.Audio): Post.Audio = Post.Audio(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    text = content.text,
    abstract = content.abstract,
    preview = content.preview?.toModel(),
    caption = content.caption,
    audio = content.audio?.toModel()
)

/**
 * The text variant carries only the shared columns plus source, text and abstract.
 */
fun toPost(post: PostTable, content: PostTableContent.Text): Post.Text = Post.Text(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    text = content.text,
    abstract = content.abstract
)

/**
 * The pdf content is optional. When it is absent, url, name and link all come out null together.
 */
fun toPost(post: PostTable, content: PostTableContent.Pdf): Post.Pdf = Post.Pdf(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = content.source,
    text = content.text,
    abstract = content.abstract,
    url = content.pdf?.url,
    name = content.pdf?.name,
    link = content.pdf?.link
)

/**
 * source is always the empty string here and never comes from the content. The title and text do
 * come from the content.
 */
fun toPost(post: PostTable, content: PostTableContent.Thread): Post.Thread = Post.Thread(
    id = post.id,
    createdAt = post.createdAt,
    updatedAt = post.updatedAt,
    postedAt = post.publishedAt,
    options = post.options.toModel(),
    story = post.story.toModel(),
    author = post.author?.toModel(),
    commentsCount = post.commentsCount,
    comments = post.comments.map { it.toModel() },
    locale = post.locale,
    version = post.version,
    headline = post.headline,
    source = "",
    text = content.text,
    title = content.title
)
