/*
 * Decides whether a post's media is still processing by branching on its concrete subclass and
 * reading that subclass's media statuses; text posts and unlisted post types return false.
 */
package io.brasarel.sdk.data.api.beans.posts

import io.brasarel.sdk.data.api.beans.media.AudioBean
import io.brasarel.sdk.data.api.beans.media.MediaStatus
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

fun PostBean.isProcessing(): Boolean {
    return when (this) {
        is ArticlePostBean -> {
            val image = this.image
            image?.status == MediaStatus.Processing
        }
        is SocialPostBean -> {
            val image = this.image
            image?.status == MediaStatus.Processing
        }
        is GalleryPostBean -> {
            // Each entry is cast to the image subtype; entries with a null image are dropped, so
            // an empty gallery gives false.
            val images = this.gallery.map { galleyCollection ->
                (galleyCollection as GalleryCollectionBean.GalleryImageBean).image
            }.filterNotNull()
            images.any { image ->
                image.status == MediaStatus.Processing
            }
        }
        is VideoPostBean -> {
            // Counts as processing only while the cover image is not; image and video both
            // Processing gives false, and audio posts follow the same rule.
            this.image?.status != MediaStatus.Processing
                    && this.video?.status == MediaStatus.Processing
        }
        is AudioPostBean -> {
            this.image?.status != MediaStatus.Processing
                    && this.audio?.status == AudioBean.Status.Processing
        }
        is TextPostBean -> false
        else -> false
    }
}
