/*
 * Lists the reaction kinds, and each value string equals its JSON name.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class Reaction(val value: String) {
    @SerializedName("like")
    Like("like"),

    @SerializedName("love")
    Love("love"),

    @SerializedName("haha")
    Haha("haha"),

    @SerializedName("wow")
    Wow("wow"),

    @SerializedName("sad")
    Sad("sad"),

    @SerializedName("angry")
    Angry("angry")
}
