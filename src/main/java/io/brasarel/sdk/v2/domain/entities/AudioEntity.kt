/*
 * Immutable audio item description, reusing MediaEntity's Size and Copiright types.
 */
package io.brasarel.sdk.v2.domain.entities

data class AudioEntity(
    val id: Long,
    val name: String,
    val url: String,
    val thumb: String,
    val preview: String,
    val duration: Int,
    val size: MediaEntity.Size,
    val copiright: MediaEntity.Copiright
)
