/*
 * Processing state of media, used by ImageBean and mapped from the lowercase wire strings.
 */
package io.brasarel.sdk.data.api.beans.media

import com.fasterxml.jackson.annotation.JsonProperty

enum class MediaStatus {
    @JsonProperty("ok")
    Ok,

    @JsonProperty("error")
    Error,

    @JsonProperty("processing")
    Processing
}
