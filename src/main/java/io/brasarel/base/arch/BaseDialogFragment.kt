/*
 * A DialogFragment that builds its views from a ViewBinding created by a function passed to its
 * constructor. It handles navigation commands and UI events the same way as the Compose fragment.
 * onViewCreated registers the observers first, then calls onReady, so subclasses set up their
 * views with the binding in place.
 */
package io.brasarel.base.arch

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding, VM, E> constructor(private val inflate: (inflater: LayoutInflater) -> VB) :
    DialogFragment() where VM : ViewModel, VM : IBaseViewModel<E> {
    /**
     * Set only in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    protected abstract val viewModel: VM
    protected abstract fun handleEvent(event: E)

    private fun handleEventInternal(event: BaseUIEvent) {
        when (event) {
            is BaseUIEvent.Event<*> -> (event.value as? E)?.let {
                handleEvent(it)
            }
            is BaseUIEvent.ShowToast -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
            is BaseUIEvent.ShowToastRes -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
        }
    }

    internal fun handleNavCommand(command: NavigationCommand) {
        when (command) {
            is NavigationCommand.ToDirection -> findNavController().navigate(command.direction, command.navOptions)
            is NavigationCommand.ToDeepLink -> findNavController().navigate(command.deeplink, command.navOptions)
            is NavigationCommand.ToExternalUrl -> {
                // External URLs open in a Custom Tab, not through the NavController.
                CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(requireContext(), Uri.parse(command.url))
            }
            NavigationCommand.Back -> findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflate function gets only the inflater, not the container.
        binding = inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observeOnce(viewLifecycleOwner, ::handleNavCommand)
        viewModel.events.observeOnce(viewLifecycleOwner, ::handleEventInternal)
        // onReady runs after both observers are registered.
        onReady(savedInstanceState)
    }

    protected abstract fun onReady(savedInstanceState: Bundle?)
}
