package io.brasarel.sdk.v2.data.entities.user

/** The session token that a sign-in answer carries. */
interface IAuthData {
    val token: String
}
