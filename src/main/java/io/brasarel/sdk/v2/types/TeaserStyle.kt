/*
 * Maps teaser layout strings from JSON to enum values whose names differ from those strings.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class TeaserStyle {
    @SerializedName("standard")
    NoStyle,

    @SerializedName("big_without_text")
    ArticleBig,

    @SerializedName("small_with_text")
    ArticleSmall,

    @SerializedName("small_without_text")
    ArticleSmallNoText
}
