package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.brasarel.app.R as R_2
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.core.domain.enums.PostType

class UserPostsFilterDialog(
  private val dateRange: DateRange,
  private val postTypes: List<PostType>,
  private val callback: (DateRange, List<PostType>) -> Unit,
): BottomSheetDialogFragment() {

  override fun getTheme(): Int {
    return R_2.style.FullScreenSemiTransparentDialog
  }

  private lateinit var content: ComposeView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Compose content is set in onViewCreated, which runs after this, so content is initialised
    // before it is used.
    content = ComposeView(requireContext())
    return content
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    content.setContent {
      Content(
        dateRange = dateRange,
        postTypes = postTypes
      ) { range, types ->
        callback(range, types)
        // The sheet closes after every applied selection, so callback runs at most once per press.
        dismiss()
      }
    }
    (dialog as? BottomSheetDialog)?.let { dlg ->
      dlg.behavior.apply {
        // With dragging off, the sheet cannot be swiped away and stays fully expanded.
        isDraggable = false
        state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  companion object {

    fun show(
      fm: FragmentManager,
      dateRange: DateRange,
      postTypes: List<PostType>,
      callback: (DateRange, List<PostType>) -> Unit
    ) {
      UserPostsFilterDialog(
        dateRange,
        postTypes,
        callback
      ).show(fm, "")
    }

  }

}
