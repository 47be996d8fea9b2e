package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/** A video of the content JSON; VideoBeanDeserialiser reads both the old and the new key set. */
@JsonDeserialize(using = VideoBeanDeserialiser::class)
data class VideoBean(
    val id: Long,
    val statusCopyright: Int,
    val rightholder: String?,
    val status: Status,
    val thumb: String?,
    val originalThumb: String?,
    val url: String?,
    val width: Int,
    val height: Int,
    val fileName: String?,
) {
    enum class Status {
        @JsonProperty("ok") Ok,
        @JsonProperty("processing") Processing,
        @JsonProperty("error") Error
    }
}
