/*
 * Shows a bottom sheet grid of media options and, when one is tapped, gets any missing runtime
 * permissions and then opens the matching camera, gallery or content picker. The host must set
 * style and options before the view is created, or the sheet closes itself at once. A tap stores
 * the option in selected and then either starts the activity or asks for permissions.
 * onRequestPermissionsResult resumes that same launch only when every permission was granted.
 * onActivityResult turns the result into one URI, passes it with selected to callback and
 * dismisses the sheet.
 */
package io.kit.media_picker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MediaPickerDialog: BottomSheetDialogFragment() {

    companion object {
        /**
         * Request codes for startActivityForResult; onActivityResult matches on these values to
         * decide where the result URI is read from.
         */
        private const val CAPTURED_IMAGE = 2101

        private const val PHOTO_FROM_GALLERY = 2102

        private const val VIDEO_FROM_CAMERA = 2103

        private const val AUDIO_FROM_GALLERY = 2104

        private const val FILE_FROM_GALLERY = 2105

        /**
         * Codes for requestPermissions; onRequestPermissionsResult maps each one back to the
         * action that was waiting for the grant.
         */
        private val REQ_CAMERA = 2001

        private val REQ_READ_GALLERY = 2002

        private val REQ_RECORD_VIDEO = 2003

        private val REQ_READ_VIDEOS = 2004

        private val REQ_READ_AUDIOS = 2005

        private val REQ_READ_FILES = 2006
    }

    /**
     * Receives the selected option and a one-element list of result URIs; the default does
     * nothing, so results are dropped unless the host replaces it.
     */
    internal var callback: ((Option, List<Uri>) -> Unit) = { _, _ ->}

    /**
     * Content URI of the MediaStore row made in takePicture; it is kept across the camera round
     * trip because a capture result is read from here, not from the returned intent.
     */
    private var uri: Uri? = null

    lateinit var options: ArrayList<Option>

    /**
     * Set on every tap and read later by takeFile and onActivityResult, so results are reported
     * against the last option tapped.
     */
    lateinit var selected: Option

    lateinit var style: MediaPicker.Style

    /**
     * Click handler given to OptionsAdapter. Each known id starts its action at once if all its
     * permissions are held; otherwise it asks for them under its REQ_ code so the grant can resume
     * the action. An id with no branch only updates selected.
     */
    private fun onActionClick(action: Option) {
        selected = action
        when (action.id) {
            // take a photo with the camera
            30001 -> {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions))
                    requestPermissions(permissions, REQ_CAMERA)
                else
                    takePicture()
            }
            // pick a photo from the gallery
            30002 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions))
                    requestPermissions(permissions, REQ_READ_GALLERY)
                else
                    takePhotoFromGallery()
            }
            // record a video with the camera
            30003 -> {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions))
                    requestPermissions(permissions, REQ_RECORD_VIDEO)
                else
                    recordVideo()
            }
            // pick a video from the gallery
            30004 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions))
                    requestPermissions(permissions, REQ_READ_VIDEOS)
                else
                    takeVideoFromGallery()
            }
            // pick an audio file
            30005 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions))
                    requestPermissions(permissions, REQ_READ_AUDIOS)
                else
                    takeAudio()
            }
            // pick a file of the option's mime type
            30006 -> {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!checkPermission(*permissions))
                    requestPermissions(permissions, REQ_READ_FILES)
                else
                    takeFile()
            }
        }
    }

    /**
     * Runs from onViewCreated after the init check, since options and style are lateinit and would
     * throw if unset.
     */
    private fun setupActions() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.actions)
        // Column count is the larger of the two style values, e.g. columns 4 and minColumns 3
        // give 4.
        recycler.layoutManager = GridLayoutManager(context!!, Math.max(style.columns, style.minColumns))
        recycler.adapter = OptionsAdapter(options, style, ::onActionClick)
    }

    /**
     * The tapped option's mime is the content filter, so selected must already be set; a null mime
     * leaves the type unset.
     */
    private fun takeFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = this.selected.mime
        startActivityForResult(intent, FILE_FROM_GALLERY)
    }

    private fun takeAudio() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/*"
        startActivityForResult(intent, AUDIO_FROM_GALLERY)
    }

    /**
     * The file name is the current time in whole seconds, e.g. 12345678 ms gives 12345.mp4, under
     * the external storage root. onActivityResult still reads the result from the returned
     * intent's data.
     */
    private fun recordVideo() {
        val filenameTimestamp = (System.currentTimeMillis() / 1000).toString()
        val filename = "$filenameTimestamp.mp4"
        val mediaIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        val baseFolder = Environment.getExternalStorageDirectory()
        val output = baseFolder.absolutePath + "/" + filename
        mediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        startActivityForResult(mediaIntent, VIDEO_FROM_CAMERA)
    }

    /**
     * Shares VIDEO_FROM_CAMERA with recordVideo, so both results go through the same branch in
     * onActivityResult.
     */
    private fun takeVideoFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, VIDEO_FROM_CAMERA)
    }

    private fun takePhotoFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PHOTO_FROM_GALLERY)
    }

    /**
     * Inserts an empty MediaStore image row first and hands its URI to the camera as the output,
     * so the photo is written into that row; the URI is kept in uri for onActivityResult.
     */
    private fun takePicture() {
        val filenameTimestamp = (System.currentTimeMillis() / 1000).toString()
        val filename = "$filenameTimestamp.jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, filename)
        values.put(MediaStore.Images.Media.DESCRIPTION, context!!.applicationInfo.name)
        uri = context!!.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, CAPTURED_IMAGE)
    }

    /**
     * Returns false at the first permission not granted; called with no permissions, it returns
     * true.
     */
    private fun checkPermission(vararg permissions: String): Boolean {
        for (permission in permissions)
            if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED)
                return false
        return true
    }

    override fun getTheme(): Int = R.style.MediaPickerDialogStyle

    /**
     * A non-OK result only removes the pending camera row and leaves the sheet open. On success, a
     * missing URI returns before both callback and dismiss, while an unmatched request code still
     * dismisses.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == CAPTURED_IMAGE) uri?.let { context?.contentResolver?.delete(it, null, null) }
            return
        }
        when (requestCode) {
            CAPTURED_IMAGE -> callback.invoke(selected, listOf(this.uri ?: return))
            PHOTO_FROM_GALLERY -> callback.invoke(selected, listOf(data?.data ?: return))
            VIDEO_FROM_CAMERA -> callback.invoke(selected, listOf(data?.data ?: return))
            AUDIO_FROM_GALLERY -> callback.invoke(selected, listOf(data?.data ?: return))
            FILE_FROM_GALLERY -> callback.invoke(selected, listOf(data?.data ?: return))
        }
        dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Granted only when permissions is non-empty and every result is granted; an empty array
        // counts as denied, and a denial leaves the sheet open with nothing launched.
        val granted = permissions.any() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            REQ_CAMERA -> if (granted) takePicture()
            REQ_READ_GALLERY -> if (granted) takePhotoFromGallery()
            REQ_RECORD_VIDEO -> if (granted) recordVideo()
            REQ_READ_VIDEOS -> if (granted) takeVideoFromGallery()
            REQ_READ_AUDIOS -> if (granted) takeAudio()
            REQ_READ_FILES -> if (granted) takeFile()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clipping makes children follow the root's outline, and the transparent container leaves
        // only the layout's own background visible.
        return (inflater.inflate(R.layout.media_picker_picker_dialog, container, false) as ViewGroup).apply {
            clipToOutline = true
            clipChildren = true
        }.also {
            container?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ViewGroup).apply {
            clipToOutline = true
            clipChildren = true
        }
        // If the host never set style or options, nothing can be drawn, so the sheet closes itself
        // instead of throwing on the lateinit fields.
        if (!this::style.isInitialized || !this::options.isInitialized) {
            dismiss()
            return
        }
        requireView().findViewById<TextView>(R.id.title).text = style.title
        setupActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
