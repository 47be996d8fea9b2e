/*
 * Holds an article share as a data class implementing Draft; Gson takes the JSON keys from the
 * annotations, so comment is written as "headline" and source as "sourceName".
 */
package io.brasarel.sdk.sharing.drafts

import com.google.gson.annotations.SerializedName
import java.io.File

data class ArticleDraft (
    @SerializedName("headline")
    override val comment: String?,
    @SerializedName("type")
    override var type: DraftType,
    @SerializedName("url")
    var url: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("abstract")
    var abstract: String,
    @SerializedName("sourceName")
    var source: String,
    @SerializedName("image")
    var image: String?,
    @SerializedName("imageFile")
    var imageFile: File?
) : Draft
