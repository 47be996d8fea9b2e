/*
 * Wraps each AuthAPI call in a Result, so network or parse failures come back as a failure value
 * instead of being thrown, and maps successful sign-in beans to AuthUser.
 */
package io.brasarel.sdk.data.api.auth

import io.brasarel.sdk.domain.entity.auth.AuthUser

class AuthRemote(private val api: AuthAPI) {

    suspend fun signInWithEmail(email: String, password: String, otp: String?) : Result<AuthUser> {
        // Result.map does not catch, so an exception thrown by toEntity escapes to the caller
        // rather than becoming a failure.
        return runCatching { api.signInWithEmail(email, password, otp) }.map { it.toEntity() }
    }

    suspend fun signInWithFacebook(accessToken: String): Result<AuthUser> {
        return runCatching { api.signInWithFacebook(accessToken) }.map { it.toEntity() }
    }

    suspend fun signInWithGoogle(accessToken: String): Result<AuthUser> {
        return runCatching { api.signInWithGoogle(accessToken) }.map { it.toEntity() }
    }

    suspend fun signInWithMagicLink(token: String): Result<AuthUser> {
        return runCatching { api.signInWithMagicLink(token) }.map { it.toEntity() }
    }

    suspend fun updateFcmToken(fcmToken: String, deviceToken: String): Result<Unit> {
        return runCatching { api.updateFcmToken(fcmToken, deviceToken) }
    }
}
