/*
 * Copies content Uris into randomly named files in the cache directory, and reads their MIME type,
 * size and, for videos, width, height and duration. toSpec sorts a Uri into an image, video or
 * other SpecUri by the part of its MIME type before the slash. fileSize asks the content resolver
 * first; when no cursor comes back, it measures a temporary copy and then deletes it.
 */
package io.kit.base.extentions

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID

@Throws(FileNotFoundException::class)
fun File.copyFrom(inputStream: InputStream){
    // Both streams are closed by use, even when the copy throws.
    inputStream.use { input ->
        FileOutputStream(this).use { fileOut ->
            input.copyTo(fileOut)
            fileOut.flush()
        }
    }
}

fun Uri.file(context: Context): File {
    // Throws NullPointerException if the resolver returns no stream; the temp file is left for the
    // caller to delete.
    return context.contentResolver.openInputStream(this)!!.let {
        context.tempFile("file").apply {
            copyFrom(it)
        }
    }
}

fun Uri.fileType(context: Context): String{
    return context.contentResolver.getType(this) ?: "none"
}

fun Uri.fileSize(context: Context): Long{
    return context.contentResolver.query(this,null,null,null,null)?.use {
        it.apply {
            moveToFirst()
        }.getLong(it.getColumnIndex(OpenableColumns.SIZE))
    } ?: file(context).let { copy -> copy.length().also { copy.delete() } }
}

private fun String.splitType(): String{
    // For "image/png" this gives "image"; a type with no slash comes back whole.
    return split("/").takeIf { it.isNotEmpty() }?.first() ?: "none"
}

fun Context.tempFile(suffix: String): File {
    return File.createTempFile(UUID.randomUUID().toString(),suffix,this.cacheDir)
}

fun Context.tempFileJPEG() = tempFile(".jpeg")

fun Context.tempFileMP4() = tempFile(".mp4")

/**
 * Null or empty text yields the fallback, so missing metadata maps to -1.
 */
private fun String?.toIntOr(value: Int = -1) = if(this.isNullOrEmpty()) value else this.toInt()

private fun String?.toLongOr(value: Long = -1) = if(this.isNullOrEmpty()) value else this.toLong()

fun Uri.toSpec(context: Context): SpecUri {
    val type = fileType(context)
    val mainType = type.splitType()
    return when (mainType) {
        "image" -> SpecUri.Image(this, type)
        "video" -> SpecUri.Video(this, type)
        else -> SpecUri.Other(this, type)
    }
}

fun Uri.videoMeta(context: Context): VideoMeta {
    val meta = MediaMetadataRetriever()
    try {
        meta.setDataSource(context,this@videoMeta)
        return VideoMeta(
            meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOr() ?: -1,
            meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOr() ?: -1,
            meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOr() ?: -1
        )
    } finally {
        // Released in finally, so the retriever is freed even when setDataSource throws.
        meta.release()
    }
}
