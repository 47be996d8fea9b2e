package io.brasarel.sdk.domain.media

/**
 * Video file representation.
 *
 * @property width Video width
 * @property height Video height
 * @property rightholder Video rightholder
 * @property url Url
 * @property thumb Minified representation url
 *
 * @constructor Creates a new [Video] instance
 */
data class Video(
    val width: Int,
    val height: Int,
    val rightholder: String?,
    val url: String,
    val thumb: String?
)
