package io.brasarel.sdk.domain.media

/**
 * Image file representation.
 *
 * @property width Image width
 * @property height Image height
 * @property rightholder Image rightholder
 * @property url Url
 *
 * @constructor Creates a new [Image] instance
 */
data class Image(
    val width: Int,
    val height: Int,
    val rightholder: String?,
    val url: String
)
