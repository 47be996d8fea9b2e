package io.brasarel.app.v2.entities.media

data class Image(
    val id: Long,
    val size: Size,
    val copyright: Copyright,
    val thumb: String?,
    val url: String?
)
