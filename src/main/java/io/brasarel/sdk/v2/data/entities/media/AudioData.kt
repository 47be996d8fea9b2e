package io.brasarel.sdk.v2.data.entities.media

/**
 * Audio carries width and height too, and its thumb, preview and duration are non-null.
 */
data class AudioData(
    val id: Long,
    val width: Int,
    val height: Int,
    val name: String,
    val url: String,
    val thumb: String,
    val preview: String,
    val duration: Int,
    val copyright: Copyright,
    val status: MediaStatus
)
