/*
 * Media items read from the device store, split into images and videos that carry a display name;
 * videos also keep a duration.
 */
package io.brasarel.media_picker

import android.net.Uri

sealed class IMedia(
    val id: Long,
    val mime: String,
    val uri: Uri,
) {
    class Video(
        id: Long,
        mime: String,
        uri: Uri,
        val name: String,
        val duration: Long
    ) : IMedia(id, mime, uri)

    class Image(
        id: Long,
        mime: String,
        uri: Uri,
        val name: String,
    ) : IMedia(id, mime, uri)
}
