/*
 * User roles as the server spells them, including hyphenated names. No default constant exists, so
 * Jackson rejects unlisted values by default.
 */
package io.brasarel.sdk.data.api.beans.enums

import com.fasterxml.jackson.annotation.JsonProperty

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
