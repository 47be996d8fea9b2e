/*
 * An immutable value describing one story: its channel, texts, status, ordering position, two
 * access flags and created and updated times.
 */
package io.brasarel.sdk.v2.data.api.channels.beans

import java.util.Date

internal data class StoryBean(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val status: String,
    val position: Long,
    val includeInNewsFeed: Boolean,
    val allowAccessToEditorLimited: Boolean,
    val created: Date,
    val updated: Date
)
