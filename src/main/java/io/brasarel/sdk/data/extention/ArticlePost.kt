/*
 * Gson-mapped article post carrying the article's link, title, abstract, source name and optional
 * image.
 */
package io.brasarel.sdk.data.extention

import com.google.gson.annotations.SerializedName

/**
 * Post's comment maps to JSON key "headline" and message to "formattedText"; type defaults to
 * "article".
 */
data class ArticlePost(
    @SerializedName("url") var url: String,
    @SerializedName("type") var type: String = "article",
    @SerializedName("title") var title: String,
    @SerializedName("abstract") var abstract: String,
    @SerializedName("sourceName") var sourceName: String,
    @SerializedName("image") var image: String?,
    @SerializedName("headline") override var comment: String?,
    override var published: Boolean = false,
    @SerializedName("formattedText") override var message: String?
) : Post
