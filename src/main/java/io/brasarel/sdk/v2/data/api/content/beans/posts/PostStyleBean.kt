/*
 * Gson-mapped post display style, filled from the JSON object that SocialPostBean reads under its
 * styles key.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

data class PostStyleBean(
    @SerializedName("teaserStyle") val teaserStyle: String,
    @SerializedName("showAuthor") val showAuthor: Boolean,
)
