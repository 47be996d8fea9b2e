/*
 * Drives the media picker dialog under Robolectric and checks what it hands to the builder's
 * callback. Both tests build a bare AppCompatActivity and show the picker through
 * MediaPicker.Builder. They drain the main looper so the dialog fragment is attached, then find
 * the single MediaPickerDialog and bind its view. One test taps an action row and answers the
 * resulting ACTION_PICK request by hand. The other installs the fake media store provider, grants
 * read permissions, waits for the gallery to fill and taps its first tile.
 */
package io.brasarel.media_picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evtaza.media_picker.databinding.MpDialogMediaPickerBinding
import io.brasarel.app.main.waitUntil
import io.brasarel.media_picker.picker.MediaPickerDialog
import io.brasarel.picker.FilePickerViewModelTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {

    @Test
    fun pickImageActionHandsBackThePickedUri() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<MediaPicker.Result>()

        MediaPicker.Builder(activity).setCallback { results += it }.show()
        // show() commits the dialog fragment asynchronously; idling the main looper runs that
        // pending work, so the fragment list below contains the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MediaPickerDialog>().single()
        val binding = MpDialogMediaPickerBinding.bind(dialog.requireView())
        val actions: RecyclerView = binding.actions
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        actions.measure(0, 0); actions.layout(0, 0, 2000, 300)
        // take photo, take video, pick image, pick video
        assertEquals(4, actions.adapter!!.itemCount)
        // Position 2 is the third action, which by the order asserted above is pick image.
        val pickImage = actions.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Pick image", pickImage.findViewById<TextView>(com.evtaza.media_picker.R.id.actionTitle).text.toString())

        pickImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the started-for-result intents until the first ACTION_PICK one; the sequence ends
        // at null, so first throws if no such request was made.
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_PICK }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.data)

        val uri = Uri.parse("content://media/external/images/media/11")
        // Replays the picking app's answer: RESULT_OK with the chosen uri as data, delivered for
        // the same request intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(MediaPicker.Result.Success("image/*", listOf(uri))), results)
    }

    @Test
    fun aTapInTheDevicesGalleryHandsBackThatMedia() {
        // Registers the fake store under the media authority before the activity starts, so the
        // gallery's query reaches its two image rows.
        Robolectric.setupContentProvider(FilePickerViewModelTest.FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val results = mutableListOf<MediaPicker.Result>()

        MediaPicker.Builder(activity).setCallback { results += it }.show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MediaPickerDialog>().single()
        val gallery = MpDialogMediaPickerBinding.bind(dialog.requireView()).gallery
        // The gallery fills asynchronously, so the test polls until both rows are in the adapter
        // before laying it out.
        waitUntil("the device's media") { gallery.adapter!!.itemCount == 2 }
        gallery.measure(0, 0); gallery.layout(0, 0, 1000, 1000)

        gallery.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tile 0 is the fake store's first row, id 7; this path reports the row's own mime type,
        // image/jpeg, with a file uri for that id.
        assertEquals(listOf(MediaPicker.Result.Success("image/jpeg", listOf(Uri.parse("content://media/external/file/7")))), results)
    }
}
