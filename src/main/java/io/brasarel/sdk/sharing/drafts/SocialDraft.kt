/*
 * Holds a shared social quote for Gson, writing comment as "headline" and quotePersonName as
 * "quotePerson". imageFile has no annotation, so Gson uses its property name. Apart from comment,
 * image and imageFile, every field is non-null.
 */
package io.brasarel.sdk.sharing.drafts

import com.google.gson.annotations.SerializedName
import java.io.File

data class SocialDraft (
    @SerializedName("headline")
    override val comment: String?,
    @SerializedName("type")
    override var type: DraftType,
    @SerializedName("url")
    var url: String,
    @SerializedName("quote")
    val quote: String,
    @SerializedName("quoteSource")
    val quoteSource: String,
    @SerializedName("quotePerson")
    val quotePersonName: String,
    @SerializedName("quotePersonHandle")
    val quotePersonHandle: String,
    @SerializedName("quotePersonImage")
    val quotePersonImage: String,
    @SerializedName("quoteCreated")
    val quoteCreated: String,
    @SerializedName("image")
    val image: String?,
    val imageFile: File?
): Draft
