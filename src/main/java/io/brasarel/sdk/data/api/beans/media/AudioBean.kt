/*
 * Mutable Jackson bean for an audio item, filled through its no-argument constructor and setters.
 * Every property starts null and stays null when its JSON field is absent or unknown.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AudioBean {

    @JsonProperty("duration")
    var duration: Long? = null

    @JsonProperty("height")
    var height: Int? = null

    @JsonProperty("id")
    var id: Long? = null

    @JsonProperty("originalThumb")
    var originalThumb: String? = null

    @JsonProperty("rightholder")
    var rightholder: String? = null

    /**
     * This uses the nested Status enum, not the shared MediaStatus.
     */
    @JsonProperty("status")
    var status: Status? = null

    @JsonProperty("thumb")
    var thumb: String? = null

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("width")
    var width: Int? = null

    /**
     * Holds the same three wire values as MediaStatus but is a separate type, so the two cannot be
     * assigned to each other.
     */
    enum class Status {
        @JsonProperty("ok")
        Ok,

        @JsonProperty("error")
        Error,

        @JsonProperty("processing")
        Processing
    }
}
