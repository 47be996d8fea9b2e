/*
 * A Fragment that shows Compose content and handles its view model's events and navigation. It
 * inflates a fixed layout. If that layout's root is a ComposeView, it renders Content there.
 * onViewCreated watches the view model's navigation and events streams, tied to the view
 * lifecycle. Navigation commands go to the NavController or open a Custom Tab. Toast events are
 * shown directly. Event payloads go to the subclass's handleEvent.
 */
package io.brasarel.base.arch

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import io.brasarel.base.R

abstract class BaseComposeFragment<VM, E> : Fragment() where VM : ViewModel, VM : IBaseViewModel<E> {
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
                // External URLs skip the NavController and open in a Custom Tab with default
                // settings.
                CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(requireContext(), Uri.parse(command.url))
            }
            // Goes up to the parent destination in the navigation graph.
            NavigationCommand.Back -> findNavController().navigateUp()
        }
    }

    @Composable
    protected abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.base_compose_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered against viewLifecycleOwner, not the fragment, so they
        // follow the view's lifecycle. This runs again each time the view is recreated.
        viewModel.navigation.observeOnce(viewLifecycleOwner, ::handleNavCommand)
        viewModel.events.observeOnce(viewLifecycleOwner, ::handleEventInternal)
        // If the layout root is not a ComposeView, Content is never composed.
        if (view is ComposeView) {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent { Content() }
        }
    }
}
