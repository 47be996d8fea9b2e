package io.brasarel.sdk.v2.data.entities.media

import io.brasarel.sdk.v2.data.api.content.beansV2.media.AudioBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.AudioGalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.GalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageGalleryItem
import io.brasarel.sdk.v2.data.api.content.beansV2.media.VideoBean
import io.brasarel.sdk.v2.data.api.content.beansV2.media.VideoGalleryItem

fun ImageBean.toData(): ImageData {
    return ImageData(
        id = id,
        width = width,
        height = height,
        url = url ?: "",
        thumb = thumb ?: "",
        copyright = Copyright(
            status = statusCopyright,
            holder = rightholder ?: ""
        ),
        status = when (status) {
            // Ok maps to Success. The when has no else branch, so every bean status constant needs
            // a case here.
            ImageBean.Status.Ok -> MediaStatus.Success
            ImageBean.Status.Processing -> MediaStatus.Processing
            ImageBean.Status.Error -> MediaStatus.Error
        }
    )
}

/**
 * Unlike the image conversion, the bean's originalThumb becomes thumb while the bean's thumb
 * becomes preview, and fileName becomes name.
 */
fun VideoBean.toData(): VideoData {
    return VideoData(
        id = id,
        width = width,
        height = height,
        name = fileName ?: "",
        url = url ?: "",
        thumb = originalThumb ?: "",
        preview = thumb ?: "",
        copyright = Copyright(
            status = statusCopyright,
            holder = rightholder ?: ""
        ),
        status = when (status) {
            VideoBean.Status.Ok -> MediaStatus.Success
            VideoBean.Status.Processing -> MediaStatus.Processing
            VideoBean.Status.Error -> MediaStatus.Error
        }
    )
}

/**
 * Same field mapping as the video conversion, plus duration copied unchanged.
 */
fun AudioBean.toData(): AudioData {
    return AudioData(
        id = id,
        width = width,
        height = height,
        name = fileName ?: "",
        url = url ?: "",
        thumb = originalThumb ?: "",
        preview = thumb ?: "",
        duration = duration,
        copyright = Copyright(
            status = statusCopyright,
            holder = rightholder ?: ""
        ),
        status = when (status) {
            AudioBean.Status.Ok -> MediaStatus.Success
            AudioBean.Status.Processing -> MediaStatus.Processing
            AudioBean.Status.Error -> MediaStatus.Error
        }
    )
}

/**
 * Video and audio items hold an optional image, so their preview is null when it is absent. An
 * image item's image is always converted. There is no else branch, so each GalleryItem subtype
 * needs a case here.
 */
fun GalleryItem.toData(): GalleryPageData {
    return when (this) {
        is ImageGalleryItem -> GalleryPageData.Image(
            id = id,
            title = title,
            description = description,
            image = image.toData()
        )
        is VideoGalleryItem -> GalleryPageData.Video(
            id = id,
            title = title,
            description = description,
            preview = image?.toData(),
            video = video.toData()
        )
        is AudioGalleryItem -> GalleryPageData.Audio(
            id = id,
            title = title,
            description = description,
            preview = image?.toData(),
            audio = audio.toData()
        )
    }
}
