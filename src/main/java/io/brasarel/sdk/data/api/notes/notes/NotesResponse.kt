package io.brasarel.sdk.data.api.notes.notes

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each data element becomes a Notes subtype chosen by its "type" field, or null when the type is
 * missing or unknown.
 */
data class NotesResponse(
    @JsonProperty("count") val count: Int,
    @JsonProperty("limit") val limit: Int,
    @JsonProperty("data") val data: List<Notes?>
)
