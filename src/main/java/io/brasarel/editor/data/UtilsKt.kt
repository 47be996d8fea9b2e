/*
 * Adds chainable helpers to OkHttp's multipart and URL-encoded form builders. Each single-value
 * helper adds nothing for a null value and returns the same builder. The Uri helpers stream
 * content through the content resolver.
 */
@file:JvmName("UtilsKt")

package io.brasarel.editor.data

import android.content.ContentResolver
import android.net.Uri
import io.brasarel.core.api.utils.InputStreamRequestBody
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun MultipartBody.Builder.addField(key: String, value: String?) =
    apply { value?.let { addFormDataPart(key, value) } }

fun MultipartBody.Builder.addField(key: String, value: Long?) =
    apply { value?.let { addFormDataPart(key, value.toString()) } }

fun MultipartBody.Builder.addField(key: String, value: Boolean?) =
    apply { value?.let { addFormDataPart(key, value.toString()) } }

/**
 * toMediaTypeOrNull lets an unparseable mime type through as a part with no content type, whereas
 * addMedia's toMediaType throws on it.
 */
fun MultipartBody.Builder.addFile(key: String, mimeType: String, value: File?) =
    apply {
        value?.let {
            addFormDataPart(
                key, value.name,
                value.asRequestBody(mimeType.toMediaTypeOrNull())
            )
        }
    }

fun MultipartBody.Builder.addMedia(
    key: String,
    mimeType: String,
    value: Uri?,
    contentResolver: ContentResolver
) =
    apply { value?.let { addFormDataPart(key, "file", InputStreamRequestBody(mimeType.toMediaType(), contentResolver, value)) } }

/**
 * Each Uri becomes its own part under the same key, named file0, file1 and so on by position.
 */
fun MultipartBody.Builder.addMedias(key: String, mimeType: String, values: List<Uri>, contentResolver: ContentResolver): MultipartBody.Builder {
    for ((index, value) in values.withIndex()) {
        addFormDataPart(key, "file$index", InputStreamRequestBody(mimeType.toMediaType(), contentResolver, value))
    }
    return this
}

/**
 * Null entries are not dropped but sent as empty strings, so the part count matches the list size.
 */
fun MultipartBody.Builder.addFields(key: String, values: List<String?>): MultipartBody.Builder {
    for (value in values) {
        addFormDataPart(key, value ?: "")
    }
    return this
}

/**
 * Digits and true/false need no percent-encoding, so addEncoded is used; the String overload goes
 * through add, which encodes.
 */
fun FormBody.Builder.addField(key: String, value: Long?) =
    apply { value?.let { addEncoded(key, value.toString()) } }

fun FormBody.Builder.addField(key: String, value: String?) =
    apply { value?.let { add(key, value) } }

fun FormBody.Builder.addField(key: String, value: Boolean?) =
    apply { value?.let { addEncoded(key, value.toString()) } }
