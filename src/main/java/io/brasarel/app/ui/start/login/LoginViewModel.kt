/*
 * Handles sign-in and two-factor setup for the login screen through injected use cases. Each
 * callback-taking method launches a coroutine whose ErrorHandler prints the throwable and posts
 * onError on the Main dispatcher. On success the coroutine switches to Main before calling
 * onSuccess, so both callbacks run on Main. The suspend methods loginDemo and syncUserData take no
 * callbacks, and their exceptions reach the caller.
 */
package io.brasarel.app.ui.start.login

import android.util.Base64
import io.brasarel.app.common.AppViewModel
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class LoginViewModel : AppViewModel() {

    val signIn: SignInOld by inject()
    val loadTFAConfig: LoadTFAConfig by inject()
    private val _repo: ContentRepository by inject()

    var email = ""
    var pass = ""

    fun loadTwoFactorAuthData(
        email: String,
        pass: String,
        onSuccess: (TwoFAData) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        launch(
            ErrorHandler { th ->
                th.printStackTrace()
                // The handler runs wherever the failure happened, so a new Main coroutine is
                // launched to deliver onError there.
                launch(Dispatchers.Main) {
                    onError(th)
                }
            }
        ) {
            val data = loadTFAConfig.invoke(email)
            // Only the part after the first comma is the Base64 payload
            val barcodeBase64 = data.barcode.substring(data.barcode.indexOf(',') + 1)
            // Without a comma, indexOf returns -1 and substring(0) decodes the whole string; input
            // that is not valid Base64 makes decode throw, which ends in onError.
            val barcode = Base64.decode(barcodeBase64, Base64.DEFAULT)

            // Keeps the caller's email and password next to the secret, link and decoded image
            // bytes.
            val tfaData = TwoFAData(
                email,
                pass,
                data.secret,
                data.optLink,
                barcode
            )

            withContext(Dispatchers.Main) {
                onSuccess.invoke(tfaData)
            }
        }
    }

    fun login(
        email: String,
        password: String,
        isDemo: Boolean,
        onSuccess: (User, List<Channel>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        launch(
            ErrorHandler { th ->
                th.printStackTrace()
                launch(Dispatchers.Main) {
                    onError(th)
                }
            }
        ) {
            // isDemo picks the Demo or Email method; the pair's first item is converted with
            // toUser and its second is the channel list.
            val pair = if (isDemo) {
                signIn(SignInOld.Method.Demo(email, password))
            } else {
                signIn(SignInOld.Method.Email(email, password))
            }
            withContext(Dispatchers.Main) {
                onSuccess.invoke(pair.first.toUser(), pair.second)
            }
        }
    }

    /**
     * Runs signIn on the IO dispatcher and returns its pair unconverted, so failures are thrown to
     * the caller instead of reaching a callback.
     */
    suspend fun loginDemo(email: String, password: String) = withContext(Dispatchers.IO) {
        signIn(SignInOld.Method.Demo(email, password))
    }

    /**
     * Suspends until the repository refresh for this channel finishes, running in the caller's
     * context.
     */
    suspend fun syncUserData(channelID: Long) {
        _repo.refresh(channelID)
    }

    /**
     * This overload always uses the Email method and passes optCode with the credentials.
     */
    fun login(
        email: String,
        password: String,
        optCode: String,
        onSuccess: (User, List<Channel>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        launch(
            ErrorHandler { th ->
                th.printStackTrace()
                launch(Dispatchers.Main) {
                    onError(th)
                }
            }
        ) {
            val pair = signIn(SignInOld.Method.Email(email, password, optCode))
            withContext(Dispatchers.Main) {
                onSuccess.invoke(pair.first.toUser(), pair.second)
            }
        }
    }
}
