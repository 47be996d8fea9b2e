/*
 * Maps the media state strings found in JSON to three enum values.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class MediaStatus {
    @SerializedName("ok")
    Success,

    @SerializedName("error")
    Failure,

    @SerializedName("processing")
    Processing
}
