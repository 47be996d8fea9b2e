/*
 * Manages the current user by combining a remote user API, a media upload API, a local user cache
 * and a settings store for the token and user type. Every sign-in and sign-up that returns a user
 * and a token saves both locally before returning the user. Reads of the current user prefer the
 * cache and fall back to the API only on a miss. The Flow and LiveData readers watch the cache, so
 * writes made by other methods show up in them.
 */
package io.brasarel.sdk.v2.data.repository.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.brasarel.sdk.Auth2FASetupRequired
import io.brasarel.sdk.AuthPassodeRequired
import io.brasarel.sdk.BG
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity
import io.brasarel.sdk.v2.domain.entities.TFAConfigEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRepositoryImpl(
    private val userApi: UserApi,
    private val mediaApi: MediaApi,
    private val userDB: UserCache,
    private val settingsDB: SettingsDB
) : UserRepository {

    /**
     * Only runs when the cache object is also an AppDatabase; otherwise nothing happens. The
     * settings store (token, user type) is not cleared here.
     */
    override suspend fun clear() {
        (userDB as? AppDatabase)?.clearAllTables()
    }

    /**
     * Cache-first: a cached user is returned with no network call. Only on a cache miss is the API
     * queried, and its result is saved so the next call hits the cache.
     */
    override suspend fun getMe(): UserEntity {
        return userDB.getCurrentUser()?.let {
            UserEntity(it)
        } ?: run {
            userApi.me().also {
                userDB.saveCurrentUser(it)
            }.let {
                UserEntity(it)
            }
        }
    }

    override fun getMeFlow(force: Boolean): Flow<UserEntity?> {
        // The refresh is launched on BG and not awaited, so the method returns at once. The flow
        // may first emit the cached value (or null), then emit again once the saved user reaches
        // the cache.
        if (force)
            BG.launch {
                userApi.me().also {
                    userDB.saveCurrentUser(it)
                }
            }
        return userDB.getCurrentUserFlow().map {
            it?.let { user -> UserEntity(user) }
        }
    }

    override fun getMeLiveData(force: Boolean): LiveData<UserEntity?> {
        // Same fire-and-forget refresh as getMeFlow, observed through LiveData instead of a Flow.
        if (force)
            BG.launch {
                userApi.me().also {
                    userDB.saveCurrentUser(it)
                }
            }
        return userDB.getCurrentUserLiveData().map { data ->
            data?.let { UserEntity(data) }
        }
    }

    override suspend fun getUserToken(): String? {
        return settingsDB.getUserToken()
    }

    override suspend fun isDemoUser(): Boolean {
        return settingsDB.isUserDemo()
    }

    override suspend fun isLoggedIn(): Boolean {
        return settingsDB.isUserLoggedIn()
    }

    override suspend fun isRegistered(): Boolean {
        return settingsDB.isUserRegistered()
    }

    override suspend fun loadAuthSetup(email: String): TFAConfigEntity {
        return userApi.loadTFAConfig(email).let { TFAConfigEntity(it) }
    }

    override suspend fun saveToken(token: String) {
        settingsDB.saveToken(token)
    }

    override suspend fun setUserTypeDemo() {
        settingsDB.setUserTypeDemo()
    }

    override suspend fun setUserTypeRegistered() {
        settingsDB.setUserTypeRegistered()
    }

    override suspend fun signInWithEmail(
        email: String,
        password: String,
        optCode: String?
    ): UserEntity {
        // The response is split into a user and a token holder. The user is cached before the
        // token's string is saved, and only the user part is returned. The four sign-up methods
        // below that return a user follow the same steps.
        return userApi.signInWithEmail(email, password, optCode)
            .also { (user, token) ->
                userDB.saveCurrentUser(user)
                settingsDB.saveToken(token.token)
            }.let { UserEntity(it.first) }
    }

    override suspend fun signUpWithEmail(name: String, email: String) {
        userApi.signUpWithEmail(name, email)
    }

    override suspend fun signUpWithFacebook(accessToken: String): UserEntity {
        return userApi.signUpWithFacebook(accessToken)
            .also { (user, token) ->
                userDB.saveCurrentUser(user)
                settingsDB.saveToken(token.token)
            }.let { UserEntity(it.first) }
    }

    override suspend fun signUpWithGoogle(accessToken: String): UserEntity {
        return userApi.signUpWithGoogle(accessToken)
            .also { (user, token) ->
                userDB.saveCurrentUser(user)
                settingsDB.saveToken(token.token)
            }.let { UserEntity(it.first) }
    }

    override suspend fun signUpWithMagicLink(magicToken: String): UserEntity {
        return userApi.signUpWithMagicLink(magicToken)
            .also { (user, token) ->
                userDB.saveCurrentUser(user)
                settingsDB.saveToken(token.token)
            }.let { UserEntity(it.first) }
    }

    override suspend fun signUpWithOIDC(issuer: String, accessToken: String): UserEntity {
        return userApi.signUpWithOIDC(issuer, accessToken)
            .also { (user, token) ->
                userDB.saveCurrentUser(user)
                settingsDB.saveToken(token.token)
            }.let { UserEntity(it.first) }
    }

    override suspend fun updateFcmToken(fcmToken: String, deviceToken: String) {
        userApi.updateFcmToken(fcmToken, deviceToken)
    }

    override suspend fun updateProfile(data: ProfileUpdateEntity): UserEntity {
        // Only when an avatar is supplied is it uploaded. The returned id is passed to toBody,
        // which gets null otherwise.
        val avatarId = data.userAvatar?.let {
            mediaApi.uploadImage(it).also {
                // Adds a fixed 2500 ms wait after each avatar upload, before the profile request
                // is sent.
                delay(2500L)
            }
        }
        val request = data.toBody(avatarId)
        val user = userApi.updateProfile(request)
        // The updated user replaces the cached one, so observers of getMeFlow and getMeLiveData
        // receive the change.
        userDB.saveCurrentUser(user)
        user.pretty().printToLog("updateProfile")
        return UserEntity(user)
    }

    /**
     * Outcome of a real sign-in attempt: success, or a 2FA-setup or passcode-required error, means
     * the email is valid. Cancellation is rethrown; any other throwable returns false, network errors included.
     */
    override suspend fun validateEmail(email: String, password: String): Boolean {
        // Unlike signInWithEmail, a success here saves neither the user nor the token.
        try {
            userApi.signInWithEmail(email, password, null)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            if (e is Auth2FASetupRequired || e is AuthPassodeRequired) {
                // valid email
                return true
            }
            // invalid email
            return false
        }
        return true
    }
}
