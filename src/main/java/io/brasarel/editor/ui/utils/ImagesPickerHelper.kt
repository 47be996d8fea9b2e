/*
 * Multi-image version of the picker. It registers a GetMultipleContents launcher during
 * composition and returns a lambda that opens the chooser for image types. Each selected URI is
 * queried for display name and size and decoded for bounds only. The collected Media.Image list
 * then goes to block in one call.
 */
package io.brasarel.editor.ui.utils

import android.graphics.BitmapFactory
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import io.brasarel.picker.domain.Media

@Composable
fun imagesPickerHelper(block: (List<Media.Image>) -> Unit): () -> Unit {
    val context = LocalContext.current
    val contentResolver = context.contentResolver

    val imageResults = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents(),
    ) { uris ->
        if (uris.isEmpty()) return@rememberLauncherForActivityResult

        // Collects results in selection order. A URI whose query returns null or an empty cursor
        // is skipped, so the list can be shorter than the selection.
        val images : MutableList<Media.Image> = mutableListOf()

        uris.forEach {
            contentResolver.query(it, null, null, null, null)
                ?.use { cursor ->
                    fun find(name: String): Int = cursor.getColumnIndex(name)

                    if (!cursor.moveToNext()) return@use null

                    // Only the bounds are decoded to read the image size
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    contentResolver.openInputStream(it)?.use { stream ->
                        BitmapFactory.decodeStream(stream, null, options)
                    }
                    Media.Image(
                        name = cursor.getString(find(OpenableColumns.DISPLAY_NAME)),
                        width = options.outWidth,
                        height = options.outHeight,
                        uri = it,
                        size = cursor.getLong(find(OpenableColumns.SIZE)),
                    )
                }?.let { images.add(it) }
        }

        // Runs once per non-empty selection, even when every URI was skipped and images is empty;
        // an empty selection never reaches this point.
        block(images)
    }

    return {
        imageResults.launch("image/*")
    }
}
