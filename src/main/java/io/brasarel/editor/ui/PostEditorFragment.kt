package io.brasarel.editor.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import io.brasarel.base.arch.BaseUIEvent
import io.brasarel.base.arch.observeOnce
import io.brasarel.editor.api.EditorDirections.Mode
import io.brasarel.editor.ui.databinding.FragmentPostEditBinding
import io.brasarel.editor.ui.screens.EditArticleScreen
import io.brasarel.editor.ui.screens.SelectMixScreen
import io.kit.base.extentions.toast
import org.koin.android.ext.android.inject

/**
 * The post editor destination (postEditFragment): builds the editor view model from
 * PostEditorFragmentArgs and hosts the editor screen with its "select-mix" and "edit-article" routes.
 */
class PostEditorFragment : Fragment(R.layout.fragment_post_edit) {

    private val args by lazy { PostEditorFragmentArgs.fromBundle(requireArguments()) }

    private val getEditBackListIds: GetEditBackListIds by inject()

    private val vm by viewModels<PostEditorViewModel> {
        viewModelFactory {
            initializer {
                PostEditorViewModel(requireActivity().application, args.mode, args.blocks, args.publish)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the editor's errors (a failed upload, targets that can't load) come as toasts
        vm.events.observeOnce(viewLifecycleOwner) { event ->
            when (event) {
                is BaseUIEvent.ShowToast -> toast(event.message)
                is BaseUIEvent.ShowToastRes -> toast(event.message)
                is BaseUIEvent.Event<*> -> Unit
            }
        }
        FragmentPostEditBinding.bind(view).content.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "editor") {
                composable("editor") { PostDraftEditorScreen(navController, vm) { exit() } }
                composable("select-mix") { SelectMixScreen(navController, vm) }
                composable("edit-article") { EditArticleScreen(navController, vm) }
            }
        }
    }

    /**
     * Leaves the editor: a shared post closes the share activity; an edited post goes back to the
     * feed or to the story it came from; otherwise the editor graph is popped.
     */
    private fun exit() {
        when (val mode = args.mode) {
            Mode.Extension -> {
                requireActivity().finish()
                return
            }
            is Mode.Edit -> {
                val ids = getEditBackListIds()
                val target = if (mode.backToNewsFeed) ids.first() else ids.last()
                if (findNavController().popBackStack(target, false)) return
            }
            else -> Unit
        }
        findNavController().popBackStack(R.id.nav_post_editor, true)
    }
}
