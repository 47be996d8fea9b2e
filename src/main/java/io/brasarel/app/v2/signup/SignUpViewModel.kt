/*
 * Backs a sign-in and sign-up screen by wrapping Koin-injected auth, channel and content use cases
 * in suspend calls. Each sign-in variant builds a SignInOld.Method, runs it inside invokeIO,
 * converts the SDK user with toUser and passes the channel list through unchanged. Injected
 * dependencies resolve lazily on first use.
 */
package io.brasarel.app.v2.signup

import io.brasarel.app.common.AppViewModel
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignUp
import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel
import org.koin.core.component.inject

class SignUpViewModel : AppViewModel() {
    private val signIn: SignInOld by inject()
    private val signUp: SignUp by inject()
    private val saveActiveChannelUseCase: SaveActiveChannel by inject()
    private val repo: ContentRepository by inject()

    /**
     * Login state comes from the global Brasarel object, not from any injected use case.
     */
    suspend fun isSignedIn(): Boolean {
        return invokeIO { Brasarel.isLoggedIn() }
    }

    /**
     * Unlike the other calls, this is neither suspend nor wrapped in invokeIO, so the use case is
     * invoked directly on the caller's thread.
     */
    fun saveActiveChannel(channel: Long) {
        saveActiveChannelUseCase(channel)
    }

    suspend fun signInDemoAccount(email: String, password: String): Pair<User, List<Channel>> {
        return invokeIO {
            // The result is destructured into its first two components, user and channels.
            signIn(SignInOld.Method.Demo(email, password)).let { (user, channels) ->
                user.toUser() to channels
            }
        }
    }
    suspend fun signInWithEmail(email: String, password: String): Pair<User, List<Channel>> {
        return invokeIO {
            signIn(SignInOld.Method.Email(email, password)).let { (user, channels) ->
                user.toUser() to channels
            }
        }
    }

    suspend fun signInWithFacebook(accessToken: String): Pair<User, List<Channel>> {
        return invokeIO {
            signIn(SignInOld.Method.Facebook(accessToken)).let { (user, channels) ->
                user.toUser() to channels
            }
        }
    }

    suspend fun signInWithGoogle(accessToken: String): Pair<User, List<Channel>> {
        return invokeIO {
            signIn(SignInOld.Method.Google(accessToken)).let { (user, channels) ->
                user.toUser() to channels
            }
        }
    }

    /**
     * Whatever signUp returns is discarded.
     */
    suspend fun signUpWithEmail(name: String, email: String) {
        invokeIO {
            signUp(SignUp.Method.Email(name, email))
        }
    }

    /**
     * Unlike the auth calls, refresh is not wrapped in invokeIO.
     */
    suspend fun syncUserData(channelID: Long) {
        repo.refresh(channelID)
    }
}
