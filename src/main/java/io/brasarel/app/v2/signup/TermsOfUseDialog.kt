/*
 * An activity asks the user to accept the privacy policy and terms of service and reports the
 * choice as an activity result. The companion's launch suspends the caller until that result
 * arrives. It registers a one-shot launcher on the calling activity's result registry, starts this
 * activity, and then resumes with Success for RESULT_OK or Failure for any other code. A code
 * other than RESULT_OK also comes back when the screen is closed without pressing either button.
 * Links in the title text open the matching web page and leave the dialog open.
 */
package io.brasarel.app.v2.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import io.brasarel.app.common.AppActivity
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.DialogAcceptPrivacyPolicyBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.utils.addOnLinkClickListener
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class TermsOfUseDialog : AppActivity() {
    private var _binding: DialogAcceptPrivacyPolicyBinding? = null
    /**
     * This is valid only after onCreate has assigned _binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogAcceptPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // URLs other than these two link schemes are ignored.
        binding.dialogTitle.addOnLinkClickListener { _, url ->
            when (url) {
                "link://privacy_policy" -> this@TermsOfUseDialog.intents.openWebPage(Links.PRIVACY_POLICY)
                "link://terms_of_service" -> this@TermsOfUseDialog.intents.openWebPage(Links.TERMS_OF_SERVICE)
            }
        }

        binding.disagree.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        binding.agree.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

    }

    sealed class Result {
        object Success: Result()
        object Failure: Result()
    }

    companion object {
        suspend fun launch(activity: FragmentActivity): Result = suspendCoroutine { cont ->
            var launcher: ActivityResultLauncher<Unit>? = null
            launcher = activity.activityResultRegistry.register(
                key = "proceed-accept-terms-of-use",
                contract = object : ActivityResultContract<Unit, Result>() {
                    override fun createIntent(context: Context, input: Unit): Intent =
                        Intent(activity, TermsOfUseDialog::class.java)

                    override fun parseResult(resultCode: Int, intent: Intent?): Result =
                        when (resultCode) {
                            RESULT_OK -> Result.Success
                            else -> Result.Failure
                        }

                },
            ) {
                // A coroutine may be resumed only once, so the launcher is unregistered before
                // resuming and cannot deliver a second result to this continuation.
                launcher?.unregister()
                cont.resume(it)
            }
            launcher.launch(Unit)
        }
    }
}
