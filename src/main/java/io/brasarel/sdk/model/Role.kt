/*
 * User roles mapped by Gson to lowercase, hyphenated wire names such as "editor-limited".
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

enum class Role {
    @SerializedName("admin") Admin,
    @SerializedName("editor") Editor,
    @SerializedName("editor-limited") EditorLimited,
    @SerializedName("staff-access") StaffAccess,
    @SerializedName("reader") Reader
}
