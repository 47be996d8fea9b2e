/*
 * Lists post types with their JSON strings. Some names differ from their strings: Social is
 * "quote", Text is "editorial".
 */
package io.brasarel.sdk.types

import com.google.gson.annotations.SerializedName

object Posts {

    enum class Type(val raw: String) {
        @SerializedName("quote") Social("quote"),
        @SerializedName("video") Video("video"),
        @SerializedName("image") Image("image"),
        @SerializedName("article") Article("article"),
        @SerializedName("editorial") Text("editorial"),
    }

}
