/*
 * Reads image entries from the device's MediaStore and returns them as Media.Image values, newest
 * first. loadMedia is the public entry point. It moves to the IO dispatcher and calls loadImages,
 * which queries the content resolver and maps each cursor row. The result holds only images.
 */
package io.brasarel.picker.data

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import io.brasarel.picker.domain.Media
import io.brasarel.picker.domain.MediaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRepositoryImpl(private val context: Context) : MediaRepository {

    private suspend fun loadImages(): List<Media.Image> {
        // From Android Q on, the external volume URI is requested by name. Older versions use the
        // fixed external content URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri("external")

        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val imageProjection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )

        val albumSortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        val images = mutableListOf<Media.Image>()
        // Null selection and arguments return every image row. If query returns a null cursor, the
        // block is skipped and the list stays empty. use closes the cursor even when mapping
        // throws.
        context.contentResolver.query(
            collection,
            imageProjection,
            null,
            null,
            albumSortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // Each row's ID is appended to the collection URI to form that image's content
                // URI. A null display name becomes an empty string.
                images += Media.Image(
                    name = cursor.getString(nameColumn).orEmpty(),
                    width = cursor.getInt(widthColumn),
                    height = cursor.getInt(heightColumn),
                    uri = ContentUris.withAppendedId(collection, cursor.getLong(idColumn)),
                    size = cursor.getLong(sizeColumn)
                )
            }
        }

        return images
    }

    override suspend fun loadMedia(): List<Media> {
        return withContext(Dispatchers.IO) { loadImages() }
    }
}
