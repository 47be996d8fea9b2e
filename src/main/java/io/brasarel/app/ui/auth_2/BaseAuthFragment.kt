/*
 * Base fragment for auth screens that turns AuthViewModel events into UI actions: OIDC launches go
 * through a registered result launcher whose result, plus the "deeplink" argument, returns to the
 * view model, while two-factor steps are passed to subclass hooks; the progress view follows the
 * view model's progress flag.
 */
package io.brasarel.app.ui.auth_2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.auth.oidc.OIDCAuthContract
import io.brasarel.base.arch.BaseFragment

abstract class BaseAuthFragment<VB : ViewBinding> (
    inflate: (LayoutInflater) -> VB
) : BaseFragment<VB, AuthViewModel, AuthEvent>(inflate) {

    override val viewModel: AuthViewModel by viewModels()

    abstract val progress: View

    abstract fun setupTFA(data: TwoFAData, deeplink: String?)
    abstract fun validateTFA(email: String, pass: String, deeplink: String?)

    /**
     * Registered in a property initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val oidcContract: ActivityResultLauncher<Intent> =
        registerForActivityResult(OIDCAuthContract()) { request ->
            viewModel.handleOIDCResult(request, arguments?.getString("deeplink"))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so it
        // never touches a stale progress view.
        viewModel.progress.observe(viewLifecycleOwner) { show ->
            progress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun handleEvent(event: AuthEvent) {
        // Any other AuthEvent is ignored here.
        when (event) {
            is AuthEvent.LaunchOIDC -> oidcContract.launch(event.intent)
            is AuthEvent.SetupTFA -> setupTFA(event.data, event.deeplink)
            is AuthEvent.ValidateTFA -> validateTFA(event.email, event.pass, event.deeplink)
            else -> Unit
        }
    }

}
