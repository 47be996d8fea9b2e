/*
 * Request body whose id, type, to and version fields map to JSON keys of the same names; unknown
 * keys are ignored when reading.
 */
package io.brasarel.sdk.data.api.beans.translate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TranslateRequest(
    @JsonProperty("id") val id: Long,
    @JsonProperty("type") val type: TranslationTarget,
    @JsonProperty("to") val to: String,
    @JsonProperty("version") val version: String
)
