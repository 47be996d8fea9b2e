/*
 * Carries whether a post may be deleted or updated, and either flag may be null.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PostPermissions (
    @JsonProperty("allowToDelete") val allowToDelete: Boolean?,
    @JsonProperty("allowToUpdate") val allowToUpdate: Boolean?
)
