/*
 * Publication state, read and written by Gson as lowercase strings.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

enum class PublishStatus {
    @SerializedName("published") Published,
    @SerializedName("unpublished") Unpublished
}
