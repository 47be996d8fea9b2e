/*
 * Holds the numeric id that an image upload returns.
 */
package io.brasarel.editor.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class UploadResult(
    @JsonProperty("id") val id: Long,
)
