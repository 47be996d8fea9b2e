/*
 * Turns each SplashEvent into navigation. A signed-in user goes to the global main destination and
 * any other user to the welcome screen. onReady is empty, so the screen does nothing until an
 * event arrives.
 */
package io.brasarel.app.ui.auth_2.splash

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import io.brasarel.app.databinding.FragmentSplashBinding
import io.brasarel.base.arch.BaseFragment

class SplashFragment : BaseFragment<FragmentSplashBinding, SplashViewModel, SplashEvent>(
    FragmentSplashBinding::inflate
) {

    override val viewModel: SplashViewModel by viewModels()
    override fun onReady(savedInstanceState: Bundle?) {

    }

    override fun handleEvent(event: SplashEvent) {
        when(event) {
            // Uses the global main action; the welcome route keeps the deeplink that waits for sign-in.
            SplashEvent.Authorised -> findNavController().navigate(directions.globalMain())
            // Reads the raw "deeplink" string from this fragment's arguments; missing arguments or
            // a missing key both forward null.
            SplashEvent.NotAuthorised -> findNavController().navigate(directions.splashToWelcome(arguments?.getString("deeplink")))
        }
    }

    private val directions = SplashFragmentDirections
}
