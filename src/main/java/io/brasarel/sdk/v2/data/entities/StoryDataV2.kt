/*
 * Story model where a published flag replaces a status string, the author may be null, and no
 * items are carried.
 */
package io.brasarel.sdk.v2.data.entities

import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.user.IUserData

import java.util.Date

data class StoryDataV2(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val preview:ImageData?,
    val author: IUserData?,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val readOnly: Boolean,
    val allowAccessToEditorLimited: Boolean,
    val includeInNewsFeed: Boolean,
    val includeInMixTab: Boolean
){
    /**
     * Empty companion so the mapper can add StoryDataV2.from.
     */
    companion object
}
