package io.brasarel.core.api.utils

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {

    /**
     * These wildcard types are sent as written, not as the file's actual subtype.
     */
    val Image = "image/*".toMediaType()
    val Video = "video/*".toMediaType()
    val Audio = "audio/*".toMediaType()
    val Pdf = "application/pdf".toMediaType()
}
