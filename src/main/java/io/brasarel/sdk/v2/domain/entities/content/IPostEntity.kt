package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.AudioEntity
import io.brasarel.sdk.v2.domain.entities.ReactionsEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.entities.VideoEntity
import java.util.Date

/** What every post of a story has, whatever its kind. */
interface IPostEntity {
    val id: Long
    val storyId: Long
    val storyName: String
    val published: Boolean
    val created: Date
    val updated: Date
    val posted: Date
    val showAuthor: Boolean
    val reactions: ReactionsEntity
    val author: UserEntity?
    val commentsCount: Int
    val commentsEnabled: Boolean
    val headline: String?
}

/** An article post: a link to a page elsewhere, with its teaser. */
interface IArticleEntity {
    val source: String
    val title: String
    val abstract: String?
    val image: ImageEntity?
    val url: String
    val style: ArticleStyle
}

/** A quote of a social network post. */
interface ISocialEntity {
    val quotePersonName: String
    val quotePersonHandle: String
    val quoteSource: String
    val quotePersonImage: ImageEntity?
    val quoteText: String?
    val quoteImage: ImageEntity?
    val quoteCreated: Date?
}

/** A gallery post (image, video, audio, text or a mixed gallery) and its pages. */
interface IGalleryEntity {
    val type: GalleryType
    val source: String?
    val caption: String?
    val heading: String?
    val image: ImageEntity?
    val text: String?
    val data: List<IPage>
}

/** One page of a gallery. */
interface IPage {
    val title: String?
    val description: String?
}

interface IImagePage : IPage {
    val image: ImageEntity
}

interface IAudioPage : IPage {
    val image: ImageEntity?
    val audio: AudioEntity
}

interface IVideoPage : IPage {
    val image: ImageEntity?
    val video: VideoEntity
}
