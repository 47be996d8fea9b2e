/*
 * Declares the shapes of posts in the older content JSON. IPostBean holds what every post carries,
 * and each of the other interfaces adds the fields of one kind: article, social quote, image,
 * audio, video or text. None of the kind interfaces extends IPostBean, so a type that needs both
 * must list both.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.AudioBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import io.brasarel.sdk.v2.data.api.content.beans.media.VideoBean
import java.util.Date

/** A post of the Gson content JSON; PosBeanJsonAdapter picks the class by "type". */
interface IPostBean {
    val id: Long
    val storyId: Long
    val storyName: String
    val published: Boolean
    val created: Date
    val updated: Date
    val posted: Date
    val style: PostStyleBean
    val options: PostOptionsBean
    val reactions: ReactionsBean
    val author: PostAuthorBean?
    val commentsCount: Int
    val headline: String?
}

interface IArticleBean {
    val source: String
    val title: String
    val abstract: String?
    val image: ImageBean?
    val url: String
}

interface ISocialBean {
    val quotePersonName: String
    val quotePersonHandle: String
    val quoteSource: String
    val quotePersonImage: ImageBean?
    val quoteText: String?
    val quoteImage: ImageBean?
    val quoteCreated: Date?
}

/**
 * Only this kind requires the image; the audio and video kinds below take it as optional.
 */
interface IMediaImagePost {
    val source: String?
    val caption: String?
    val heading: String?
    val image: ImageBean
    val text: String?
}

interface IMediaAudioPost {
    val source: String?
    val caption: String?
    val heading: String?
    val image: ImageBean?
    val audio: AudioBean
    val text: String?
}

interface IMediaVideoPost {
    val source: String?
    val caption: String?
    val heading: String?
    val image: ImageBean?
    val video: VideoBean
    val text: String?
}

/**
 * The text kind has no media, and unlike the other kinds its text is non-null.
 */
interface IMediaTextPost {
    val source: String?
    val heading: String?
    val text: String
}
