package io.brasarel.sdk.v2.data.api.channels.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A channel of GET /channels (Gson). */
internal data class ChannelBean(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("organisationId") val organisationId: Long,
    @SerializedName("organisationName") val organisationName: String,
    @SerializedName("ownerId") val ownerId: Long,
    @SerializedName("ownerName") val ownerName: String,
    @SerializedName("ownerEmail") val ownerEmail: String,
    @SerializedName("created") val created: Date,
    @SerializedName("subdomain") val subdomain: String,
    @SerializedName("url") val url: String,
)
