/*
 * Models content posts as a sealed hierarchy: Post fixes the fields every post carries (ids,
 * dates, display options, story, author, comments, locale, version, headline, source), and nine
 * data-class subtypes each add the fields of one kind of content. The nested Options, Story,
 * Author and Comment types are shared by all subtypes, while Gallery nests its Page type and
 * RichText and Article each nest their own Style. Equality and hashing come from each subtype's
 * generated data-class members, and the base overrides only route to them. Because the hierarchy
 * is sealed, every when expression over Post must name all nine subtypes.
 */
package io.brasarel.sdk.domain.entity

import io.brasarel.sdk.domain.media.Image
import java.util.Date

sealed class Post {
    abstract val id: Long
    abstract val createdAt: Date
    abstract val updatedAt: Date
    abstract val postedAt: Date
    abstract val options: Options
    abstract val story: Story
    /**
     * Nullable on posts, although Comment.author is required.
     */
    abstract val author: Author?
    abstract val commentsCount: Int
    /**
     * Kept separately from commentsCount, which is its own constructor value and is never derived
     * from comments.size here.
     */
    abstract val comments: List<Comment>
    abstract val locale: String
    abstract val version: String

    /**
     * These two optional fields are declared on every subtype, so code can read them without
     * knowing the kind.
     */
    abstract val headline: String?
    abstract val source: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any non-Post value are unequal.
        if (other !is Post) return false
        // The exhaustive when compiles without an else only while it names every subtype, so a new
        // subtype needs a branch here and in hashCode. Each branch calls the other post's own
        // data-class equals, so two posts match only as the same subtype with equal constructor
        // fields.
        return when (other) {
            is Article -> other == this
            is Audio -> other == this
            is Gallery -> other == this
            is Social -> other == this
            is Text -> other == this
            is Video -> other == this
            is Pdf -> other == this
            is Thread -> other == this
            is RichText -> other == this
        }
    }

    /**
     * Each branch resolves through virtual dispatch to the subtype's generated data-class
     * hashCode, which agrees with the equality above.
     */
    override fun hashCode(): Int {
        return when (this) {
            is Article -> hashCode()
            is Audio -> hashCode()
            is Gallery -> hashCode()
            is Social -> hashCode()
            is Text -> hashCode()
            is Video -> hashCode()
            is Pdf -> hashCode()
            is Thread -> hashCode()
            is RichText -> hashCode()
        }
    }

    data class Options(val showComments: Boolean, val showAuthor: Boolean)

    /**
     * id is a var, so reassigning it changes this Story's equals and hashCode and those of any
     * post holding it.
     */
    data class Story( var id: Long, val name: String)

    /**
     * The three overrides supply the members that IUser declares.
     */
    data class Author (override val id: Long, override val name: String, override val avatar: String?): IUser

    /**
     * Points to its post and story by plain ids rather than object references, and the comment's
     * author is required.
     */
    data class Comment(
        val id : Long,
        val parentId: Long?,
        val postId: Long,
        val storyId: Long,
        val createdAt: Date,
        val updatedAt: Date,
        val text: String,
        val author: Author,
        val replies: Int,
        val likes: Int,
        val liked: Boolean
    )

    /**
     * The abstract property is written in backticks because abstract is a Kotlin modifier keyword.
     */
    data class Text(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val `abstract`: String?
    ) : Post()

    /**
     * The media type is fully qualified because its simple name Video would resolve to this
     * subtype itself.
     */
    data class Video(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val `abstract`: String?,
        val preview: Image?,
        val caption: String?,
        val video: io.brasarel.sdk.domain.media.Video?
    ): Post()

    /**
     * As in Video, the media Audio is fully qualified to avoid the clash with this subtype's name.
     */
    data class Audio(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val `abstract`: String?,
        val preview: Image?,
        val caption: String?,
        val audio: io.brasarel.sdk.domain.media.Audio?
    ): Post()

    /**
     * The gallery list may be empty, since nothing here enforces a minimum.
     */
    data class Gallery(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val `abstract`: String?,
        val gallery: List<Page>
    ): Post(){
        // Unlike the optional preview images of other subtypes, each page must have an image.
        data class Page(
            val image: Image,
            val description: String?
        )
    }

    /**
     * url and both quote-author name fields are required, while the quote date, author image and
     * post image may be null.
     */
    data class Social(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val image: Image?,
        val text: String?,
        val url: String,
        val quotePosted: Date?,
        val quoteAuthorName: String,
        val quoteAuthorHandle: String,
        val quoteAuthorImage: String?
    ): Post()

    /**
     * title is required here, while Thread's title is optional.
     */
    data class RichText(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val image: Image?,
        val title: String,
        val `abstract`: String?,
        val style: Style,
    ): Post(){
        /**
         * A separate type from Article.Style despite the same four constants, so moving a value
         * between them needs a mapping, for example by name.
         */
        enum class Style{
            Default,
            SmallWithText,
            SmallNoText,
            Big
        }
    }

    /**
     * Every field specific to this kind is nullable, so a PDF post may carry no url, name or link.
     */
    data class Pdf(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val `abstract`: String?,
        val url: String?,
        val name: String?,
        val link: String?
    ): Post()

    /**
     * Adds only an optional title and text to the shared fields.
     */
    data class Thread(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val title: String?,
        val text: String?
    ): Post()


    /**
     * Like RichText but with a required url, and its style uses Article.Style.
     */
    data class Article(
            override val id: Long,
            override val createdAt: Date,
            override val updatedAt: Date,
            override val postedAt: Date,
            override val options: Options,
            override val story: Story,
            override val author: Author?,
            override val commentsCount: Int,
            override val comments: List<Comment>,
            override val locale: String,
            override val version: String,
            override val headline: String?,
            override val source: String?,
            val image: Image?,
            val title: String,
            val `abstract`: String?,
            val url: String,
            val style: Style,
    ): Post(){
        // Matched by constant name only with RichText.Style, for example Article.Style.Big and
        // RichText.Style.Big are different values.
        enum class Style{
            Default,
            SmallWithText,
            SmallNoText,
            Big
        }
    }
}
