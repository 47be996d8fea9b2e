/*
 * Gson model of the user and session returned by the sign-in and sign-up calls, including the
 * token and settings.
 */
package io.brasarel.sdk.v2.data.api.auth

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without calling this constructor, so the null defaults are not applied, and a
 * missing non-null field ends up null.
 */
data class AuthResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("email")
    val email: String,

    @SerializedName("username")
    val name: String,

    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("bio")
    val bio: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("department")
    val department: String? = null,

    @SerializedName("position")
    val position: String? = null,

    @SerializedName("token")
    val token: String,

    @SerializedName("settings")
    val settings: AuthSettings
)
