/*
 * Holds a post author's details as Gson reads them from JSON, with each field bound to the key
 * named in its annotation.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

data class PostAuthorBean(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("id") val id: Long,
    @SerializedName("image") val image: ImageBean?,
)
