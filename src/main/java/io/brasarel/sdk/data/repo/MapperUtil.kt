/*
 * Converts network beans for posts, reactions, channels, stories and translations into the
 * database table and entity objects, plus one reverse mapping from stored reactions back to bean
 * reactions. Posts.map picks a content mapper by the concrete post subtype, then builds a
 * PostTable and pairs it with a ReactionsTable under the same id. Channels.toDB likewise returns a
 * pair: the ChannelTable with tabs left null, and a separate list of tab entities that carry the
 * channel id. Missing bean values are mostly replaced with defaults such as empty strings, -1, the
 * current time or the epoch, while some nested objects are dropped whole when a required part is
 * null. No state is kept between calls, so the mappers can be called in any order.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.api.beans.channels.ChannelBean
import io.brasarel.sdk.data.api.beans.channels.ChannelBean.AppTab
import io.brasarel.sdk.data.api.beans.media.AudioBean
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.media.VideoBean
import io.brasarel.sdk.data.api.beans.posts.ArticlePostBean
import io.brasarel.sdk.data.api.beans.posts.AudioPostBean
import io.brasarel.sdk.data.api.beans.posts.GalleryCollectionBean
import io.brasarel.sdk.data.api.beans.posts.GalleryPostBean
import io.brasarel.sdk.data.api.beans.posts.PdfPostBean
import io.brasarel.sdk.data.api.beans.posts.RichTextPostBean
import io.brasarel.sdk.data.api.beans.posts.SocialPostBean
import io.brasarel.sdk.data.api.beans.posts.TextPostBean
import io.brasarel.sdk.data.api.beans.posts.ThreadPostBean
import io.brasarel.sdk.data.api.beans.posts.VideoPostBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionBean
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionsBean
import io.brasarel.sdk.data.api.beans.posts.common.PostStory
import io.brasarel.sdk.data.api.beans.posts.common.PostStyleBean
import io.brasarel.sdk.data.api.beans.posts.common.Tag
import io.brasarel.sdk.data.api.beans.stories.StoryBean
import io.brasarel.sdk.data.api.beans.translate.TranslateResponse
import io.brasarel.sdk.data.api.beans.translate.TranslationTarget
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableMedia
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTabsEntity
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import java.util.Date

/**
 * The media and reaction converters at the bottom are shared by the nested Posts, Channels and
 * Stories mappers, which reach them through overload resolution on the argument type.
 */
internal object MapperUtil {
    /**
     * Maps a stored reaction back to the bean enum; the when has no else, so a new constant needs
     * a branch here and in the opposite mapper at the end of this object.
     */
    fun toBean(reaction: ReactionsTable.Reaction) = when (reaction) {
        ReactionsTable.Reaction.Like -> PostReactionBean.Like
        ReactionsTable.Reaction.Love -> PostReactionBean.Love
        ReactionsTable.Reaction.Haha -> PostReactionBean.Haha
        ReactionsTable.Reaction.Wow -> PostReactionBean.Wow
        ReactionsTable.Reaction.Sad -> PostReactionBean.Sad
        ReactionsTable.Reaction.Angry -> PostReactionBean.Angry
    }

    /**
     * Counts are copied unchanged; the user's own reaction goes through todb(PostReactionBean) and
     * stays null when bean.own is null.
     */
    fun todb(bean: PostReactionsBean): ReactionsTable.Reactions {
        return ReactionsTable.Reactions(
            like = bean.like,
            love = bean.love,
            haha = bean.haha,
            wow = bean.wow,
            sad = bean.sad,
            angry = bean.angry,
            own = bean.own?.let { todb(it) },
        )
    }

