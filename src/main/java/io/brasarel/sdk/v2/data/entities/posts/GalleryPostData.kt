/*
 * Models a gallery post: the shared PostData fields plus text, caption, abstract and a list of
 * gallery pages in place of a single media item.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.GalleryPageData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * The generated equals compares the gallery list element by element, so the same pages in another
 * order make an unequal post.
 */
data class GalleryPostData(
    override val id: Long,
    override val storyId: Long,
    override val storyName: String,
    override val published: Boolean,
    override val author: IUserData?,
    override val options: Options,
    override val created: Date,
    override val updated: Date,
    override val posted: Date,
    override val healine: String,
    override val reactions: Reactions,
    override val commentsCount : Int,
    override val comments : List<Comment>,
    val sourse: String,
    val text: String,
    val caption: String,
    val abstract: String,
    val gallery: List<GalleryPageData>
) : PostData()
