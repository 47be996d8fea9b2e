package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only id has no default. Otherwise status is Ok, statusCopyright is 1, the sizes and duration are
 * 0, and the strings are null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AudioBean(
    @JsonProperty("id") val id: Long,
    @JsonProperty("statusCopyright") val statusCopyright: Int = 1,
    @JsonProperty("rightholder") val rightholder: String? = null,
    @JsonProperty("status") val status: Status = Status.Ok,
    @JsonProperty("thumb") val thumb: String? = null,
    @JsonProperty("originalThumb") val originalThumb: String? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("width") val width: Int = 0,
    @JsonProperty("height") val height: Int = 0,
    @JsonProperty("fileName") val fileName: String? = null,
    @JsonProperty("duration") val duration: Int = 0,
) {
    /**
     * The processing state of the file; "ok", "processing" and "error" map to the three constants.
     */
    enum class Status {
        @JsonProperty("ok") Ok,
        @JsonProperty("processing") Processing,
        @JsonProperty("error") Error
    }
}
