package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

/**
 * Wire values are numeric strings; any other value leaves the field null.
 */
enum class CopyrightStatus {
    @SerializedName("2")
    CreativeCommons,

    @SerializedName("3")
    Licensed,

    @SerializedName("4")
    Sublicensed
}