    object Posts {
        /**
         * Returns null both for a null bean and for any subtype not listed below, so callers must
         * be ready to skip a post entirely.
         */
        fun map(bean: PostBean?): Pair<PostTable, ReactionsTable>? {
            if (bean == null) return null
            // The else branch returns from map itself, before the PostTable and ReactionsTable are
            // built, so an unhandled subtype produces neither row.
            val content = when (bean) {
                is ArticlePostBean -> todb(bean)
                is SocialPostBean -> todb(bean)
                is GalleryPostBean -> todb(bean)
                is VideoPostBean -> todb(bean)
                is AudioPostBean -> todb(bean)
                is TextPostBean -> todb(bean)
                is PdfPostBean -> todb(bean)
                is ThreadPostBean -> todb(bean)
                is RichTextPostBean -> todb(bean)

                else -> return null
            }
            // Missing created, updated and posted times become the moment of mapping, so mapping
            // the same bean twice can store different dates; locale falls back to "en" and version
            // to an empty string.
            return Pair(
                PostTable(
                    id = bean.id,
                    createdAt = bean.createdAt ?: Date(),
                    updatedAt = bean.updatedAt ?: Date(),
                    publishedAt = bean.postedAt ?: Date(),
                    headline = bean.headline,
                    options = PostTable.Options(
                        showAuthor = bean.styles.showAuthor,
                        showComments = bean.options.allowComment,
                        showReactions = bean.options.allowCardReactions,
                        allowSharing = bean.options.allowSharing,
                    ),
                    story = PostTable.Story(
                        id = bean.storyId,
                        name = bean.storyName,
                        published = bean.story?.status == PostStory.Status.Published,
                    ),
                    author = bean.author?.let { PostTable.Author(it.id, it.email, it.name, it.image?.url) },
                    content = content,
                    comments = bean.comments?.let { it.todb() } ?: emptyList(),
                    commentsCount = bean.commentsCount,
                    locale = bean.locale ?: "en",
                    version = bean.version ?: "",
                    permissions = PostTable.Permissions(
                        allowToDelete = bean.permissions?.allowToDelete ?: false,
                        allowToUpdate = bean.permissions?.allowToUpdate ?: false
                    ),
                    isPinnedToTopOfNewsFeed = bean.isPinnedToTopOfNewsFeed ?: false,
                    published = bean.published ?: false,
                    tags = bean.organisationTags?.map {
                        // A null tag list becomes an empty list, and each tag keeps its id and
                        // name with its type mapped one to one.
                        PostTable.Tag(
                            id = it.id,
                            name = it.name,
                            type = when (it.type) {
                                Tag.Type.External -> PostTable.Tag.Type.External
                                Tag.Type.Internal -> PostTable.Tag.Type.Internal
                            }
                        )
                    } ?: emptyList(),
                ),
                ReactionsTable(bean.id, todb(bean.reactions)),
            )
        }

        /**
         * Null source, title and url become empty strings while abstract stays nullable, and the
         * image is converted only when present.
         */
        private fun todb(bean: ArticlePostBean) = PostTableContent.Article(
            source = bean.source ?: "",
            image = bean.image?.let { todb(it) },
            title = bean.title ?: "",
            abstract = bean.abstract,
            url = bean.url ?: "",
            style = when (bean.styles.teaserStyle) {
                // This when has no else, so a new TeasetStyle constant needs a branch here and in
                // the rich text mapper below.
                PostStyleBean.TeasetStyle.Default -> PostTableContent.Article.Style.Default
                PostStyleBean.TeasetStyle.SmallWithText -> PostTableContent.Article.Style.SmallWithText
                PostStyleBean.TeasetStyle.SmallNoText -> PostTableContent.Article.Style.SmallNoText
                PostStyleBean.TeasetStyle.Big -> PostTableContent.Article.Style.Big
            },
            contentAuthor = bean.contentAuthor,
            contentReadTime = bean.contentReadTime,
        )

        /**
         * Same rules as the article mapper, except that rich text content has no url.
         */
        private fun todb(bean: RichTextPostBean) = PostTableContent.RichTextPost(
            source = bean.source ?: "",
            image = bean.image?.let { todb(it) },
            title = bean.title ?: "",
            abstract = bean.abstract,
            style = when (bean.styles.teaserStyle) {
                PostStyleBean.TeasetStyle.Default -> PostTableContent.RichTextPost.Style.Default
                PostStyleBean.TeasetStyle.SmallWithText -> PostTableContent.RichTextPost.Style.SmallWithText
                PostStyleBean.TeasetStyle.SmallNoText -> PostTableContent.RichTextPost.Style.SmallNoText
                PostStyleBean.TeasetStyle.Big -> PostTableContent.RichTextPost.Style.Big
            },
            contentAuthor = bean.contentAuthor,
            contentReadTime = bean.contentReadTime,
        )

