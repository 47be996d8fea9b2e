package io.kit.base.extentions

import android.net.Uri

/**
 * Uri specification associated with MIME type.
 * @param uri a Uri
 * @param mime mime type
 */
sealed class SpecUri(val uri: Uri, val mime: String, val shortMime: String) {

    /**
     * Image uri with specified MIME.
     */
    class Image(uri: Uri, mime: String) : SpecUri(uri, mime, "image")

    /**
     * Video uri with specified MIME.
     */
    class Video(uri: Uri, mime: String) : SpecUri(uri, mime, "video")

    /**
     * Other mime uri.
     */
    class Other(uri: Uri, mime: String) : SpecUri(uri, mime, mime)

}
