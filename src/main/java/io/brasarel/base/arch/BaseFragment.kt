/*
 * Hosts a screen built from a view-binding inflater and a ViewModel with navigation and event
 * streams. Once the view exists, it observes both streams against the view lifecycle. Navigation
 * commands go to the NavController or a Custom Tab, and UI events go to toasts or to the
 * subclass's handleEvent. onReady runs last, after both observers are attached.
 */
package io.brasarel.base.arch

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB: ViewBinding, VM, E>(
    private val inflate: (inflater: LayoutInflater) -> VB
) : Fragment() where VM : ViewModel, VM: IBaseViewModel<E> {

    protected abstract val viewModel: VM

    /** set in [onCreateView] from the inflated layout */
    lateinit var binding: VB
        protected set

    /**
     * override this to add observers after views are inflated and the UI is ready to receive events
     * called from [onViewCreated]*/
    protected abstract fun onReady(savedInstanceState: Bundle?)

    protected abstract fun handleEvent(event: E)

    @Suppress("UNCHECKED_CAST")
    private fun handleEventInternal(event: BaseUIEvent) {
        when (event) {
            is BaseUIEvent.Event<*> -> event.value?.also {
                // Values reach here from postEvent typed as E, so the cast relies on that path; a
                // null payload is dropped by the safe call.
                handleEvent(it as E)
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
                // Opens the URL in a Custom Tab with default builder settings.
                val builder = CustomTabsIntent.Builder()
                builder.build()
                    .launchUrl(requireContext(), Uri.parse(command.url))
            }
            NavigationCommand.Back -> findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be assigned before onViewCreated, since subclass code in onReady reads binding.
        binding = inflate.invoke(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed;
        // because observeOnce takes each Event, a command already consumed is not replayed to a
        // recreated view.
        viewModel.navigation.observeOnce(viewLifecycleOwner) { handleNavCommand(it) }
        viewModel.events.observeOnce(viewLifecycleOwner) { handleEventInternal(it) }
        onReady(savedInstanceState)
    }
}
