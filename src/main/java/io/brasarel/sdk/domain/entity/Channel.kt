/*
 * Models a channel with its owner, organization, stories and tabs, plus extension checks on what
 * the channel's role may edit. Admin, Editor and StaffAccess pass on role alone, except that
 * canEditStory still needs the story in this channel's list. EditorLimited and Reader depend on
 * per-story access flags, counted only on stories not marked readOnly. Unknown is always denied.
 * canEditStory checks one story by id, canEdit asks whether any story qualifies, and
 * canOpenDashboardEdit looks only at the role.
 */
package io.brasarel.sdk.domain.entity

import java.util.Date
import java.util.Locale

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
    val notificationEnabled: Boolean,
    // The channel API sends no channel type or visibility flags: every channel is a regular one,
    // listed in the drawer and in the subscriptions.
    val type: String? = null,
    val showManageSubscriptions: Boolean = true,
    val showInDrawer: Boolean = true
) {
    companion object {
        /** Type of the demo channel, which the channel lists and the drawer leave out. */
        const val DEMO2_CHANNEL_TYPE = "demo2"
    }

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
     * Closed set of tab kinds, each with an id, an optional icon and names keyed by Locale.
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

        class Stories2(
            override val id: Int,
            override val icon: String?,
            override val name: Map<Locale, String>
        ) : io.brasarel.sdk.domain.entity.Channel.Tab()
    }
}

/**
 * Reads only role, not stories; as an exhaustive when, any new Role value must be listed here.
 */
fun Channel.canOpenDashboardEdit() = when (role) {
    Role.Admin,
    Role.Editor,
    Role.StaffAccess -> true
    Role.EditorLimited, Role.Reader, Role.Unknown -> false
}

/**
 * A null storyId gives false through the elvis. Example: on an EditorLimited channel where story 5
 * is readOnly, the call with 5 is false even if accessToEditorLimited is true, since readOnly
 * stories are dropped before the lookup.
 */
fun Channel.canEditStory(storyId: Long?) = storyId?.let { id ->
    when (role) {
        Role.Admin,
        Role.Editor,
        Role.StaffAccess -> {
            // These roles need only that the id exists in stories, ignoring readOnly and access
            // flags.
            stories.find { it.id == id } != null
        }
        Role.EditorLimited -> {
            // A missing story yields null, which == true turns into false.
            stories.filterNot { it.readOnly }.find { it.id == id }?.accessToEditorLimited == true
        }
        Role.Reader -> {
            stories.filterNot { it.readOnly }.find { it.id == id }?.accessToReader == true
        }
        Role.Unknown -> false
    }
} ?: false

/**
 * Unlike canEditStory, Admin, Editor and StaffAccess are true here even when stories is empty.
 */
val Channel.canEdit: Boolean
    get() = when (role) {
        Role.Admin, Role.Editor, Role.StaffAccess -> true
        Role.EditorLimited -> {
            val filtered = stories.filterNot { it.readOnly }
            // No writable stories means false, e.g. a channel whose only story is readOnly.
            if (filtered.isEmpty()) {
                false
            } else {
                filtered.any { it.accessToEditorLimited }
            }
        }
        // Same rule as EditorLimited but on accessToReader.
        Role.Reader -> {
            val filtered = stories.filterNot { it.readOnly }
            if (filtered.isEmpty()) {
                false
            } else {
                filtered.any { it.accessToReader }
            }
        }
        Role.Unknown -> false
    }
