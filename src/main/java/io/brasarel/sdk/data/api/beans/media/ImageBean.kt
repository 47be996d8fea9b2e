/*
 * Immutable image record read by Jackson. It has top-level size, url and thumbnail, plus optional
 * desktop and mobile variants that carry their own sizes and urls.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ImageBean(
    @JsonProperty("id") val id: Long? = null,
    @JsonProperty("status") val status: MediaStatus? = null,
    @JsonProperty("rightholder") val rightholder: String? = null,
    @JsonProperty("width") val width: Int? = null,
    @JsonProperty("desktop") val desktop: Variant?,
    @JsonProperty("mobile") val mobile: Variant?,
    @JsonProperty("height") val height: Int? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("thumb") val thumb: String? = null
) {

    /** Represents a mobile/desktop variant resource object */
    data class Variant(
        @JsonProperty("width") val width: Int? = null,
        @JsonProperty("height") val height: Int? = null,
        @JsonProperty("url") val url: String? = null
    )
}
