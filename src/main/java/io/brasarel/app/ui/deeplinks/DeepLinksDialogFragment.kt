/*
 * Shows a full-screen transparent dialog that resolves a deep link through a view model and reacts
 * to each state the model emits. The view model is built lazily from the typed navigation
 * arguments, the raw arguments bundle and the application. Once the dialog starts, it collects the
 * state flow. A failure shows a toast and dismisses the dialog. A processed link navigates to its
 * destination. A signed-out user gets a message and is sent to the splash screen carrying the
 * redirect.
 */
package io.brasarel.app.ui.deeplinks

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.collectLatest
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.v2.utils.requireApplication
import io.brasarel.base.ui.launchWhenStarted

class DeepLinksDialogFragment : DialogFragment(R.layout.dialog_deeplinks) {

    internal val args: DeepLinksDialogFragmentArgs by navArgs()

    /**
     * The cast is unchecked because the factory ignores modelClass and always builds a
     * DeepLinksViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    private val vm: DeepLinksViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DeepLinksViewModel(
                    AppLink.from(args, arguments),
                    requireApplication()
                ) as T
            }
        }
    }

    override fun getTheme(): Int = R.style.FullScreenTransparentDialog

    override fun onStart() {
        super.onStart()

        launchWhenStarted {
            // collectLatest drops the handling of an older state as soon as a newer one arrives.
            vm.state.collectLatest {
                when (it) {
                    is DeepLinksViewModel.State.Failed -> {
                        toast(it.message)

                        dismiss()
                    }
                    DeepLinksViewModel.State.Processing -> {
                        // nothing to do while the link is being processed
                    }
                    is DeepLinksViewModel.State.Processed -> {
                        findNavController().navigate(it.destination)
                    }
                    is DeepLinksViewModel.State.NotAuthorised -> {
                        // As DeepLinksFragment: sign in first, the splash keeps the link.
                        toast(R.string.error_chat_deeplink_not_logged_in)
                        findNavController().navigate(io.brasarel.navigation.Deeplinks.Splash(it.redirect))
                        dismiss()
                    }
                }
            }
        }
    }
}
