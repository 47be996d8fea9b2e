package io.brasarel.sdk.v2.models

import io.brasarel.sdk.v2.models.media.Image
import io.brasarel.sdk.v2.models.posts.IPostAuthor
import io.brasarel.sdk.v2.models.posts.ReactionsResponse
import io.brasarel.sdk.v2.types.PostType
import java.util.Date

/** A post as the v2 (Gson) API sends it; Json.adapter picks the class by its "type". */
interface IPost {
    val id: Long
    val storyId: Long
    val userId: Long
    val channelId: Long
    val type: PostType
    val created: Date
    val updated: Date
    val posted: Date
    val headline: String
    val reactions: ReactionsResponse
    val author: IPostAuthor?
}

/** The teaser of an article post: a link to a page elsewhere. */
interface IArticle {
    val title: String
    val abstract: String
    val source: String
    val url: String
    val image: Image?
}
