/*
 * Signs a user in with the chosen provider, registers this device's push tokens with the server,
 * then fetches the user's channels. A failure in any of these remote steps ends the call with
 * DataResponse.failure(SignInError). The Firebase repository is cleared before sign-in and again
 * when the user has no channels.
 */
package io.brasarel.sdk.data.usecases.auth

import io.brasarel.sdk.DataResponse
import io.brasarel.sdk.data.api.auth.AuthRemote
import io.brasarel.sdk.data.api.channels.ChannelsRemote
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.auth.AuthUser
import io.brasarel.sdk.domain.usecases.auth.SignInUseCase
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository

class SignInUseCasesImpl(
    private val authRemote: AuthRemote,
    private val channelsRemote: ChannelsRemote,
    private val firebaseRepo: FirebaseRepository,
) : SignInUseCase {

    override suspend operator fun invoke(
        method: SignInUseCase.Provider
    ): DataResponse<Pair<AuthUser, List<Channel>>, SignInUseCase.Errors> {
        firebaseRepo.clear()

        // Demo and Email both use the email sign-in with a null third argument; a failed Result
        // from any provider becomes SignInError.
        val auth = when (method) {
            is SignInUseCase.Provider.Demo -> authRemote.signInWithEmail(
                method.email,
                method.pass,
                null
            )
            is SignInUseCase.Provider.Email -> authRemote.signInWithEmail(
                method.email,
                method.pass,
                null
            )
            is SignInUseCase.Provider.Facebook -> authRemote.signInWithFacebook(method.token)
            is SignInUseCase.Provider.Google -> authRemote.signInWithGoogle(method.token)
            is SignInUseCase.Provider.MagicLink -> authRemote.signInWithMagicLink(method.token)
        }.getOrNull() ?: return DataResponse.failure(SignInUseCase.Errors.SignInError)

        val token = firebaseRepo.getFcmToken()
        val fcm = firebaseRepo.getFcmId()

        // Registration is skipped, not failed, when either value is null; only a failed update
        // call aborts sign-in.
        if (token != null && fcm != null) {
            authRemote.updateFcmToken(fcmToken = token, deviceToken = fcm)
                .getOrElse {
                    return DataResponse.failure(SignInUseCase.Errors.SignInError)
                }
        }

        val channels = channelsRemote.getChannels()
            .getOrNull() ?: return DataResponse.failure(SignInUseCase.Errors.SignInError)

        if (channels.isNotEmpty()) {
            throw NotImplementedError()
        }
        else {
            // Cleared again before reporting that the user has no channels.
            firebaseRepo.clear()
            return DataResponse.failure(SignInUseCase.Errors.UserDontHaveChannelsError)
        }
    }
}
