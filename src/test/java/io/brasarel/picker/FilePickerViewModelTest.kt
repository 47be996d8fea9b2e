/*
 * Checks the file picker against a fake device media store. FakeMediaStore is a ContentProvider
 * that answers any query with two fixed image rows and records the querying thread. The first test
 * builds FilePickerViewModel under a fresh Koin with the picker modules, waits for its media, then
 * drives select and checks order and toggling. The second hosts FilePickerDialog in a
 * NavHostFragment, taps a Compose tile and the Add button, and reads the selection from the
 * fragment result. MediaPickerTest reuses the provider.
 */
package io.brasarel.picker

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import io.brasarel.app.main.click
import io.brasarel.app.main.clickText
import io.brasarel.app.main.composeNodes
import io.brasarel.app.main.measureCompose
import io.brasarel.app.main.waitUntil
import io.brasarel.picker.ui.FilePickerDialog
import io.brasarel.picker.domain.Media
import io.brasarel.picker.ui.FilePickerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FeaturePickerModules

@RunWith(RobolectricTestRunner::class)
class FilePickerViewModelTest {

    /** The device's media store: two photos, newest first. */
    class FakeMediaStore : ContentProvider() {
        companion object {
            /** The thread that read it last. */
            @Volatile var queriedOn: Thread? = null
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           args: Array<out String>?, sortOrder: String?): Cursor {
            queriedOn = Thread.currentThread()
            // Column values keyed by name, row 0 then row 1; id 7 has the higher DATE_ADDED, so
            // the rows come newest first.
            val rows = mapOf(
                MediaStore.Images.Media._ID to listOf(7L, 3L),
                MediaStore.Images.Media.DISPLAY_NAME to listOf("b.jpg", "a.jpg"),
                MediaStore.Images.Media.SIZE to listOf(2000L, 1000L),
                MediaStore.Images.Media.WIDTH to listOf(640, 800),
                MediaStore.Images.Media.HEIGHT to listOf(480, 600),
                MediaStore.MediaColumns.DATE_ADDED to listOf(2L, 1L),
                MediaStore.MediaColumns.MIME_TYPE to listOf("image/jpeg", "image/jpeg"),
                MediaStore.Video.Media.DURATION to listOf(0L, 0L),
            )
            // Builds only the requested columns, in projection order; a null projection, or a
            // column missing from the map, throws.
            return MatrixCursor(projection).apply {
                // Both rows are returned whatever the uri, selection or sort order.
                for (i in 0..1) addRow(projection!!.map { rows.getValue(it)[i] })
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun loadsDeviceImagesAndHandsBackTheSelectedUrisInOrder() {
        // Registered before the view model exists, so its first query lands here.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        stopKoin() // App, the manifest's Application, has started Koin already
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(FeaturePickerModules)
        }
        val vm = FilePickerViewModel()
        // Media load asynchronously, so the test polls until the flow holds a non-empty list.
        waitUntil("the device's images") { vm.media.value.isNotEmpty() }
        // read off the main thread, which keeps drawing the screen meanwhile
        assertNotSame(Looper.getMainLooper().thread, FakeMediaStore.queriedOn)

        val media = vm.media.value
        // The order follows the cursor rows, newest first.
        assertEquals(listOf("b.jpg", "a.jpg"), media.map { (it as Media.Image).name })
        assertEquals(640, (media[0] as Media.Image).width)
        assertEquals(2000L, media[0].size)
        // The uri is built from the images collection and the row's _ID, 7.
        assertEquals("content://media/external/images/media/7", media[0].uri.toString())

        // Selecting item 1 and then item 0 yields the selection in tap order, not list order.
        vm.select(media[1])
        vm.select(media[0])
        assertEquals(listOf(media[1].uri, media[0].uri), vm.selected.value.map { it.uri })
        // A second tap on an item unselects it.
        vm.select(media[1])
        assertEquals(listOf(media[0].uri), vm.selected.value.map { it.uri })
    }

    @Test
    fun theDialogHandsThePickedUrisToTheActivity() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Grants all three media read permissions, so the dialog can load without asking.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        var files: List<*>? = null
        // The dialog posts its picks under this key, as a serializable list named files.
        activity.supportFragmentManager.setFragmentResultListener("picker-media-selected", activity) { _, result ->
            @Suppress("DEPRECATION")
            files = result.getSerializable("files") as List<*>
        }
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // A two-node graph: id 1 is the graph itself, and 2 is its start destination, the dialog.
        host.navController.graph = host.navController.createGraph(1, 2) { fragment<FilePickerDialog>(2) }
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.childFragmentManager.fragments.single().requireView()
        // Image tiles are clickable nodes without text, which separates them from labelled
        // buttons.
        val tiles = { view.composeNodes().filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config } }

        // Re-measures the Compose content on each poll, so newly loaded tiles get semantics nodes.
        waitUntil("the device's images") { view.measureCompose(); tiles().size == 2 }
        // Tile 1 is the second row, id 3.
        tiles()[1].click()
        // The add button's label carries the selection count, 1 after one tap; the test polls
        // until clickText reports success.
        waitUntil("added") { view.measureCompose(); view.clickText("Add(1)") }
        shadowOf(Looper.getMainLooper()).idle()
        // The delivered uri is id 3, the tile tapped above.
        assertEquals(listOf(Uri.parse("content://media/external/images/media/3")), files)
    }
}
