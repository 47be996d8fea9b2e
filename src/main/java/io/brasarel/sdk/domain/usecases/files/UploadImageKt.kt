@file:JvmName("UploadImageKt")

package io.brasarel.sdk.domain.usecases.files

import android.net.Uri
import java.util.UUID

// Falls back to a random name when the uri has no path segment
fun Uri.name() = lastPathSegment ?: UUID.randomUUID().toString()
