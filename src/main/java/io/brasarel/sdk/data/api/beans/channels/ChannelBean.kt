/*
 * Maps a channel's JSON into immutable Kotlin objects through Jackson annotations. Nested types
 * describe the parts of a channel: app tabs with a typed action and per-language titles, stories
 * with a publish status, the viewer's role, and a notification preference. All properties are
 * read-only vals, so a bean is never changed after it is built.
 */
package io.brasarel.sdk.data.api.beans.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.api.beans.media.ImageBean
import java.util.Date
import java.util.Locale

/**
 * Several JSON keys differ from their Kotlin names: "organisationId" fills orgorganisationId,
 * "organisationName" fills orgorganisationName and "appTabs" fills tabs. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChannelBean constructor(
    @JsonProperty("id")  val id: Long,
    @JsonProperty("name")  val name: String?,
    @JsonProperty("role")  val role: Role?,
    @JsonProperty("roleId")  val roleId: Long?,
    @JsonProperty("ownerId")  val ownerId: Long?,
    @JsonProperty("ownerName")  val ownerName: String?,
    @JsonProperty("ownerEmail")  val ownerEmail: String?,
    @JsonProperty("subdomain")  val subdomain: String?,
    @JsonProperty("created")  val created: Date?,
    @JsonProperty("pinnedStoryId")  val pinnedStoryId:Long?,
    @JsonProperty("organisationId")  val orgorganisationId: Long?,
    @JsonProperty("organisationName")  val orgorganisationName: String?,
    @JsonProperty("url")  val url: String?,
    @JsonProperty("stories")  val stories: List<Story>?,
    @JsonProperty("image")  val image: ImageBean?,
    @JsonProperty("appTabs")  val tabs: List<AppTab>?,
    @JsonProperty("userNotificationPreference")  val userNotificationPreference: UserNotificationPreference?
) {
    /**
     * The JSON "iconUrl" key fills icon, and title holds one entry per language.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AppTab constructor(
        @JsonProperty("id")  val id: Int?,
        @JsonProperty("action")  val action: AppTabAction?,
        @JsonProperty("iconUrl")  val icon: String?,
        @JsonProperty("title")  val title: List<LocalisedString>?) {
        // Unknown action types fall back to Void, so they deserialize to null.
        @JsonSubTypes(value = [
            JsonSubTypes.Type(value = AppTabAction.Feed::class, name = "newsFeed"),
            JsonSubTypes.Type(value = AppTabAction.Stories::class, name = "stories"),
            JsonSubTypes.Type(value = AppTabAction.Stories2::class, name = "stories2"),
            JsonSubTypes.Type(value = AppTabAction.Pinned::class, name = "pinnedStory"),
            JsonSubTypes.Type(value = AppTabAction.Chats::class, name = "chats"),
            JsonSubTypes.Type(value = AppTabAction.Profile::class, name = "profile")
        ])
        /**
         * The action's kind is read from a "type" field inside the action object and matched
         * against the names listed above, so {"type":"chats"} yields a Chats instance.
         */
        @JsonTypeInfo(
            defaultImpl = Void::class,
            use = JsonTypeInfo.Id.NAME,
            include = JsonTypeInfo.As.PROPERTY,
            property = "type"
        )
        /**
         * The subclasses carry no fields, so the "type" value is the only data an action keeps;
         * callers tell actions apart by subclass.
         */
        sealed class AppTabAction {
            class Feed : AppTabAction()
            class Stories : AppTabAction()
            class Stories2 : AppTabAction()
            class Pinned : AppTabAction()
            class Chats : AppTabAction()
            class Profile : AppTabAction()
        }
        /**
         * The "language" value is turned into a java.util.Locale, and "localization" holds the
         * text for that locale.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class LocalisedString constructor(
            @JsonProperty("language")  val locale: Locale?,
            @JsonProperty("localization")  val value: String?)
    }
    /**
     * Unlike the other nested beans, this one does not ignore unknown keys, so an extra field is
     * handled by the mapper's own setting.
     */
    data class UserNotificationPreference constructor(@JsonProperty("allowToReceiveChannelNotification") val allowToReceiveChannelNotification: Boolean?)
    /**
     * Status is the only non-nullable property here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Story constructor(
        @JsonProperty("id")  val id: Long?,
        @JsonProperty("title")  val title: String?,
        @JsonProperty("status")  val status: Status,
        @JsonProperty("allowAccessToEditorLimited")  val allowAccessToEditorLimited: Boolean?,
        @JsonProperty("allowAccessToReader")  val allowAccessToReader: Boolean?,
        @JsonProperty("readOnly")  val readOnly: Boolean?){
        /**
         * The lowercase JSON strings map to the constants, for example "unpublished" becomes
         * Unpublished.
         */
        enum class Status {
            @JsonProperty("published")
            Published,
            @JsonProperty("unpublished")
            Unpublished
        }
    }
    /**
     * Hyphenated role strings map to camel-case constants, for example "staff-access" becomes
     * StaffAccess.
     */
    enum class Role {
        @JsonProperty("admin")
        Admin,
        @JsonProperty("editor")
        Editor,
        @JsonProperty("editor-limited")
        EditorLimited,
        @JsonProperty("staff-access")
        StaffAccess,
        @JsonProperty("reader")
        Reader
    }
}
