package io.brasarel.app.v2.entities

sealed interface Media
{
	data class Audio(
        val id: Long,
        val name: String,
        val url: String,
        val thumb: String,
        val preview: String,
        val duration: Int,
        val size: Size,
        val copyright: Copyright
	) : Media

    data class Copyright(
        val rightholder: String,
        val statusCopyright: Int
    )

    data class Size(
        val width: Int,
        val height: Int
    ) {
        /**
         * Uses float division, so 1920x1080 gives about 1.78. A zero height yields infinity or NaN
         * instead of throwing.
         */
        val ratio    = Ratio(width / height.toFloat())
        /**
         * For example, 1920x1080 becomes "1920:1080".
         */
        val dimensionRatio = "${width}:${height}"
    }

	data class Image(
        val id: Long,
        val url: String,
        val thumb: String,
        val size: Size,
        val copyright: Copyright
	) : Media
    data class Video(
        val id: Long,
        val name: String,
        val url: String,
        val thumb: String,
        val preview: String,
        val size: Size,
        val copyright: Copyright
    ) : Media
}

val Media.Image.ratio get() = size.ratio.value
/**
 * Inverts a ratio: 0.5f becomes Ratio(2f).
 */
val Float.reverse get() = Ratio(1f / this)