        /**
         * Only gallery items of type GalleryImageItemBean become images, so other item kinds are
         * dropped, and a null gallery gives an empty list.
         */
        private fun todb(bean: SocialPostBean) = PostTableContent.Social(
            posted = bean.quoteCreated,
            source = bean.quoteSource,
            image = bean.image?.let { todb(it) },
            text = bean.text,
            person = PostTableContent.Social.Person(
                name = bean.quotePersonName,
                handle = bean.quotePersonHandle,
                image = bean.quotePersonImage?.url,
            ),
            url = bean.url ?: "",
            images = bean.gallery?.filterIsInstance<SocialPostBean.GalleryItemBean.GalleryImageItemBean>()
                ?.map { todb(it.image) } ?: emptyList(),
        )

        /**
         * Null gallery entries are skipped before the page mapper runs, and pages it rejects are
         * skipped too; for example [image page, null, page without image] yields one page.
         */
        private fun todb(bean: GalleryPostBean) = PostTableContent.Gallery(
            source = bean.sourceName,
            text = bean.text,
            abstract = bean.intro,
            gallery = bean.gallery.mapNotNull { todb(it ?: return@mapNotNull null) },
        )

        // Pages without an image are skipped
        private fun todb(bean: GalleryCollectionBean): PostTableContent.Gallery.Page? {
            // The when is an expression with a single branch and no else, so a new
            // GalleryCollectionBean subtype needs a branch here; the return null inside the
            // arguments abandons the page when its image is null.
            return when (bean) {
                is GalleryCollectionBean.GalleryImageBean -> PostTableContent.Gallery.Page(
                    description = bean.description,
                    image = todb(bean.image ?: return null),
                )
            }
        }

        /**
         * The video and the preview image are each optional, and the preview comes from
         * bean.image.
         */
        private fun todb(bean: VideoPostBean) = PostTableContent.Video(
            source = bean.sourceName,
            text = bean.text,
            abstract = bean.intro,
            video = bean.video?.let { todb(it) },
            preview = bean.image?.let { todb(it) },
            caption = bean.caption,
        )

        /**
         * Built the same way as the video content, with an audio item in place of the video.
         */
        private fun todb(bean: AudioPostBean) = PostTableContent.Audio(
            source = bean.sourceName,
            text = bean.text,
            abstract = bean.intro,
            audio = bean.audio?.let { todb(it) },
            preview = bean.image?.let { todb(it) },
            caption = bean.caption,
        )

        private fun todb(bean: TextPostBean) = PostTableContent.Text(
            source = bean.sourceName,
            text = bean.text,
            abstract = bean.intro,
        )

        /**
         * Unlike the other media, the pdf object is always built: run on a nullable receiver gives
         * id -1, url "" and null name and link when bean.pdf is null.
         */
        private fun todb(bean: PdfPostBean) = PostTableContent.Pdf(
            source = bean.sourceName,
            text = bean.text,
            abstract = bean.intro,
            pdf = (bean.pdf).run {
                PostTableMedia.Pdf(
                    id = this?.id ?: -1,
                    url = this?.url ?: "",
                    name = this?.originalFilename,
                    link = this?.originalUrl
                )
            },
            preview = bean.image?.let { todb(it) },
            caption = bean.caption,
        )

        /**
         * Thread content keeps only the title and text, copied unchanged.
         */
        private fun todb(bean: ThreadPostBean) = PostTableContent.Thread(
            title = bean.title,
            text = bean.text,
        )


    }

