/*
 * Declares the contract for the signed-in user: login, demo and registered state checks, and the
 * current user as LiveData, Flow or a one-shot value. It also covers email validation and sign-in,
 * with sign-up through email, Facebook, Google, magic link or OIDC. Token storage, profile
 * updates, FCM token registration and clearing complete it. Every sign-up method except
 * signUpWithEmail returns a UserEntity.
 */
package io.brasarel.sdk.v2.domain.repos

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity
import io.brasarel.sdk.v2.domain.entities.TFAConfigEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.flow.Flow

interface UserRepository {


    suspend fun isLoggedIn(): Boolean

    suspend fun isDemoUser(): Boolean

    suspend fun isRegistered(): Boolean

    fun getMeLiveData(force: Boolean): LiveData<UserEntity?>

    fun getMeFlow(force: Boolean): Flow<UserEntity?>

    suspend fun getMe(): UserEntity

    suspend fun validateEmail(email: String, password: String): Boolean

    suspend fun clear()


    suspend fun setUserTypeDemo()

    suspend fun setUserTypeRegistered()


    suspend fun loadAuthSetup(email: String): TFAConfigEntity

    /**
     * optCode is nullable, so sign-in can be called with or without a code.
     */
    suspend fun signInWithEmail(email: String, password: String, optCode: String?): UserEntity

    suspend fun signUpWithEmail(name: String, email: String)

    suspend fun signUpWithFacebook(accessToken: String): UserEntity

    suspend fun signUpWithGoogle(accessToken: String): UserEntity

    suspend fun signUpWithMagicLink(magicToken: String): UserEntity
    
    suspend fun signUpWithOIDC(issuer: String, accessToken: String): UserEntity


    /**
     * Nullable result, so callers must handle the case where no token is stored.
     */
    suspend fun getUserToken(): String?

    suspend fun saveToken(token: String)

    suspend fun updateProfile(data: ProfileUpdateEntity): UserEntity

    suspend fun updateFcmToken(fcmToken: String, deviceToken: String)

}
