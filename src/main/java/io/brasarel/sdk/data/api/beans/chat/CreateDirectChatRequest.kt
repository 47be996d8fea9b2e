/*
 * Request body for creating a direct chat, where only name and users vary. The type, level and
 * accessType values are fixed and serialized with them.
 */
package io.brasarel.sdk.data.api.beans.chat

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateDirectChatRequest(
    @JsonProperty("name") val name: String?,
    @JsonProperty("users") val users: List<Long>,
) {
    @JsonProperty("type")
    val type: String = "p2p"

    @JsonProperty("level")
    val level: String = "channel"

    @JsonProperty("accessType")
    val accessType: String = "private"
}
