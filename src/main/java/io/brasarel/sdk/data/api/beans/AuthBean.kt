/*
 * Jackson model of a user returned by the auth endpoints. Each property maps the JSON key in its
 * annotation, and unknown keys are ignored at every level. A key the JSON lacks keeps the default
 * shown, so id is -1 and the other top-level fields are null unless sent. Settings, social links
 * and location are nested objects read the same way.
 */
package io.brasarel.sdk.data.api.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.enums.Role

/** The signed-in user as the login and register endpoints return it (Jackson). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AuthBean(
    @JsonProperty("id") val id: Long = -1,
    @JsonProperty("username") val username: String? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("token") val token: String? = null,
    @JsonProperty("avatar") val avatar: String? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("phone") val phone: String? = null,
    @JsonProperty("department") val department: String? = null,
    @JsonProperty("bio") val bio: String? = null,
    @JsonProperty("position") val position: String? = null,
    @JsonProperty("personality") val personality: String? = null,
    @JsonProperty("majorUserRole") val majorUserRole: Role? = null,
    @JsonProperty("settings") val settings: Settings? = null,
    @JsonProperty("links") val links: Links? = null,
    @JsonProperty("location") val location: Location? = null
) {
    /**
     * isAppLocked is false when the settings object lacks it; when the whole settings object is
     * absent, settings itself is null, so readers must handle both cases.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Settings(
        @JsonProperty("isAppLocked") val isAppLocked: Boolean = false
    )

    /**
     * Each network's link is an independent optional string; a missing key leaves it null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Links(
        @JsonProperty("facebook") val facebook: String? = null,
        @JsonProperty("instagram") val instagram: String? = null,
        @JsonProperty("youtube") val youtube: String? = null,
        @JsonProperty("tiktok") val tiktok: String? = null,
        @JsonProperty("twitter") val twitter: String? = null,
        @JsonProperty("snapchat") val snapchat: String? = null,
        @JsonProperty("linkedin") val linkedin: String? = null
    )

    /**
     * All four parts are optional and independent; text is not built from country, state and city
     * here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Location(
        @JsonProperty("text") val text: String? = null,
        @JsonProperty("country") val country: String? = null,
        @JsonProperty("state") val state: String? = null,
        @JsonProperty("city") val city: String? = null
    )
}
