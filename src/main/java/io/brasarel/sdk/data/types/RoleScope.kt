/*
 * Tells whether a role applies across an organisation or one channel.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class RoleScope {
    @SerializedName("organisation")
    Organisation,
    @SerializedName("channel")
    Channel
}
