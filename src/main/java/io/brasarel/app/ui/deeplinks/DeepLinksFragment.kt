/*
 * Resolves an incoming app link through a view model shown behind a dialog, then routes the user
 * based on the resulting state. The view model is built from this fragment's navigation arguments.
 * Its state flow is collected through launchWhenResumed, and each state becomes a navigation:
 * failure returns to main, success resets to the main graph before opening the target, and a
 * missing login goes to splash carrying a redirect.
 */
package io.brasarel.app.ui.deeplinks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.v2.utils.requireApplication
import io.brasarel.base.ui.launchWhenResumed
import io.brasarel.navigation.Deeplinks
import kotlinx.coroutines.flow.collectLatest

class DeepLinksFragment : DialogFragment(R.layout.fragment_deeplinks) {

    private val args: DeepLinksFragmentArgs by navArgs()

    private val vm by viewModels<DeepLinksViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Created lazily on the first access of vm, so args and arguments are read only
                // once the fragment is running.
                return DeepLinksViewModel(AppLink.from(args, arguments), requireApplication()) as T
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Colours the host activity's whole window, not only this dialog.
        requireActivity().window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#fafafa")))
        launchWhenResumed {
            // collectLatest cancels handling of an older state when a newer one arrives.
            vm.state.collectLatest { state ->
                Log.d("DeepLinksFragment", state.toString())
                when (state) {
                    DeepLinksViewModel.State.Processing -> Unit
                    is DeepLinksViewModel.State.Failed -> {
                        toast(state.message)
                        this@DeepLinksFragment.findNavController().navigate(
                            R.id.main,
                            null,
                            navOptions {
                                // Inclusive popUpTo removes main and everything above it, so main
                                // is not stacked twice.
                                popUpTo(R.id.main) { inclusive = true }
                            }
                        )
                    }
                    is DeepLinksViewModel.State.Processed -> {
                        this@DeepLinksFragment.findNavController().navigate(
                            R.id.nav_main,
                            null,
                            navOptions {
                                popUpTo(R.id.main) { inclusive = true }
                            }
                        )
                        // Opened on top of nav_main, so going back from the destination lands in
                        // the main graph.
                        this@DeepLinksFragment.findNavController().navigate(state.destination)
                    }
                    is DeepLinksViewModel.State.NotAuthorised -> {
                        toast(R.string.error_chat_deeplink_not_logged_in)
                        this@DeepLinksFragment.findNavController().navigate(Deeplinks.Splash(state.redirect))
                    }
                }
            }
        }
    }
}
