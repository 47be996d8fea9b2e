/*
 * Video record whose size and copiright reuse MediaEntity's nested types.
 */
package io.brasarel.sdk.v2.domain.entities

data class VideoEntity(
    val id: Long,
    val name: String,
    val url: String,
    val thumb : String,
    val preview : String,
    val size: MediaEntity.Size,
    val copiright: MediaEntity.Copiright
)
