package io.brasarel.core.api.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * REST API Datenklasse für Inhalts-Tags.
 */
data class ContentTag(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("name")
    val name: String
)
