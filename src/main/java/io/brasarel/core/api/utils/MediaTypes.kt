/*
 * Holds shared OkHttp media types, parsed once on first access, for images, video, audio and PDF.
 */
package io.brasarel.core.api.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {

    val image = "image/*".toMediaType()
    val video = "video/*".toMediaType()
    val audio = "audio/*".toMediaType()
    val pdf = "application/pdf".toMediaType()
}
