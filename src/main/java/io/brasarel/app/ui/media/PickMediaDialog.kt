/*
 * Shows a bottom sheet with three ways to get media: take a photo, record a video, or pick an
 * existing image or video. Photo and video first ask for camera permissions (video also for the
 * microphone). Once granted, they insert an empty MediaStore entry, keep its Uri in a field, and
 * launch the camera to write into it. Each result handler passes a Uri or null to the callback and
 * closes the sheet. A failed capture deletes its entry. The sheet is drawn with Compose inside an
 * inflated layout.
 */
package io.brasarel.app.ui.media

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brasarel.app.R
import io.brasarel.app.databinding.SheetPickMediaBinding
import io.brasarel.components.utils.onClick
import io.brasarel.sdk.prettyJson
import java.util.UUID

/**
 * The callback gets the captured or picked Uri, or null when the user cancels or denies a
 * permission. The default does nothing.
 */
class PickMediaDialog(
    val callback: (Uri?) -> Unit = {},
) : BottomSheetDialogFragment() {
    companion object {
        /**
         * Builds the dialog with the callback and shows it under a fixed tag. The dialog is
         * returned so the caller can keep a handle to it.
         */
        fun show(fm: FragmentManager, callback: (Uri?) -> Unit): PickMediaDialog {
            val dialog = PickMediaDialog(callback)
            dialog.show(fm, "PickMediaDialog")
            return dialog
        }
    }
    private lateinit var binding: SheetPickMediaBinding
    // Each field is set just before its camera launch and read again in that camera's result
    // handler. That is how the handler knows which MediaStore entry was written.
    private var photoUri: Uri? = null
    private var videoUri: Uri? = null

    // The system picker returns null when the user backs out, and that null is passed on
    // unchanged.
    private val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        callback(uri)
        dismiss()
    }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
        if (!success) photoUri?.let { context?.contentResolver?.delete(it, null, null) }
        callback(if (success) photoUri else null)
        dismiss()
    }

    private val takeVideo = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { success: Boolean ->
        if (!success) videoUri?.let { context?.contentResolver?.delete(it, null, null) }
        callback(if (success) videoUri else null)
        dismiss()
    }

    private val checkImagePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            Log.d("PickMediaDialog", "granted = ${granted.prettyJson()}")
            // Every requested permission must be granted. An empty result map does not pass.
            if (granted.isNotEmpty() && granted.values.all { it }) {
                photoUri = createImageUri() // create fresh URI
                takePicture.launch(photoUri)
            } else {
                callback(null)
                dismiss()
            }
        }

    private val checkVideoPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            Log.d("PickMediaDialog", "granted = ${granted.prettyJson()}")
            // Both CAMERA and RECORD_AUDIO must be true. For example, {CAMERA=true,
            // RECORD_AUDIO=false} takes the else branch and delivers null.
            if (granted.isNotEmpty() && granted.values.all { it }) {
                videoUri = createVideoUri()
                takeVideo.launch(videoUri)
            } else {
                callback(null)
                dismiss()
            }
        }


    @Composable
    private fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 44×4 dp rounded grey bar at the top of the sheet, acting as a drag handle.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(width = 44.dp, height = 4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color(0xFFDEDEDE))
            )
            Spacer(Modifier.height(24.dp))
            Text(stringResource(R.string.comments_pick_media_title), fontSize = 14.sp)
            Spacer(Modifier.height(23.dp))
            Divider()
            // The first two rows get a divider underneath. The last row passes false, so the list
            // ends without a line.
            Item(stringResource(R.string.comments_pick_media_take_photo), true) {
                checkImagePermissions.launch(arrayOf(Manifest.permission.CAMERA))
            }
            Item(stringResource(R.string.comments_pick_media_take_video), true) {
                checkVideoPermissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            }
            Item(stringResource(R.string.comments_pick_media_pick_media), false) {
                pickMedia.launch(PickVisualMediaRequest())
            }
            Spacer(Modifier.height(24.dp))
        }
    }

    @Composable
    private fun Item(title: String, divider: Boolean, onClick: () -> Unit) {
        // Each row is a full-width 64 dp tap target. The title is centred, and the optional
        // divider sits at the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .onClick(onClick = { onClick() }),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(title, modifier = Modifier.align(Alignment.Center), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (divider) {
                Divider(modifier = Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    // Inserts a JPEG row into external MediaStore images under a random UUID name, so repeated
    // captures never share a name. The camera writes into the returned Uri. The result is nullable
    // because insert can return null.
    private fun createImageUri(): Uri? {
        val contentResolver = requireContext().contentResolver
        val contentValues = android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, UUID.randomUUID().toString() + ".jpg")
            put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        return contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    // Video version of createImageUri: an MP4 row in MediaStore video under a random UUID name.
    private fun createVideoUri(): Uri? {
        val contentResolver = requireContext().contentResolver
        val contentValues = android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, UUID.randomUUID().toString() + ".mp4")
            put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }
        return contentResolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme. It must run before the dialog is created, which is
        // why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A dialog the system recreates has no callback to hand the media to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        binding = SheetPickMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling setContent on the root means the layout's root is a ComposeView. Content() then
        // fills the whole sheet.
        binding.root.setContent {
            Content()
        }
    }
}
