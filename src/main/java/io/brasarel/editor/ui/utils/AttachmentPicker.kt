/*
 * Turns picker results into editor media models. Each single-type function wraps its picker
 * helper, converts the picked Media item into a Picture, Movie, Record or Pdf, and passes it to
 * the caller's block. pickAttachment sets up all four single-item pickers and returns a function
 * that starts the one matching an AttachmentType.
 */
package io.brasarel.editor.ui.utils

import androidx.compose.runtime.Composable
import io.brasarel.editor.domain.models.MediaFile
import io.brasarel.editor.domain.models.Movie
import io.brasarel.editor.domain.models.Pdf
import io.brasarel.editor.domain.models.Picture
import io.brasarel.editor.domain.models.Record
import io.brasarel.picker.domain.Media

@Composable
fun pickAttachment(block: (MediaFile) -> Unit): (AttachmentType) -> Unit {
    // All four helpers are created during composition rather than inside the returned lambda,
    // because composable functions cannot be called from the lambda that runs later.
    val pickImage = pickImageAttachment(block)
    val pickVideo = pickVideoAttachment(block)
    val pickAudio = pickAudioAttachment(block)
    val pickPdf = pickPdfAttachment(block)

    return { type ->
        when (type) {
            AttachmentType.Image -> pickImage()
            AttachmentType.Video -> pickVideo()
            AttachmentType.Audio -> pickAudio()
            AttachmentType.Pdf -> pickPdf()
        }
    }
}

@Composable
fun pickAudioAttachment(block: (Record) -> Unit) =
    audioPickerHelper { media ->
        block(media.Record())
    }

@Composable
fun pickImageAttachment(block: (Picture) -> Unit) =
    imagePickerHelper { media ->
        block(media.Picture())
    }

@Composable
fun pickImagesAttachment(block: (List<Picture>) -> Unit) = imagesPickerHelper {
    block(it.map { media -> media.Picture() })
}

@Composable
fun pickPdfAttachment(block: (Pdf) -> Unit) = pdfPickerHelper { media ->
    block(media.Pdf())
}

@Composable
fun pickVideoAttachment(block: (Movie) -> Unit) = videoPickerHelper { media ->
    block(media.Movie())
}

/**
 * The picker's duration is converted with toLong for the Record model; the other fields are copied
 * across by name.
 */
private fun Media.Audio.Record() =
    Record(
        uri = uri,
        size = size,
        name = name,
        duration = duration.toLong(),
    )

private fun Media.Image.Picture() =
    Picture(
        uri = uri,
        width = width,
        height = height,
        name = name,
        size = size,
    )

private fun Media.Pdf.Pdf() = Pdf(uri, size, name)

private fun Media.Video.Movie() =
    Movie(
        uri = uri,
        size = size,
        name = name,
        duration = duration.toLong(),
    )
