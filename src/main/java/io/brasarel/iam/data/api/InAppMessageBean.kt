/*
 * Maps the in-app message JSON with Jackson. Each class ignores unknown properties, so extra
 * server fields do not fail parsing. The image and both actions are nullable and may be absent.
 */
package io.brasarel.iam.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An in-app message as the server sends it; colours are strings such as "#RRGGBB".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class InAppMessageBean(
    @JsonProperty("id") val id: Long,
    @JsonProperty("backgroundColor") val backgroundColor: String,
    @JsonProperty("textColor") val textColor: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("message") val message: String,
    @JsonProperty("image") val image: Image?,
    @JsonProperty("primaryAction") val primaryAction: Action?,
    @JsonProperty("secondaryAction") val secondaryAction: Action?,
) {
    /**
     * Here url is nullable, while InAppMessage.Image requires a url, so the mapping to that class
     * has to decide what happens to an image without one.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Image(
        @JsonProperty("width") val width: Int,
        @JsonProperty("height") val height: Int,
        @JsonProperty("url") val url: String?,
    )

    /** [action] is an "action://cancel|open-url|open-external|share?url=..." link. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Action(
        @JsonProperty("action") val action: String,
        @JsonProperty("text") val text: String,
        @JsonProperty("backgroundColor") val backgroundColor: String,
        @JsonProperty("textColor") val textColor: String,
    )
}
