package io.brasarel.sdk.domain.media

/**
 * Audio file representation.
 *
 * @property url Audio file url
 * @property thumb Preview / minified representation url
 * @property duration Media file duration
 *
 * @constructor Creates a new [Audio] instance
 */
data class Audio(
    val width: Int,
    val height: Int,
    val rightholder: String?,
    val url: String,
    val thumb: String?,
    val duration: Long
)
