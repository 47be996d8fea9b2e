/*
 * Signs a user in by one of several credential kinds, then syncs local state with the server.
 * `invoke` first saves provider data, then runs the repository sign-in and sets the user type
 * inside a Room transaction, then refreshes the FCM token and finally fetches channels. If
 * channels come back, it fixes the active channel and updates the global user state. Otherwise it
 * wipes local data and throws.
 */
package io.brasarel.sdk.v2.domain.usecases.auth

import androidx.room.withTransaction
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.PreferenceStorage
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.canEdit
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository

class SignInOld(
    private val db: AppDatabase,
    private val userRepo: UserRepository,
    private val firebaseRepo: FirebaseRepository,
    private val repo: ContentRepository,
    private val preferences: PreferenceStorage
) {
    suspend operator fun invoke(method: Method): Pair<UserEntity, List<Channel>> {

        // Only OIDC stores its tokens and issuer; every other method saves a generic provider
        // record. This write sits outside the transaction below, so it is not rolled back if
        // sign-in fails.
        when (method) {
            is Method.Google -> db.authProviderDao().saveOtherProvider()
            is Method.Facebook -> db.authProviderDao().saveOtherProvider()
            is Method.Email -> db.authProviderDao().saveOtherProvider()
            is Method.OIDC -> db.authProviderDao().saveOIDCProvider(method.accessToken, method.idToken, method.issuer)
            is Method.MagicLink -> db.authProviderDao().saveOtherProvider()
            is Method.Demo -> db.authProviderDao().saveOtherProvider()
        }

        // Sign-in and the user-type flag run in one transaction, so their database writes commit
        // or roll back together.
        val user = db.withTransaction {
            // Demo reuses email sign-in with no OTP code.
            val user = when (method) {
                is Method.Google -> userRepo.signUpWithGoogle(method.token)
                is Method.Facebook -> userRepo.signUpWithFacebook(method.token)
                is Method.Email -> userRepo.signInWithEmail(
                    method.email,
                    method.pass,
                    method.otpCode
                )
                is Method.OIDC -> userRepo.signUpWithOIDC(method.issuer, method.accessToken)
                is Method.MagicLink -> userRepo.signUpWithMagicLink(method.token)
                is Method.Demo -> userRepo.signInWithEmail(method.email, method.pass, null)
            }

            when (method) {
                is Method.Demo -> userRepo.setUserTypeDemo()
                else -> userRepo.setUserTypeRegistered()
            }
            return@withTransaction user
        }

        // Firebase state is cleared before the token is read. The token is sent only when both the
        // token and its id are non-null.
        firebaseRepo.clear()
        val fcmToken = firebaseRepo.getFcmToken()
        val fcmTokenId = firebaseRepo.getFcmId()
        if (fcmToken != null && fcmTokenId != null) {
            userRepo.updateFcmToken(fcmToken, fcmTokenId)
        }

        val channels = repo.updateChannels()
        if (channels.isNotEmpty()) {
            // Fall back to the first channel when the active one is not among the user's channels
            val activeChannel = Brasarel.activeChannel
            // Example: with channel ids [5, 9] and active channel 3, the active channel becomes 5.
            // If it is 9, it stays 9.
            if (channels.none { it.id == activeChannel }) {
                Brasarel.activeChannel = channels.first().id
            }
            // isRegistered is false only for Demo. isEditor is true if at least one channel passes
            // canEdit.
            Brasarel.updateUserState {
                copy(
                    isLoggedIn = true,
                    isRegistered = method !is Method.Demo,
                    isEditor = channels.any { it.canEdit }
                )
            }
            preferences.increaseAuthCount()
            return Pair(user, channels)
        } else {
            // With no channels, Firebase, user and all database tables are cleared before
            // throwing, and the auth count is not increased.
            firebaseRepo.clear()
            userRepo.clear()
            repo.db.clearAllTables()
            throw UserDontHaveAnyChannelsException()
        }
    }

    /**
     * Each variant carries the credentials that invoke passes to its matching repository sign-in
     * call.
     */
    sealed class Method {
        data class Google(val token: String) : Method()
        data class Facebook(val token: String) : Method()
        data class Email(val email: String, val pass: String, val otpCode: String? = null) : Method()
        data class OIDC(val accessToken: String, val idToken: String, val issuer: String) : Method()
        data class MagicLink(val token: String) : Method()
        data class Demo(val email: String, val pass: String) : Method()
    }
}
