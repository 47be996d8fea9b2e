/*
 * Shows a bottom-sheet dialog with a three-column gallery of device media and a horizontal row of
 * capture and picker actions. A gallery tap or an action that returns a URI goes through
 * onMediaSelected, which reports it to the callback given to show and hides the sheet.
 * SheetCallback then dismisses the dialog. onViewCreated sets up the sheet, then the gallery
 * (which asks for storage permission and loads media through the view model once granted), then
 * the actions.
 */
package io.brasarel.media_picker.picker

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evtaza.media_picker.R
import com.evtaza.media_picker.databinding.MpDialogMediaPickerBinding
import io.brasarel.media_picker.MediaPicker.ACTION_PIC_IMAGE
import io.brasarel.media_picker.MediaPicker.ACTION_PIC_VIDEO
import io.brasarel.media_picker.MediaPicker.ACTION_TAKE_PHOTO
import io.brasarel.media_picker.MediaPicker.ACTION_TAKE_VIDEO
import io.brasarel.media_picker.MediaPicker.Result
import io.brasarel.media_picker.PermissionHelper
import io.brasarel.media_picker.PicImage
import io.brasarel.media_picker.PicVideo
import io.brasarel.media_picker.TakePhoto
import io.brasarel.media_picker.TakeVideo
import io.brasarel.media_picker.actions.ActionsAdapter
import io.brasarel.media_picker.adapter.GalleryAdapter
import io.brasarel.media_picker.adapter.GalleryItemDecorator
import kotlinx.coroutines.launch
import kotlin.math.abs

class MediaPickerDialog : DialogFragment() {

  private val viewModel: MediaPickerViewModel by viewModels()

  /**
   * Each gallery tap passes that item's own mime and URI to onMediaSelected.
   */
  private val adapter = GalleryAdapter {
    onMediaSelected(it.mime, it.uri)
  }

  /**
   * Only show assigns this, right after the dialog is shown. A dialog created any other way leaves
   * it unset, which is why onMediaSelected checks it first.
   */
  private lateinit var callback: (Result) -> Unit

  private val binding by viewBinding(MpDialogMediaPickerBinding::bind)

  /**
   * Lazy because the binding only exists after the view is created. setupBottomSheet, called from
   * onViewCreated, is the first to touch it.
   */
  private val behavior: BottomSheetBehavior<ConstraintLayout> by lazy {
    BottomSheetBehavior.from(binding.gallerySheetLayout)
  }

  /**
   * Registration happens on first use in setupMediaList, during onViewCreated, before the fragment
   * starts.
   */
  private val requestAccessToStorage by lazy {
    registerForActivityResult(
      ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
      // Load the gallery as soon as at least one media permission is granted
      if (results.values.any { isGranted -> isGranted }) {
        viewModel.loadMedia()
      }
    }
  }

