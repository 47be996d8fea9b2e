/*
 * User roles and the lowercase JSON names Gson uses for them; Staff travels as "staff-access"
 * rather than its own name.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class Role {
    @SerializedName("owner")
    Owner,
    @SerializedName("admin")
    Admin,
    @SerializedName("editor")
    Editor,
    @SerializedName("editor-limited")
    EditorLimited,
    @SerializedName("reader")
    Reader,
    @SerializedName("staff-access")
    Staff;
}
