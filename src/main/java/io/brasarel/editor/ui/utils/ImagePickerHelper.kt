/*
 * Gives Compose a single-image picker. The launcher is registered during composition, and the
 * returned lambda opens the system content chooser for image types. The chosen URI becomes a
 * Media.Image built from the provider's display name and size columns plus bounds-only decoded
 * dimensions, and is then passed to block.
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
fun imagePickerHelper(block: (Media.Image) -> Unit): () -> Unit {
    val context = LocalContext.current
    val contentResolver = context.contentResolver

    val imageResults = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = {
            it ?: return@rememberLauncherForActivityResult

            val image = contentResolver.query(it, null, null, null, null)
                ?.use { cursor ->
                    fun find(name: String): Int = cursor.getColumnIndex(name)

                    // A cursor with no row yields null, so block is not called; a cancelled pick
                    // has already returned earlier.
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
                }

            image?.let { block(it) }
        }
    )

    // Each call starts a new pick, and its result arrives through the onResult callback above.
    return {
        imageResults.launch("image/*")
    }
}
