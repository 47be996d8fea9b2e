/*
 * Maps a user's access level in a chat between its short JSON codes and a display name in raw.
 * Gson and Jackson read and write the same codes, such as "rw" for Member, so raw is never the
 * wire value.
 */
package io.brasarel.sdk.data.types

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

enum class ChatAccess(val raw: String) {
    @JsonProperty("admin")
    @SerializedName("admin")
    Admin("Admin"),

    @JsonProperty("rw")
    @SerializedName("rw")
    Member("Member"),

    @JsonProperty("r")
    @SerializedName("r")
    Reader("Reader"),

    @JsonProperty("banned")
    @SerializedName("banned")
    Banned("Banned"),

    /**
     * An empty code maps here, and so do unknown codes when Jackson's unknown-enum-default feature
     * is on.
     */
    @JsonEnumDefaultValue
    @JsonProperty("")
    @SerializedName("")
    None("None"),
}
