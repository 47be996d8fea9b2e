/*
 * PDF reference read by Jackson. It is a plain class, so equality is by identity, unlike the
 * data-class beans. url and originalUrl are kept as separate values.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PdfBean(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("url") val url: String?,
    @JsonProperty("originalFilename") val originalFilename: String?,
    @JsonProperty("originalUrl") val originalUrl: String?
)