    object Channels {
        /**
         * order is stored as given by the caller, tabs on the table stay null because tabs are
         * returned as the second element of the pair, created falls back to the epoch, and channel
         * notifications are allowed when no preference is sent.
         */
        fun toDB(bean: ChannelBean, order: Int) =
            ChannelTable(
                id = bean.id,
                name = bean.name ?: "",
                role = todb(bean.role),
                created = bean.created ?: Date(0),
                subdomain = bean.subdomain ?: "",
                url = bean.url ?: "",
                pinnedStoryId = bean.pinnedStoryId,
                owner = toDBOwner(bean),
                organisation = toDBOrgorganisation(bean),
                stories = bean.stories?.map { toDBStory(it) } ?: emptyList(),
                image = toChannelImage(bean.image),
                order = order,
                tabs = null,
                notificationPreference = ChannelTable.NotificationPreferences(
                    allowChannelNotifications = bean.userNotificationPreference?.allowToReceiveChannelNotification ?: true
                )
            ) to (bean.tabs?.filterNotNull()?.mapNotNull {
                // Null tabs are filtered out first, then tabs that toDB rejects are dropped by
                // mapNotNull.
                toDB(it, bean.id)
            } ?: emptyList())

        // Tabs without an id or an action are skipped
        private fun toDB(tab: AppTab, channelId: Long): ChannelTabsEntity? {
            // A null id or a null action returns null for the whole tab, because of the return
            // inside the arguments. Title entries missing a locale or value are skipped, and toMap
            // keeps the last value for a repeated locale, so [("en","Feed"), ("de", null),
            // ("en","News")] gives {"en" to "News"}.
            return ChannelTabsEntity(
                id = tab.id ?: return null,
                channelId = channelId,
                icon = tab.icon ?: "",
                title = tab.title?.filterNotNull()?.mapNotNull { translation ->
                    (translation.locale ?: return@mapNotNull null) to (translation.value ?: return@mapNotNull null)
                }?.toMap() ?: emptyMap(),
                action = when (tab.action ?: return null) {
                    is AppTab.AppTabAction.Chats -> ChannelTabsEntity.Action.Chats()
                    is AppTab.AppTabAction.Feed -> ChannelTabsEntity.Action.Feed()
                    is AppTab.AppTabAction.Pinned -> ChannelTabsEntity.Action.Pinned()
                    is AppTab.AppTabAction.Profile -> ChannelTabsEntity.Action.Profile()
                    is AppTab.AppTabAction.Stories -> ChannelTabsEntity.Action.Stories()
                    is AppTab.AppTabAction.Stories2 -> ChannelTabsEntity.Action.Stories2()
                },
            )
        }

        /**
         * A missing organisation id becomes -1 and a missing name an empty string.
         */
        private fun toDBOrgorganisation(bean: ChannelBean) = ChannelTable.Organisation(
            id = bean.orgorganisationId ?: -1,
            name = bean.orgorganisationName ?: "",
        )

        /**
         * Missing owner id, name and email become -1 and empty strings.
         */
        private fun toDBOwner(bean: ChannelBean) = ChannelTable.Owner(
            id = bean.ownerId ?: -1,
            name = bean.ownerName ?: "",
            email = bean.ownerEmail ?: "",
        )

        /**
         * A null role maps to Unknown; every other role maps to the constant of the same name.
         */
        private fun todb(role: ChannelBean.Role?) = when (role) {
            null -> ChannelTable.Role.Unknown
            ChannelBean.Role.Admin -> ChannelTable.Role.Admin
            ChannelBean.Role.Editor -> ChannelTable.Role.Editor
            ChannelBean.Role.EditorLimited -> ChannelTable.Role.EditorLimited
            ChannelBean.Role.StaffAccess -> ChannelTable.Role.StaffAccess
            ChannelBean.Role.Reader -> ChannelTable.Role.Reader
        }

        /**
         * published is true only for the Published status, so a null status counts as unpublished;
         * readOnly defaults to true here, while Stories.toDB defaults isReadOnly to false.
         */
        private fun toDBStory(bean: ChannelBean.Story) = ChannelTable.Story(
            id = bean.id ?: -1,
            title = bean.title ?: "",
            published = bean.status == ChannelBean.Story.Status.Published,
            allowAccessToEditorLimited = bean.allowAccessToEditorLimited ?: false,
            allowAccessToReader = bean.allowAccessToReader ?: false,
            readOnly = bean.readOnly ?: true,
        )

