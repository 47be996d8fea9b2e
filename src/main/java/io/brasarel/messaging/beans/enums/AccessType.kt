/*
 * Chat access modes, with the wire names Gson reads and writes.
 */
package io.brasarel.messaging.beans.enums

import com.google.gson.annotations.SerializedName

enum class AccessType {
    @SerializedName("private") Private,
    @SerializedName("publicWrite") PublicWrite,
    @SerializedName("publicRead") PublicRead
}
