/*
 * Account settings from auth; a missing isAppLocked reads as false.
 */
package io.brasarel.sdk.v2.data.api.auth

import com.google.gson.annotations.SerializedName

class AuthSettings(
    @SerializedName("isAppLocked")
    val isAppLocked: Boolean = false
)
