/*
 * Member record for a chat, read from JSON by Jackson, with unrecognised fields skipped. Every
 * field except id may be absent, and asMember fills defaults for those later.
 */
package io.brasarel.sdk.data.api.beans.chat

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MemberBean (
    @JsonProperty("id") val id: Long,
    @JsonProperty("email") val email: String?,
    @JsonProperty("screenName") val name: String?,
    @JsonProperty("isDeleted") val deleted: Boolean?,
    @JsonProperty("imageUrl") val avatar: String?,
    @JsonProperty("access") val access: Access?,
) {
    enum class Access {
        @JsonProperty("admin")
        Admin,

        @JsonProperty("rw")
        Member,

        @JsonProperty("r")
        Reader,

        @JsonProperty("banned")
        Banned,

        /**
         * The empty string maps here. Other unknown strings also map here, but only when Jackson's
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on.
         */
        @JsonEnumDefaultValue
        @JsonProperty(value = "")
        None
    }
}
