/*
 * Immutable image media record with full and thumbnail URLs, dimensions and rights data.
 */
package io.brasarel.sdk.v2.domain.entities

data class ImageEntity(
    val id: Long,
    val url: String,
    val thumb: String,
    val size: MediaEntity.Size,
    val copiright: MediaEntity.Copiright
) : MediaEntity
