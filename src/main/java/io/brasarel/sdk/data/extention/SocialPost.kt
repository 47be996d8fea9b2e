/*
 * Gson-mapped quote post: the quoted person, their handle and image, the quote text, its source
 * and its creation time.
 */
package io.brasarel.sdk.data.extention

import com.google.gson.annotations.SerializedName

/**
 * Comment maps to "headline" and message to "formattedText"; type defaults to "quote"; the
 * unannotated published field keeps its property name as its JSON key.
 */
data class SocialPost(
    @SerializedName("url") var url: String,
    @SerializedName("type") var type: String = "quote",
    @SerializedName("quotePerson") var quotePerson: String,
    @SerializedName("quotePersonHandle") var quotePersonHandle: String,
    @SerializedName("quote") var quote: String,
    @SerializedName("quoteSource") var quoteSource: String,
    @SerializedName("image") var image: String?,
    @SerializedName("quotePersonImage") var quotePersonImage: String,
    @SerializedName("quoteCreated") var quoteCreated: String,
    @SerializedName("headline") override var comment: String?,
    override var published: Boolean = false,
    @SerializedName("formattedText") override var message: String?
) : Post
