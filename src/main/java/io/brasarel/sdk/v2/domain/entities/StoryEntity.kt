/*
 * Describes a story in a channel: titles, optional image, author, timestamps, position, post count
 * and four boolean options.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

data class StoryEntity(
        val id: Long,
        val channelId: Long,
        val title: String,
        val subtitle: String,
        val image: ImageEntity?,
        val published: Boolean,
        val author: UserEntity,
        val created: Date,
        val updated: Date,
        val position: Int,
        val postCount: Int,
        val options: Options
) {
    /**
     * As a data class nested in StoryEntity, it takes part in story equality, so two stories
     * differ if any flag differs.
     */
    data class Options(
            val allowAccessToEditorLimited: Boolean,
            val allowComment: Boolean,
            val includeInNewsFeed: Boolean,
            val readOnly: Boolean
    )
}
