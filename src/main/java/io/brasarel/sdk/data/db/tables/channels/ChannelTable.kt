/*
 * Models a stored channel record and turns its nested values into strings for database columns and
 * back. Role is stored as its raw string, while the story list and the optional tabs are stored as
 * JSON through the shared mapper from getDbJsonMapper. Each tab holds an action whose concrete
 * class Jackson picks from a "type" property when reading, and writes back the same way. The
 * Converter classes hold no state, so any instance gives the same result.
 */
package io.brasarel.sdk.data.db.tables.channels

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.db.getDbJsonMapper
import io.brasarel.sdk.data.db.serialiseList
import java.util.Date

/**
 * Role, the story list and tabs are the fields with their own Converter here; the rest are plain
 * values, nested records or nullable strings and ids.
 */
data class ChannelTable(
        val id: Long,
        val name: String,
        val role: Role,
        val created: Date,
        val subdomain: String?,
        val url: String?,
        val pinnedStoryId: Long?,
        val owner: Owner,
        val organisation: Organisation,
        val stories: List<Story>,
        val image: Image?,
        val order: Int,
        val tabs: Tabs?,
        val notificationPreference: NotificationPreferences
) {
    data class Image(val rightholder: String? = null, val width: Int, val height: Int, val url: String, val thumb: String)

    data class Owner(val id: Long, val name: String, val email: String)

    data class Organisation(val id: Long, val name: String)

    data class NotificationPreferences(val allowChannelNotifications: Boolean)

    /**
     * Each constant keeps the exact string stored in the database in raw, so the converters
     * compare and write raw rather than the constant name.
     */
    enum class Role(val raw: String) {
        Admin("admin"),
        Editor("editor"),
        EditorLimited("editor-limited"),
        StaffAccess("staff-access"),
        Reader("reader"),
        Unknown("");

        class Converter {
            // Unrecognised raw values map to Unknown
            fun fromDB(value: String): Role = values().find { it.raw == value } ?: Unknown

            fun toDB(value: Role): String = value.raw
        }
    }

    data class Story(
            @JsonProperty("id") val id: Long,
            @JsonProperty("title") val title: String,
            @JsonProperty("published") val published: Boolean,
            @JsonProperty("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean,
            @JsonProperty("allowAccessToReader") val allowAccessToReader: Boolean,
            @JsonProperty("readOnly") val readOnly: Boolean
    ) {
        class Converter {
            /**
             * Reads the column as a JSON array and asks the type factory for a List of Story,
             * because List::class.java alone loses the element type and Jackson would build maps
             * instead of Story objects.
             */
            fun fromDB(value: String): List<Story> {
                val mapper = getDbJsonMapper()
                return mapper.readValue(value, mapper.typeFactory.constructCollectionType(List::class.java, Story::class.java))
            }

            fun toDB(value: List<Story>): String = getDbJsonMapper().serialiseList(value)
        }
    }

    data class Tabs(
            @JsonProperty("startTabId") val startTabId: Long,
            @JsonProperty("tabs") val tabs: List<Tab>
    ) {

        class Converter {
            /**
             * A null column means the channel has no tabs, so null passes straight through in both
             * directions and Jackson only parses when a string is present.
             */
            fun fromDb(value: String?): Tabs? {
                return if (value != null) getDbJsonMapper().readValue(value, Tabs::class.java) else null
            }

            fun toDb(value: Tabs?): String? {
                return if (value != null) getDbJsonMapper().writeValueAsString(value) else null
            }
        }

        data class Tab(
                @JsonProperty("id") val id: Int,
                @JsonProperty("icon") val icon: String,
                @JsonProperty("titles") val titles: Map<String, String>,
                @JsonProperty("action") val action: Action
        ) {
            /**
             * Jackson chooses the Action subclass from the "type" property, so
             * {"type":"pinnedStory"} becomes Action.Pinned, and writing a Pinned action gives the
             * same name back.
             */
            @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
            @JsonSubTypes(
                    JsonSubTypes.Type(value = Action.NewsFeed::class, name = "newsFeed"),
                    JsonSubTypes.Type(value = Action.Stories::class, name = "stories"),
                    JsonSubTypes.Type(value = Action.Pinned::class, name = "pinnedStory"),
                    JsonSubTypes.Type(value = Action.Chats::class, name = "chats"),
                    JsonSubTypes.Type(value = Action.Profile::class, name = "profile")
            )
            /**
             * The subclasses have no fields, so the type name alone says what each tab does.
             */
            sealed class Action {
                class NewsFeed : Action()
                class Stories : Action()
                class Pinned : Action()
                class Chats : Action()
                class Profile : Action()
            }
        }
    }
}