  fun onMediaSelected(mime: String, uri: Uri) {
    if (::callback.isInitialized) callback(Result.Success(mime, listOf(uri)))
    // Hiding the sheet makes SheetCallback dismiss the dialog, so every selection closes it. The
    // result always holds exactly one URI.
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  private fun setupActionsList() {
    val actions = listOf(
      ACTION_TAKE_PHOTO,
      ACTION_TAKE_VIDEO,
      ACTION_PIC_IMAGE,
      ACTION_PIC_VIDEO
    )

    binding.actions.layoutManager = LinearLayoutManager(
      requireContext(),
      LinearLayoutManager.HORIZONTAL,
      false
    )
    // Camera actions check the CAMERA permission first and stop without a result if it is refused;
    // picker actions skip that check. A null URI from any launcher leaves the dialog open. The
    // mime sent is a wildcard for the action, not the file's actual type.
    binding.actions.adapter = ActionsAdapter(actions) {
      when (it.id) {
        ACTION_TAKE_PHOTO.id -> lifecycleScope.launch {
          if (!PermissionHelper.checkPermissions(
              requireActivity(),
              Manifest.permission.CAMERA
            )
          ) return@launch
          TakePhoto.launch(this@MediaPickerDialog)
            ?.let { onMediaSelected("image/*", it) }
        }

        ACTION_TAKE_VIDEO.id -> lifecycleScope.launch {
          if (!PermissionHelper.checkPermissions(
              requireActivity(),
              Manifest.permission.CAMERA
            )
          ) return@launch
          TakeVideo.launch(this@MediaPickerDialog)
            ?.let { onMediaSelected("video/*", it) }
        }

        ACTION_PIC_IMAGE.id -> lifecycleScope.launch {
          PicImage.launch(this@MediaPickerDialog)
            ?.let { onMediaSelected("image/*", it) }
        }

        ACTION_PIC_VIDEO.id -> lifecycleScope.launch {
          PicVideo.launch(this@MediaPickerDialog)
            ?.let { onMediaSelected("video/*", it) }
        }
      }
    }
  }

  private fun setupBottomSheet() {
    // Without hideable the sheet could not reach STATE_HIDDEN, and that state is what
    // SheetCallback turns into dismiss().
    behavior.isHideable = true
    behavior.addBottomSheetCallback(SheetCallback())
    // A tap on the root view hides the sheet, which in turn closes the dialog.
    view?.setOnClickListener {  behavior.state = BottomSheetBehavior.STATE_HIDDEN }
  }

  private fun setupMediaList() {
    binding.gallery.adapter = adapter
    binding.gallery.layoutManager = GridLayoutManager(requireContext(), 3)
    binding.gallery.addItemDecoration(GalleryItemDecorator())

    viewModel.media.observe(this) { media ->
      adapter.setData(media)
    }

    // From API 33 the storage permission is split into image and video permissions, and granting
    // either one is enough to load. Older releases request READ_EXTERNAL_STORAGE alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestAccessToStorage.launch(
        arrayOf(
          Manifest.permission.READ_MEDIA_IMAGES,
          Manifest.permission.READ_MEDIA_VIDEO,
        )
      )
    } else {
      requestAccessToStorage.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
    }
  }

  override fun getTheme() = R.style.MediaPicker_Dialog

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.mp_dialog_media_picker, container, false)
  }

  override fun onStart() {
    super.onStart()
    // Brings a hidden sheet back to collapsed so it is visible when the dialog starts. Any other
    // state is left as is.
    if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
      behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The sheet callback is attached before either list can trigger a selection, so every hide
    // reaches dismiss.
    setupBottomSheet()
    setupMediaList()
    setupActionsList()
  }

  companion object {
    const val RQ_ACCESS_TO_FILES = 241

    private val TAG = MediaPickerDialog::class.java.simpleName

    /**
     * The transaction from show() is committed later, so the callback is assigned before the view
     * and its lists exist.
     */
    fun show(fm: FragmentManager, block: (Result) -> Unit) {
      val dialog = MediaPickerDialog()
      dialog.show(fm, TAG)
      dialog.callback = block
    }
  }

  inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      Log.d("SheetCallback", slideOffset.toString())
      // Slide offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), and abs pushes
      // the actions down in both directions. For example, a 120 px row at offset -0.5 shifts 60
      // px, and at 1 it shifts the full 120 px.
      binding.actions.translationY = binding.actions.height * abs(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      when (newState) {
        BottomSheetBehavior.STATE_COLLAPSED -> {
          Log.d("SheetCallback", "STATE_COLLAPSED")
        }

        BottomSheetBehavior.STATE_DRAGGING -> {
          Log.d("SheetCallback", "STATE_DRAGGING")
        }

        BottomSheetBehavior.STATE_EXPANDED -> {
          Log.d("SheetCallback", "STATE_EXPANDED")
        }

        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
          Log.d("SheetCallback", "STATE_HALF_EXPANDED")
        }

        BottomSheetBehavior.STATE_HIDDEN -> {
          Log.d("SheetCallback", "STATE_HIDDEN")
          // Every path that hides the sheet, whether a selection or a tap on the root view, ends
          // the dialog here.
          dismiss()
        }

        BottomSheetBehavior.STATE_SETTLING -> {
          Log.d("SheetCallback", "STATE_SETTLING")
        }
      }
    }
  }
}
