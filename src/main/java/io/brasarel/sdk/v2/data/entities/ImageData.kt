package io.brasarel.sdk.v2.data.entities

/** An image as the chat pins and the older story beans carry it. */
data class ImageData(
    val id: Long,
    val width: Int,
    val height: Int,
    val url: String,
    val thumb: String,
    val rightholder: String,
    val status: String,
    val statusCopyright: Int,
)
