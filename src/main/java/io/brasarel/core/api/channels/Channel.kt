/*
 * Holds a channel's data as decoded by kotlinx.serialization: owner and organisation details,
 * subdomain and URL, creation time, story previews, app tabs and the user's notification setting.
 * Nested classes carry the optional image and the list elements, and each is @Serializable so the
 * plugin generates its serializer.
 */
package io.brasarel.core.api.channels

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Only image has a default, so it is the only key that may be missing when decoding; pinnedStoryId
 * has no default, so its key must be present, though its value may be null.
 */
@Serializable
public data class Channel(
    val ownerEmail: String,
    val ownerName: String,
    val ownerId: Long,
    val role: String,
    val id: Long,
    val name: String,
    val subdomain: String,
    val created: Instant,
    val organisationId: Long,
    val pinnedStoryId: Long?,
    val url: String,
    val organisationName: String,
    val stories: List<StoryPreview>,
    val appTabs: List<Tab>,
    val initialAppTabId: Int,
    val userNotificationPreference: NotificationPreference,
    val image: Image? = null
) {

    @Serializable
    public data class Image(
        val rightholder: String,
        val statusCopyright: Int,
        val width: Int,
        val height: Int,
        val thumb: String,
        val url: String,
        val id: Long
    )

    @Serializable
    public data class NotificationPreference(
        val allowToReceiveChannelNotification: Boolean
    )

    @Serializable
    public data class StoryPreview(
        val id: Long,
        val title: String,
        val status: String,
        val allowAccessToEditorLimited: Boolean,
        val allowAccessToReader: Boolean,
        val includeInNewsFeed: Boolean,
        val readOnly: Boolean,
        val ownerId: Long
    )

    /**
     * The title list carries one Title per language, each pairing a language with its localization
     * text, and nothing here picks among them.
     */
    @Serializable
    public data class Tab(
        val id: Int,
        val action: Action,
        val iconUrl: String,
        val title: List<Title>
    ) {

        @Serializable
        public data class Action(
            val type: String,
        )

        @Serializable
        public data class Title(
            val language: String,
            val localization: String
        )
    }
}
