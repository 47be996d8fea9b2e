/*
 * Hosts the Compose picker screen inside a fragment. Cancel pops the back stack. Done publishes
 * the URIs of the fragment's view model selection as a fragment result, then navigates up.
 */
package io.brasarel.picker.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.picker.R
import io.brasarel.picker.ui.databinding.DialogFilePickerBinding

class FilePickerDialog : Fragment(R.layout.dialog_file_picker) {

    private val binding by viewBinding(DialogFilePickerBinding::bind)
    internal val viewModel by viewModels<FilePickerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's container view is the Compose host, so the UI can only be set once the view
        // exists, which is why this runs in onViewCreated.
        binding.container.setContent {
            PickerScreen(
                viewModel = viewModel<FilePickerViewModel>(),
                cancel = { findNavController().popBackStack() },
                done = { media ->
                    val selectedFiles = viewModel.selected.value.map { it.uri }
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "picker-media-selected",
                        bundleOf("files" to selectedFiles)
                    )
                    findNavController().navigateUp()
                }
            )
        }
    }

}
