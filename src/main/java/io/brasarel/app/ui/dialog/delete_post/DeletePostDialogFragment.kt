/*
 * Confirmation dialog that deletes one post of a story. The positive button passes the ids from
 * the navigation arguments to the view model, and the view model's events drive the UI. A start
 * event advances root to its next child. An error shows a toast, then resets root and advances it.
 * Success posts a "post-deleted" result and then pops the back stack.
 */
package io.brasarel.app.ui.dialog.delete_post

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.databinding.DialogDeletePostBinding
import io.brasarel.base.arch.BaseDialogFragment
import io.brasarel.base.arch.postNavigationResult

class DeletePostDialogFragment :
    BaseDialogFragment<DialogDeletePostBinding, DeletePostViewModel, DeletePostEvent>(
        DialogDeletePostBinding::inflate,
    ){
    override val viewModel: DeletePostViewModel by viewModels()
    override fun getTheme(): Int = R.style.App_Dialog

    private val args: DeletePostDialogFragmentArgs by navArgs()

    override fun onReady(savedInstanceState: Bundle?) = with(binding) {
        positive.setOnClickListener {
            // Each tap launches a separate deletion job, and the returned Job is not kept.
            viewModel.deletePost(args.storyId, args.postId)
        }

        negative.setOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun handleEvent(event: DeletePostEvent) = with(binding) {
        when (event) {
            DeletePostEvent.Error -> {
                toast("Failed to delete post")
                root.reset()
                root.showNext()
            }
            DeletePostEvent.FinishPostDelete -> {
                toast("Post Deleted")
                // This is posted before the pop below, so the result is set while this dialog is
                // still on the back stack.
                postNavigationResult("post-deleted", true)
                // Pop back to the closest visible main or story details screen
                for (entry in findNavController().visibleEntries.value.reversed()) {
                    Log.d("DeletePostDialog", entry.destination.toString())
                    // Scanning newest-first means the closest matching screen wins. popBackStack
                    // with inclusive false keeps that screen and removes everything above it,
                    // including this dialog. If no visible entry matches, nothing is popped here.
                    if (entry.destination.id in listOf(R.id.main, R.id.screen_story_details)) {
                        Log.d("DeletePostDialog", "popBack to ${entry.destination}")
                        findNavController().popBackStack(entry.destination.id, false)
                        break
                    }
                }
            }
            DeletePostEvent.StartPostDelete -> {
                root.showNext()
            }
        }
    }
}
