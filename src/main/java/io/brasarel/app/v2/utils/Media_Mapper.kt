package io.brasarel.app.v2.utils

import io.brasarel.app.v2.entities.Media
import io.brasarel.sdk.v2.domain.entities.AudioEntity
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.MediaEntity
import io.brasarel.sdk.v2.domain.entities.VideoEntity

fun ImageEntity.toModel() = Media.Image(
    id, url, thumb,
    size.toModel(),
    copiright.toModel()
)

fun VideoEntity.toModel() = Media.Video(
    id, name, url, thumb, preview,
    size.toModel(),
    copiright.toModel()
)

fun AudioEntity.toModel() = Media.Audio(
    id, name, url, thumb, preview, duration,
    size.toModel(),
    copiright.toModel(),
)

private fun MediaEntity.Copiright.toModel() = Media.Copyright(
    rightholder, statusCopyright
)

/**
 * Width and height are passed unchanged; loadImage reads the ratio from this Media.Size.
 */
private fun MediaEntity.Size.toModel() = Media.Size(width, height)