        /**
         * Returns null when width, height or url is missing, though an empty url is accepted;
         * rightholder stays nullable and a missing thumb becomes an empty string.
         */
        fun toChannelImage(bean: ImageBean?): ChannelTable.Image? {
            if (bean == null) return null
            return ChannelTable.Image(
                rightholder = bean.rightholder,
                width = bean.width ?: return null,
                height = bean.height ?: return null,
                url = bean.url ?: return null,
                thumb = bean.thumb ?: ""
            )
        }
    }

    object Stories {
        /**
         * A missing channel id becomes -1, dates become the epoch and position becomes 0, and the
         * three include flags default to true. The image goes through the private MapperUtil.toDB,
         * which also rejects an empty url.
         */
        fun toDB(bean: StoryBean) =
            StoryTable(
                id = bean.id,
                channelId = bean.channelId ?: -1,
                title = bean.title ?: "",
                subtitle = bean.subtitle ?: "",
                published = bean.status == StoryBean.Status.Published,
                created = bean.created ?: Date(0),
                updated = bean.updated ?: Date(0),
                position = bean.position ?: 0,
                includeInNewsFeed = bean.includeInNewsFeed ?: true,
                includeInMixTab = bean.includeInMixTab ?: true,
                includeInMixTab2 = bean.includeInMixTab2 ?: true,
                allowAccessToEditorLimited = bean.allowAccessToEditorLimited ?: false,
                isReadOnly = bean.readOnly ?: false,
                image = MapperUtil.toDB(bean.image),
            )
    }

    object Translations {
        /**
         * Card is the only translation target, so every response gets the Card type.
         */
        private fun todb(target: TranslationTarget) = when (target) {
            TranslationTarget.Card -> TranslationEntity.Type.Card
        }

        /**
         * Each new translation is stored with show set to true, and the response version is kept
         * as the hash.
         */
        fun toDb(bean: TranslateResponse) = TranslationEntity(
            id = bean.id,
            type = todb(bean.type),
            hash = bean.version,
            to = bean.to,
            show = true,
            fields = todb(bean.fields),
        )

        /**
         * Picks the field mapper by response subtype; rich text responses reuse the article
         * entity.
         */
        private fun todb(fields: TranslateResponse.Fields): TranslationEntity.Fields = when (fields) {
            is TranslateResponse.Fields.Article -> todb(fields)
            is TranslateResponse.Fields.Social -> todb(fields)
            is TranslateResponse.Fields.Gallery -> todb(fields)
            is TranslateResponse.Fields.Video -> todb(fields)
            is TranslateResponse.Fields.Audio -> todb(fields)
            is TranslateResponse.Fields.Text -> todb(fields)
            is TranslateResponse.Fields.Thread -> todb(fields)
            is TranslateResponse.Fields.RichText -> todb(fields)
            is TranslateResponse.Fields.Pdf -> todb(fields)
        }

        /**
         * Blank strings become null, so a field holding only spaces is stored as missing.
         */
        private fun todb(fields: TranslateResponse.Fields.Article) = TranslationEntity.Fields.Article(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            title = fields.title?.takeIf { it.isNotBlank() },
            abstract = fields.abstract?.takeIf { it.isNotBlank() },
        )

        /**
         * Rich text fields are stored as an Article entity with the same three fields and the same
         * blank-to-null rule.
         */
        private fun todb(fields: TranslateResponse.Fields.RichText) = TranslationEntity.Fields.Article(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            title = fields.title?.takeIf { it.isNotBlank() },
            abstract = fields.abstract?.takeIf { it.isNotBlank() },
        )

        /**
         * Social translations keep only the headline and quote.
         */
        private fun todb(fields: TranslateResponse.Fields.Social) = TranslationEntity.Fields.Social(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            quote = fields.quote?.takeIf { it.isNotBlank() },
        )

        /**
         * Blank or null captions become null elements rather than being removed, so the list keeps
         * its length and caption n stays at index n; a null captions list stays null.
         */
        private fun todb(fields: TranslateResponse.Fields.Gallery) = TranslationEntity.Fields.Gallery(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            text = fields.text?.takeIf { it.isNotBlank() },
            abstract = fields.abstract?.takeIf { it.isNotBlank() },
            captions = fields.captions?.map { it.caption?.takeIf { it.isNotBlank() } },
        )

