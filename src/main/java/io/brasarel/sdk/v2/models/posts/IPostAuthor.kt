package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.models.media.Image

/** The author of a post (a person; posts that came in through an integration have none). */
interface IPostAuthor {
    val id: Long
    val name: String
    val email: String
    val image: Image?
}

/** The author object of the post JSON. */
data class PostAuthorResponse(
    @SerializedName("id")
    override val id: Long = -1,
    @SerializedName("name")
    override val name: String = "",
    @SerializedName("email")
    override val email: String = "",
    @SerializedName("image")
    override val image: Image? = null
) : IPostAuthor
