/*
 * Checks the MediaPicker bottom sheet built by MediaPicker.Builder. Options become tiles in the
 * R.id.actions list, a tap starts an activity for a result, and the result either reaches the
 * callback or does not. Each test builds a plain AppCompatActivity, grants permissions through its
 * shadow application, shows the sheet, and idles the main looper before touching the view. Results
 * are fed back with ShadowActivity.receiveResult. The cases are a gallery pick, a cancelled pick,
 * a cancelled capture and recreation of the activity.
 */
package io.kit.media_picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {

    @Test
    fun galleryTileHandsBackThePickedUriAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Granted before the sheet is shown; the test expects a tap to start the pick activity at
        // once.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Each callback is recorded as its option id paired with the uris.
        val picked = mutableListOf<Pair<Int, List<Uri>>>()

        val dialog = MediaPicker.Builder()
            .setStyle(MediaPicker.Style(title = "Add media"))
            .addOptions(listOf(MediaPicker.photo(), MediaPicker.photoGallery()))
            .setCallback { option, uris -> picked += option.id to uris }
            .show(activity.supportFragmentManager)
        // Idling runs pending main-looper work, so the sheet's view exists before requireView is
        // called.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("Add media", view.findViewById<TextView>(R.id.title).text.toString())
        val tiles = view.findViewById<RecyclerView>(R.id.actions)
        // A RecyclerView creates no view holders until it is laid out. Measuring and laying it out
        // in a 1000 by 1000 box makes both tiles available.
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 1000)
        assertEquals(2, tiles.adapter!!.itemCount)
        // Position 1 is the gallery option, the second one given to addOptions.
        val galleryTile = tiles.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Gallery", galleryTile.findViewById<TextView>(R.id.item_picker_title).text.toString())

        galleryTile.performClick()
        // The shadow records the startActivityForResult made by the tap instead of launching
        // anything.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.data)

        val uri = Uri.parse("content://media/external/images/media/7")
        // Delivers RESULT_OK with the picked uri as the intent data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one callback, with photoGallery's option id and the single uri, and the sheet
        // has dismissed itself.
        assertEquals(listOf(30002 to listOf(uri)), picked)
        assertFalse(dialog.isAdded)
    }

    /** Shows a sheet with the one option and taps its tile: the sheet and the request it starts. */
    private fun AppCompatActivity.tapTheOnlyOption(option: Option, onPick: (List<Uri>) -> Unit = {}): Pair<MediaPickerDialog, ShadowActivity.IntentForResult> {
        val dialog = MediaPicker.Builder()
            .addOptions(listOf(option))
            .setCallback { _, uris -> onPick(uris) }
            .show(supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val tiles = dialog.requireView().findViewById<RecyclerView>(R.id.actions)
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 1000)

        // Position 0 is the only tile.
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return dialog to shadowOf(this).nextStartedActivityForResult
    }

    @Test
    fun aCancelledPickKeepsTheSheetOpen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val picked = mutableListOf<List<Uri>>()
        val (dialog, request) = activity.tapTheOnlyOption(MediaPicker.audio()) { picked += it }
        // The audio option asks by MIME type.
        assertEquals("audio/*", request.intent.type)
        // A cancel with no data: the callback must not run, and the sheet stays added.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(picked.isEmpty())
        assertTrue(dialog.isAdded)
    }

    @Test
    fun aCancelledCaptureDeletesItsMediaStoreRowAndKeepsTheSheetOpen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val (dialog, request) = activity.tapTheOnlyOption(MediaPicker.photo())
        // The capture intent carries the MediaStore uri the camera is to write to; it is kept to
        // match the deletion below.
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        // On cancel, exactly the row created for the capture is deleted through the content
        // resolver.
        assertEquals(listOf(output), shadowOf(activity.contentResolver).deletedUris)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun aSheetRestoredWithItsActivityCloses() {
        // The controller is kept, so recreate can rebuild the activity from its saved state.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        MediaPicker.Builder()
            .addOptions(listOf(MediaPicker.audio()))
            .show(controller.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation, no MediaPickerDialog may be left in the fragment manager, even though
        // fragments are restored with the activity.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is MediaPickerDialog })
    }
}