        /**
         * Same blank-to-null rule applied to the four video fields.
         */
        private fun todb(fields: TranslateResponse.Fields.Video) = TranslationEntity.Fields.Video(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            text = fields.text?.takeIf { it.isNotBlank() },
            caption = fields.caption?.takeIf { it.isNotBlank() },
            abstract = fields.abstract?.takeIf { it.isNotBlank() },
        )

        /**
         * Same blank-to-null rule applied to the four audio fields.
         */
        private fun todb(fields: TranslateResponse.Fields.Audio) = TranslationEntity.Fields.Audio(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            text = fields.text?.takeIf { it.isNotBlank() },
            caption = fields.caption?.takeIf { it.isNotBlank() },
            abstract = fields.abstract?.takeIf { it.isNotBlank() },
        )

        /**
         * Same blank-to-null rule applied to the four pdf fields.
         */
        private fun todb(fields: TranslateResponse.Fields.Pdf) = TranslationEntity.Fields.Pdf(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            text = fields.text?.takeIf { it.isNotBlank() },
            caption = fields.caption?.takeIf { it.isNotBlank() },
            abstract = fields.abstract?.takeIf { it.isNotBlank() },
        )

        /**
         * Same blank-to-null rule applied to the three text fields.
         */
        private fun todb(fields: TranslateResponse.Fields.Text) = TranslationEntity.Fields.Text(
            headline = fields.headline?.takeIf { it.isNotBlank() },
            text = fields.text?.takeIf { it.isNotBlank() },
            abstract = fields.abstract?.takeIf { it.isNotBlank() },
        )

        /**
         * Thread translations keep only the title and text.
         */
        private fun todb(fields: TranslateResponse.Fields.Thread) = TranslationEntity.Fields.Thread(
            title = fields.title?.takeIf { it.isNotBlank() },
            text = fields.text?.takeIf { it.isNotBlank() },
        )
    }

    /**
     * Used by Stories.toDB; returns null when width or height is missing or the url is null or
     * empty.
     */
    private fun toDB(bean: ImageBean?): StoryTable.Image? {
        if (bean == null) return null
        return StoryTable.Image(
            width = bean.width ?: return null,
            height = bean.height ?: return null,
            url = bean.url?.takeIf { it.isNotEmpty() } ?: return null,
        )
    }

    /**
     * Never returns null: missing id, width and height become -1, and missing holder, url and
     * thumb become empty strings.
     */
    fun todb(bean: ImageBean) = PostTableMedia.Image(
        id = bean.id ?: -1,
        holder = bean.rightholder ?: "",
        width = bean.width ?: -1,
        height = bean.height ?: -1,
        url = bean.url ?: "",
        thumb = bean.thumb ?: "",
    )

    /**
     * The thumbnail uses originalThumb when present and falls back to thumb, which may itself be
     * null.
     */
    fun todb(bean: VideoBean) = PostTableMedia.Video(
        id = bean.id ?: -1,
        holder = bean.rightholder ?: "",
        width = bean.width ?: -1,
        height = bean.height ?: -1,
        url = bean.url ?: "",
        thumb = bean.originalThumb ?: bean.thumb,
    )

    /**
     * Same defaults as the image mapper, plus a duration of -1 when missing; the thumb is copied
     * unchanged.
     */
    fun todb(bean: AudioBean) = PostTableMedia.Audio(
        id = bean.id ?: -1,
        holder = bean.rightholder ?: "",
        width = bean.width ?: -1,
        height = bean.height ?: -1,
        url = bean.url ?: "",
        thumb = bean.thumb,
        duration = bean.duration ?: -1,
    )

    /**
     * Maps a bean reaction to the stored enum; it mirrors toBean at the top, so both must change
     * together.
     */
    fun todb(bean: PostReactionBean) = when (bean) {
        PostReactionBean.Like -> ReactionsTable.Reaction.Like
        PostReactionBean.Love -> ReactionsTable.Reaction.Love
        PostReactionBean.Haha -> ReactionsTable.Reaction.Haha
        PostReactionBean.Wow -> ReactionsTable.Reaction.Wow
        PostReactionBean.Sad -> ReactionsTable.Reaction.Sad
        PostReactionBean.Angry -> ReactionsTable.Reaction.Angry
    }
}
