/*
 * Editorial text post; comment and message use the Gson keys "headline" and "formattedText", and
 * text defaults to an empty string.
 */
package io.brasarel.sdk.data.extention

import com.google.gson.annotations.SerializedName

data class TextPost(
    @SerializedName("headline") override var comment: String?,
    @SerializedName("formattedText") override var message: String?,
    var type: String = "editorial",
    var text: String? = "",
    override var published: Boolean = false
) : Post
