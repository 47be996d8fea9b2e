/*
 * Shows the sign-up dialog layout as an activity and lets a coroutine wait for its outcome. launch
 * registers a launcher under its own registry key, starts the activity, and resumes with LoggedIn
 * for RESULT_OK or Canceled for any other code. After delivering the single result, the callback
 * unregisters the launcher.
 */
package io.brasarel.app.v2.signup.popups

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SignUpDialog : AppActivity(R.layout.dialog_sign_up) {
    sealed class Result {
        object LoggedIn : Result()
        object Canceled : Result()
    }

    companion object {
        suspend fun launch(activity: FragmentActivity): Result = suspendCoroutine { cont ->
            lateinit var launcher: ActivityResultLauncher<Unit>
            launcher = activity.activityResultRegistry.register(
                key = "proceed-sign-in",
                contract = object : ActivityResultContract<Unit, Result>() {
                    override fun createIntent(context: Context, input: Unit): Intent =
                        Intent(activity, SignUpDialog::class.java)
                            .apply { flags += Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }

                    override fun parseResult(resultCode: Int, intent: Intent?): Result =
                        when (resultCode) {
                            RESULT_OK -> Result.LoggedIn
                            else -> Result.Canceled
                        }

                },
                { result ->
                    launcher.unregister()
                    cont.resume(result)
                },
            )
            launcher.launch(Unit)
        }
    }
}
