/*
 * Turns the v2 content beans into PostData. The list form drops null entries. The single form
 * first fills the fields every post shares, then a when on the bean's class picks the subclass and
 * its own fields. Nullable bean strings become empty strings, and absent nested objects stay null
 * or get fixed fallbacks such as Date(0). Comments and authors go through the private helpers at
 * the end, which the single-post mapping calls for every post.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.api.content.beansV2.ArticlePostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.AudioPostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.AuthorBeanv2
import io.brasarel.sdk.v2.data.api.content.beansV2.ImagePostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.PostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.PostCommentBean
import io.brasarel.sdk.v2.data.api.content.beansV2.SocailPostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.TextPostBeanV2
import io.brasarel.sdk.v2.data.api.content.beansV2.VideoPostBeanV2
import io.brasarel.sdk.v2.data.api.mappers.toData
import io.brasarel.sdk.v2.data.entities.media.GalleryPageData
import io.brasarel.sdk.v2.data.entities.media.toData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * Maps the posts of a content answer. Posts that PostBeanV2Deserialiser could not type arrive as
 * null entries and are dropped. storyId, when given, is the story the posts were loaded from.
 */
fun List<PostBeanV2>.toData(storyId: Long? = null): List<PostData> =
    (this as List<PostBeanV2?>).mapNotNull { it?.toData(storyId) }

/**
 * The given storyId wins over the bean's own, so posts loaded for one story all carry that story's
 * id. For example, toData(42) on a bean with storyId 7 yields 42. A bean class outside the six
 * listed throws IllegalArgumentException rather than returning null.
 */
fun PostBeanV2.toData(storyId: Long? = null): PostData {
    val story = storyId ?: this.storyId
    val author = author?.toUserData()
    val reactions = reactions.toData()
    // A null comment list maps to an empty one.
    val comments = comments.orEmpty().map { it.toData() }
    // The fallback is applied once here, so every branch below passes the same non-null headline.
    val headline = healine ?: ""
    return when (this) {
        is ArticlePostBeanV2 -> ArticlePostData(
            id, story, storyName, published, author,
            PostData.Options(options.allowComment, styles.showAuthor),
            created, updated, postedTime, headline, reactions, commentsCount, comments,
            sourse = sourse,
            title = title,
            abstract = abstract ?: "",
            url = url,
            image = image?.toData(),
            style = when (styles.teaserStyle) {
                // Each teaser style maps one to one. The when has no else, so a new bean style
                // will not compile until it is added here.
                ArticlePostBeanV2.StyleBeanv2.Style.Big -> ArticlePostData.Style.Big
                ArticlePostBeanV2.StyleBeanv2.Style.Default -> ArticlePostData.Style.Default
                ArticlePostBeanV2.StyleBeanv2.Style.Small -> ArticlePostData.Style.Small
                ArticlePostBeanV2.StyleBeanv2.Style.SmallNoText -> ArticlePostData.Style.SmallNoText
            }
        )
        is SocailPostBeanV2 -> SocialPostData(
            id, story, storyName, published, author,
            PostData.Options(options.allowComment, styles.showAuthor),
            created, updated, postedTime, headline, reactions, commentsCount, comments,
            quoteUrl = quoteUrl,
            quotePersonName = quotePersonName,
            quotePersonHandle = quotePersonHandle,
            quotePersonImage = quotePersonImage?.toData(),
            quoteSource = quoteSource,
            quoteText = quoteText ?: "",
            quoteImage = quoteImage?.toData(),
            quoteCreated = quoteCreated ?: Date(0)
        )
        is ImagePostBeanV2 -> GalleryPostData(
            id, story, storyName, published, author,
            PostData.Options(options.allowComment, styles.showAuthor),
            created, updated, postedTime, headline, reactions, commentsCount, comments,
            sourse = sourse ?: "",
            text = text ?: "",
            caption = caption ?: "",
            abstract = abstract ?: "",
            // a single-image post has no gallery: its image is the one page
            gallery = gallery.map { it.toData() }.ifEmpty {
                // With no image either, listOfNotNull yields an empty gallery. Otherwise the one
                // page takes the image id, the caption or an empty string, an empty string, and
                // the mapped image.
                listOfNotNull(image?.let { GalleryPageData.Image(it.id, caption ?: "", "", it.toData()) })
            }
        )
        is VideoPostBeanV2 -> VideoPostData(
            id, story, storyName, published, author,
            PostData.Options(options.allowComment, styles.showAuthor),
            created, updated, postedTime, headline, reactions, commentsCount, comments,
            sourse = sourse ?: "",
            text = text ?: "",
            caption = caption ?: "",
            abstract = abstract ?: "",
            preview = preview?.toData(),
            video = video.toData()
        )
        is AudioPostBeanV2 -> AudioPostData(
            id, story, storyName, published, author,
            PostData.Options(options.allowComment, styles.showAuthor),
            created, updated, postedTime, headline, reactions, commentsCount, comments,
            sourse = sourse ?: "",
            text = text ?: "",
            caption = caption ?: "",
            abstract = abstract ?: "",
            preview = preview?.toData(),
            audio = audio.toData()
        )
        is TextPostBeanV2 -> TextPostData(
            id, story, storyName, published, author,
            PostData.Options(options.allowComment, styles.showAuthor),
            created, updated, postedTime, headline, reactions, commentsCount, comments,
            sourse = sourse ?: "",
            text = text,
            abstract = abstract ?: ""
        )
        else -> throw IllegalArgumentException("unknown post type ${this::class.java.simpleName}")
    }
}

/**
 * A comment's update time falls back to its creation time. Only the like count is kept from its
 * reactions, and liked is true for any own reaction, not just a like. A missing author becomes id
 * -1 with an empty name and email.
 */
private fun PostCommentBean.toData(): PostData.Comment = PostData.Comment(
    id = id,
    itemId = itemId,
    storyId = storyId,
    parentId = parentId,
    text = content,
    createdAt = createdAt,
    updatedAt = updatedAt ?: createdAt,
    likes = reactions.like,
    liked = reactions.own != null,
    author = (author ?: AuthorBeanv2(-1, "", "", null)).toUserData(),
    replies = replies
)

/**
 * Builds an anonymous IUserData that carries only id, name, email and the image url as avatar.
 * Every profile field beyond these is null.
 */
private fun AuthorBeanv2.toUserData(): IUserData = object : IUserData {
    override var id: Long = this@toUserData.id
    override val name: String = this@toUserData.name
    override val email: String = this@toUserData.email
    override val avatar: String? = image?.url
    override val bio: String? = null
    override val phone: String? = null
    override val department: String? = null
    override val position: String? = null
    override val links: IUserData.IUserLinks? = null
    override val location: IUserData.IUserLocation? = null
    override val userRole: String? = null
    override val personality: String? = null
}
