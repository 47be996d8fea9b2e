/*
 * Defines the sign-in contract. The caller picks a Provider variant that carries either a token or
 * an email with a password. The result is either the signed-in user with their channels, or one of
 * the two Errors.
 */
package io.brasarel.sdk.domain.usecases.auth

import io.brasarel.sdk.DataResponse
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.auth.AuthUser

fun interface SignInUseCase {
    sealed class Provider {
        data class MagicLink(val token: String) : Provider()
        data class Google(val token: String) : Provider()
        data class Facebook(val token: String) : Provider()
        data class Demo(val email: String, val pass: String) : Provider()
        /**
         * otpCode defaults to null, so callers can leave it out when they have no one-time code.
         */
        data class Email(val email: String, val pass: String, val otpCode: String? = null) :
            Provider()
    }

    /**
     * Errors extends Throwable, so its singleton variants can also be thrown or used as causes.
     */
    sealed class Errors : Throwable() {
        object SignInError: Errors()
        object UserDontHaveChannelsError: Errors()
    }

    suspend operator fun invoke(method: Provider): DataResponse<Pair<AuthUser, List<Channel>>, Errors>
}
