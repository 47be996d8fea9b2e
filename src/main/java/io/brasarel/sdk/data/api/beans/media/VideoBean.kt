/*
 * Maps one video object from JSON through Jackson; each field is nullable, so a missing key stays
 * null, and unknown keys are ignored.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class VideoBean {
    @JsonProperty("id")
    var id: Long? = null

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("height")
    var height: Int? = null

    @JsonProperty("width")
    var width: Int? = null

    @JsonProperty("thumb")
    var thumb: String? = null

    @JsonProperty("originalThumb")
    var originalThumb: String? = null

    @JsonProperty("rightholder")
    var rightholder: String? = null

    /**
     * Checked by isProcessing on video posts to tell whether the video is still processing.
     */
    @JsonProperty("status")
    var status: MediaStatus? = null

}
