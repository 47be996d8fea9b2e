/*
 * Maps author type strings in JSON to two enum values.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class AuthorType {
    @SerializedName("curate-backend")
    Curator,

    @SerializedName("api")
    Integration
}
