package io.brasarel.sdk.domain.entity

import java.util.Date
import java.util.Locale

/**
 * Only active has a default (false); every other property, nullable ones included, must be passed
 * explicitly.
 */
data class Channel(
    val id: Long,
    val name: String,
    val role: Role,
    val created: Date,
    val subdomain: String?,
    val url: String?,
    val owner: Owner,
    val organization: Organization,
    val stories: List<Story>,
    val tabs: List<Tab>,
    val active: Boolean = false,
    val image: String?,
    val pinned: Long?,
    val order: Int,
    val notificationEnabled: Boolean
) {
    data class Organization(
        val id: Long,
        val name: String
    )

    data class Owner(
        val id: Long,
        val email: String,
        val name: String
    )

    data class Story(
        val id: Long,
        val title: String,
        val published: Boolean,
        val accessToEditorLimited: Boolean,
        val accessToReader: Boolean,
        val readOnly: Boolean
    )

    /**
     * Sealed, so a when over tab kinds can be exhaustive. Subclasses are plain classes, so tabs
     * compare by reference: two Channels with equal-looking tabs are unequal unless they share Tab
     * instances.
     */
    sealed class Tab {
        abstract val id: Int
        abstract val icon: String?
        abstract val name: Map<Locale, String>

        class Chats(
            override val id: Int,
            override val icon: String?,
            override val name: Map<Locale, String>
        ) : io.brasarel.sdk.domain.entity.Channel.Tab()

        class Feed(
            override val id: Int,
            override val icon: String?,
            override val name: Map<Locale, String>
        ) : io.brasarel.sdk.domain.entity.Channel.Tab()

        class Pinned(
            override val id: Int,
            override val icon: String?,
            override val name: Map<Locale, String>
        ) : io.brasarel.sdk.domain.entity.Channel.Tab()

        class Profile(
            override val id: Int,
            override val icon: String?,
            override val name: Map<Locale, String>
        ) : io.brasarel.sdk.domain.entity.Channel.Tab()

        class Stories(
            override val id: Int,
            override val icon: String?,
            override val name: Map<Locale, String>
        ) : io.brasarel.sdk.domain.entity.Channel.Tab()

        /**
         * A distinct kind from Stories; exhaustive when expressions must handle both.
         */
        class Stories2(
            override val id: Int,
            override val icon: String?,
            override val name: Map<Locale, String>
        ) : io.brasarel.sdk.domain.entity.Channel.Tab()
    }
}
