/*
 * Describes a tag by id, name and external or internal type; no field is nullable.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty

data class Tag(
    @JsonProperty("id") val id: Long,
    @JsonProperty("type") val type: Type,
    @JsonProperty("name") val name: String
) {
    /**
     * JSON uses the uppercase values EXTERNAL and INTERNAL.
     */
    enum class Type {
        @JsonProperty("EXTERNAL") External,
        @JsonProperty("INTERNAL") Internal
    }
}
