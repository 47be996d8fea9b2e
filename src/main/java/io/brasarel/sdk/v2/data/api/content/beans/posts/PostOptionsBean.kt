/*
 * Gson-mapped post options, with allowComment read from the JSON key of the same name.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

data class PostOptionsBean(
    @SerializedName("allowComment") val allowComment: Boolean,
)
