package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.media.AudioData
import io.brasarel.sdk.v2.data.entities.media.GalleryPageData
import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.media.VideoData
import io.brasarel.sdk.v2.domain.entities.AudioEntity
import io.brasarel.sdk.v2.domain.entities.GalleryPageEntity
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.MediaEntity
import io.brasarel.sdk.v2.domain.entities.VideoEntity

/**
 * Arguments are positional, so their order must match the ImageEntity constructor; swapping url
 * and thumb would still compile.
 */
fun ImageData.toEntity(): ImageEntity =
    ImageEntity(
        id,
        url,
        thumb,
        MediaEntity.Size(width, height),
        MediaEntity.Copiright(
            copyright.holder,
            copyright.status
        )
    )

fun VideoData.toEntity(): VideoEntity =
    VideoEntity(
        id,
        name,
        url,
        thumb,
        preview,
        MediaEntity.Size(width, height),
        MediaEntity.Copiright(
            copyright.holder,
            copyright.status
        )
    )

fun AudioData.toEntity(): AudioEntity =
    AudioEntity(
        id,
        name,
        url,
        thumb,
        preview,
        duration,
        MediaEntity.Size(width, height),
        MediaEntity.Copiright(
            copyright.holder,
            copyright.status
        )
    )

/**
 * A preview is optional: a null preview gives a null image on the entity, while the main video or
 * audio is always mapped.
 */
fun GalleryPageData.toEntity(): GalleryPageEntity {
    return when (this) {
        is GalleryPageData.Image ->
            GalleryPageEntity.Image(id, title, description, image.toEntity())
        is GalleryPageData.Video ->
            GalleryPageEntity.Video(
                id,
                title,
                description,
                preview?.toEntity(),
                video.toEntity()
            )
        is GalleryPageData.Audio ->
            GalleryPageEntity.Audio(
                id,
                title,
                description,
                preview?.toEntity(),
                audio.toEntity()
            )
    }
}
