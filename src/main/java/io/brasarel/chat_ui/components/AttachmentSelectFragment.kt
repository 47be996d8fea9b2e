/*
 * A bottom sheet that lets the user take a photo, record a video or pick an image or video from
 * the gallery, then hands the chosen content URI to the host activity through Callback and closes.
 * Each tap first checks its permission; if it is missing, the permission is requested and
 * onRequestPermissionsResult reruns the same action once it is granted. The photo and video
 * actions create a temp file, keep its FileProvider URI in attachmentUri and pass it to the camera
 * app as EXTRA_OUTPUT. Results come back through onActivityResult, which routes them by request
 * code. attachmentUri is saved and restored so the URI survives if the fragment is recreated while
 * the camera app is in front.
 */
package io.brasarel.chat_ui.components

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.ACTION_VIDEO_CAPTURE
import android.provider.MediaStore.EXTRA_OUTPUT
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.kit.base.extentions.tempFileJPEG
import io.kit.base.extentions.tempFileMP4
import io.kit.base.extentions.toast
import io.brasarel.chat_ui.R
import io.brasarel.chat_ui.data.uriFromFileProvider
import io.brasarel.chat_ui.databinding.FragmentAttachmentSelectBinding

class AttachmentSelectFragment : BottomSheetDialogFragment() {

    /**
     * The binding wraps the view inflated in onCreateView, so use it only while that view exists,
     * as onViewCreated does.
     */
    private val binding by viewBinding(FragmentAttachmentSelectBinding::bind)
    /**
     * Assigned in onAttach by casting the host context, so the hosting activity must implement
     * Callback.
     */
    private lateinit var callback: Callback
    /**
     * Set just before a camera intent is launched and read back in onCameraResult, because the
     * camera app reports success but gives no URI of its own.
     */
    private var attachmentUri: Uri? = null

    /**
     * Returns false at the first permission that is not granted; with no arguments it returns
     * true.
     */
    private fun checkPermission(vararg permissions: String): Boolean {
        for (p in permissions)
            if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED)
                return false

        return true
    }

    /**
     * Serves both photo and video, since both launch with request_camera; a cancelled capture
     * leaves the sheet open.
     */
    private fun onCameraResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK ) {
            callback.onAttachmentSelected(attachmentUri!!)
            dismiss()
        }
    }

    /**
     * Without the permission it only starts the request and returns; the grant handler calls
     * onGallery again.
     */
    private fun onGallery() {
        val permission = arrayOf(READ_EXTERNAL_STORAGE)
        if (!checkPermission(*permission)) {
            return requestPermissions(permission, PERMISSION_GALLERY)
        }

        // The wildcard type is narrowed to images and videos by EXTRA_MIME_TYPES.
        val intent = Intent(Intent.ACTION_PICK)
                .setDataAndType(EXTERNAL_CONTENT_URI, "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        // startActivityForResult throws when no app can handle the intent, which is reported with
        // a toast here.
        try {
            startActivityForResult(intent, request_gallery)
        }
        catch (err: Exception) {
            err.printStackTrace()
            toast("Not supported")
        }
    }

    private fun onGalleryResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The picked item's URI arrives as the result intent's data, and both are asserted
            // non-null.
            callback.onAttachmentSelected(data!!.data!!)
            dismiss()
        }
    }

    private fun onPhoto() {
        val permission = arrayOf(CAMERA)
        if (!checkPermission(*permission)) {
            return requestPermissions(permission, PERMISSION_PHOTO)
        }

        val file = requireContext().tempFileJPEG()
        // The camera app writes into this file through the content URI, so it needs no direct file
        // access.
        attachmentUri = file.uriFromFileProvider(requireContext())

        val intent = Intent(ACTION_IMAGE_CAPTURE)
                .putExtra(EXTRA_OUTPUT, attachmentUri)

        try {
            startActivityForResult(intent, request_camera)
        }
        catch (err: Exception) {
            err.printStackTrace()
            toast("Not supported")
        }
    }

    private fun onVideo() {
        val permission = arrayOf(CAMERA)
        if (!checkPermission(*permission)) {
            // Same flow as onPhoto, but it writes an MP4 file and uses its own permission request
            // code.
            return requestPermissions(permission, PERMISSION_VIDEO)
        }

        val file = requireContext().tempFileMP4()
        attachmentUri = file.uriFromFileProvider(requireContext())

        val intent = Intent(ACTION_VIDEO_CAPTURE)
                .putExtra(EXTRA_OUTPUT, attachmentUri)

        try {
            startActivityForResult(intent, request_camera)
        }
        catch (err: Exception) {
            err.printStackTrace()
            toast("Not supported")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null on first creation or when no URI was saved.
        attachmentUri = savedInstanceState?.getParcelable(state_uri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            request_camera -> onCameraResult(resultCode)
            request_gallery -> onGalleryResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // The callback is assigned before super.onAttach, so it is set before any later lifecycle
        // step.
        callback = context as Callback
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attachment_select, container)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_PHOTO) {
            // For an empty grant array all() is true, and onPhoto then checks the permission again
            // before doing anything.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                onPhoto()
        }

        if (requestCode == PERMISSION_VIDEO) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                onVideo()
        }

        if (requestCode == PERMISSION_GALLERY) {
            // Any denied entry stops here without opening the gallery.
            grantResults.forEach {
                if (it != PackageManager.PERMISSION_GRANTED) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    return
                }
            }
            onGallery()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a URI exists, which matches the null that onActivityCreated
        // reads when it is absent.
        if (attachmentUri != null)
            outState.putParcelable(state_uri, attachmentUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvPhoto.setOnClickListener { onPhoto() }
        binding.tvVideo.setOnClickListener { onVideo() }
        binding.tvGallery.setOnClickListener { onGallery() }
    }

    /**
     * Implemented by the host activity and called once per successful selection, just before the
     * sheet dismisses.
     */
    interface Callback {
        fun onAttachmentSelected(uri: Uri)
    }

    companion object {
        /**
         * Permission request codes are kept apart from the activity request codes below because
         * they reach different handlers.
         */
        private const val PERMISSION_PHOTO = 4081
        private const val PERMISSION_VIDEO = 4082
        private const val PERMISSION_GALLERY = 4083
        private const val request_gallery = 87
        private const val request_camera = 86
        private const val video_duration_limit_sec = 5
        private const val state_uri = "state_uri"
        val tag: String = AttachmentSelectFragment::class.java.simpleName

        /**
         * Uses tag as the fragment-manager tag, so the sheet can be found again by that name.
         */
        fun show(activity: FragmentActivity) {
            AttachmentSelectFragment().show(activity.supportFragmentManager, tag)
        }
    }
}
