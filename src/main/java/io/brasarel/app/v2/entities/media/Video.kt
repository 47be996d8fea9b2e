/*
 * Immutable video record with an id, dimensions, a name, and optional url, thumb and cover
 * strings.
 */
package io.brasarel.app.v2.entities.media

data class Video(
    val id: Long,
    val size: Size,
    val name: String,
    val url: String?,
    val thumb: String?,
    val cover: String?
)
