/*
 * Abstract base for every kind of post, deserialized polymorphically from the "type" property into
 * one of the nine listed subclasses. The shared fields are mutable properties with defaults, so
 * Jackson constructs the subclass and then sets whatever keys are present. Anything absent keeps
 * its default: null, -1, zero, false, an empty string or a fresh default instance.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.posts.ArticlePostBean
import io.brasarel.sdk.data.api.beans.posts.AudioPostBean
import io.brasarel.sdk.data.api.beans.posts.GalleryPostBean
import io.brasarel.sdk.data.api.beans.posts.PdfPostBean
import io.brasarel.sdk.data.api.beans.posts.RichTextPostBean
import io.brasarel.sdk.data.api.beans.posts.SocialPostBean
import io.brasarel.sdk.data.api.beans.posts.TextPostBean
import io.brasarel.sdk.data.api.beans.posts.ThreadPostBean
import io.brasarel.sdk.data.api.beans.posts.VideoPostBean

import java.util.Date

/**
 * The type name is read from the "type" property of the same JSON object; with Void as the
 * default, an unlisted name yields null instead of a post.
 */
@JsonTypeInfo(
    defaultImpl = Void::class,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    use = JsonTypeInfo.Id.NAME
)
/**
 * The wire names differ from the class names, for example "quote" selects SocialPostBean and
 * "post" selects RichTextPostBean.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = ArticlePostBean::class, name = "article"),
    JsonSubTypes.Type(value = SocialPostBean::class, name = "quote"),
    JsonSubTypes.Type(value = GalleryPostBean::class, name = "image"),
    JsonSubTypes.Type(value = VideoPostBean::class, name = "video"),
    JsonSubTypes.Type(value = AudioPostBean::class, name = "audio"),
    JsonSubTypes.Type(value = TextPostBean::class, name = "editorial"),
    JsonSubTypes.Type(value = PdfPostBean::class, name = "pdf"),
    JsonSubTypes.Type(value = ThreadPostBean::class, name = "thread"),
    JsonSubTypes.Type(value = RichTextPostBean::class, name = "post")
)
/**
 * Being abstract, PostBean itself is never instantiated; deserialization always produces one of
 * the listed subclasses.
 */
abstract class PostBean {
    @JsonProperty("author")
    var author: PostAuthorBean? = null

    @JsonProperty("comments")
    var comments: List<PostCommentBean>? = null

    /**
     * This is read as its own key and is not derived from the comments list, so the two can
     * disagree.
     */
    @JsonProperty("commentsCount")
    var commentsCount: Int = 0

    /**
     * The JSON key "created" fills createdAt.
     */
    @JsonProperty("created")
    var createdAt: Date? = null

    @JsonProperty("headline")
    var headline: String? = null

    @JsonProperty("locale")
    var locale: String? = null

    @JsonProperty("organisationTags")
    var organisationTags: List<Tag>? = null

    @JsonProperty("permissions")
    var permissions: PostPermissions? = null

    @JsonProperty("postedTime")
    var postedAt: Date? = null

    @JsonProperty("story")
    var story: PostStory? = null

    @JsonProperty("updated")
    var updatedAt: Date? = null

    @JsonProperty("contentVersion")
    var version: String? = null

    /**
     * -1 marks an id that the JSON did not supply.
     */
    @JsonProperty("id")
    var id: Long = -1

    @JsonProperty("storyId")
    var storyId: Long = -1

    /**
     * The JSON key "mixSourceName" fills storyName.
     */
    @JsonProperty("mixSourceName")
    var storyName: String = ""

    /**
     * Options, styles and reactions start as new default instances, so a post missing these keys
     * still has non-null objects.
     */
    @JsonProperty("options")
    var options: PostOptionsBean = PostOptionsBean()

    @JsonProperty("styles")
    var styles: PostStyleBean = PostStyleBean()

    @JsonProperty("reactions")
    var reactions: PostReactionsBean = PostReactionsBean()

    /**
     * These flags are nullable, so an explicit JSON null replaces the false default.
     */
    @JsonProperty("isPinnedToTopOfNewsFeed")
    var isPinnedToTopOfNewsFeed: Boolean? = false

    @JsonProperty("published")
    var published: Boolean? = false
}
