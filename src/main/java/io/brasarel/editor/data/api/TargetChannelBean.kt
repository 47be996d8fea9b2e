/*
 * Describes a channel read from JSON: its id, name, the stories it holds and a role that says
 * whether editing is allowed.
 */
package io.brasarel.editor.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class TargetChannelBean(
    @JsonProperty("id") val channelId: Long,
    @JsonProperty("name") val name: String,
    @JsonProperty("stories") val stories: List<TargetStoryBean>,
    @JsonProperty("role") val role: Role,
) {
    @Suppress("unused")
    enum class Role(val edit: Boolean) {
        @JsonProperty("admin") Admin(true),
        @JsonProperty("editor") Editor(true),
        @JsonProperty("editor-limited") EditorLimited(true),
        @JsonProperty("staff-access") StaffAccess(true),
        @JsonProperty("reader") Reader(false),
    }
}
