/*
 * Resolves a deep-link URL from the navigation arguments while a full-screen transparent dialog is
 * shown, then routes the user by the view model's result. The view model is built from the parsed
 * link and the application, and its state flow is collected while the fragment is resumed. A
 * failure shows a toast and a success navigates to the resolved destination; either may first
 * reset the back stack to main. An unauthorised result sends the user to the splash. Every state
 * except Processing ends with dismiss().
 */
package io.brasarel.app.ui.deeplinks

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.os.BundleCompat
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
import kotlinx.coroutines.flow.collectLatest

class AppLinksDialogFragment : DialogFragment(R.layout.dialog_deeplinks) {
    internal val args: AppLinksDialogFragmentArgs by navArgs()

    override fun getTheme(): Int {
        return R.style.FullScreenTransparentDialog
    }

    /**
     * The factory ignores modelClass and always builds a DeepLinksViewModel, so args.url is parsed
     * only when vm is first read.
     */
    private val vm by viewModels<DeepLinksViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return DeepLinksViewModel(
                    AppLink.fromUrl(Uri.parse(args.url)),
                    requireApplication()
                ) as T
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // collectLatest cancels the handling of an earlier state if a newer one arrives before it
        // finishes.
        launchWhenResumed {
            vm.state.collectLatest {
                when (it) {
                    is DeepLinksViewModel.State.Failed -> {
                        toast(it.message)
                        if (args.popUpToMain)
                            findNavController().navigate(
                                R.id.main, null,
                                navOptions {
                                    // Navigating to main while popping up to main inclusively
                                    // leaves one fresh main entry. For example, a back stack of
                                    // main, chat, dialog becomes just main.
                                    popUpTo(R.id.main) {
                                        inclusive = true
                                    }
                                }
                            )
                        dismiss()
                    }
                    is DeepLinksViewModel.State.Processed -> {
                        // This key is where Navigation stores the launching deep-link intent.
                        // arguments!! throws if the fragment has no arguments, and the intent is
                        // used only for the log.
                        val intent = BundleCompat.getParcelable(
                            arguments!!,
                            "android-support-nav:controller:deepLinkIntent",
                            Intent::class.java
                        )
                        Log.d(
                            "AppLinksDialogFragment",
                            "stack: url path: ${intent?.data?.path} ,args.popUpToMain:${args.popUpToMain}"
                        )
                        // Either the navigation argument or the processed state can ask for the
                        // back stack to be reset.
                        if (args.popUpToMain || it.popUpToMain)
                            findNavController().navigate(
                                R.id.main, null,
                                navOptions {
                                    popUpTo(R.id.main) {
                                        inclusive = true
                                    }
                                }
                            )
                        // This runs after any reset, so the destination sits directly above main.
                        findNavController().navigate(it.destination)
                        dismiss()
                    }
                    // While processing, the dialog stays open and nothing is done.
                    DeepLinksViewModel.State.Processing -> Unit

                    // As DeepLinksFragment: sign in first, the splash keeps the link.
                    is DeepLinksViewModel.State.NotAuthorised -> {
                        toast(R.string.error_chat_deeplink_not_logged_in)
                        findNavController().navigate(io.brasarel.navigation.Deeplinks.Splash(it.redirect))
                        dismiss()
                    }
                }
            }
        }
    }

}
