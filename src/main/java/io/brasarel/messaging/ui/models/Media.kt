/*
 * Groups the media types used in message content. Each type has a width, a height and a url;
 * videos and audio may also carry a thumb and an Image preview, and audio adds a duration.
 */
package io.brasarel.messaging.ui.models

class Media {

    class Image constructor(
        val width: Int,
        val height: Int,
        val url: String,
        val caption: String? = null
    )

    data class Video constructor(
        val width: Int,
        val height: Int,
        val url: String,
        val thumb: String?,
        val preview: Image?
    )

    data class Audio constructor(
        val width: Int,
        val height: Int,
        val url: String,
        val thumb: String?,
        val preview: Image?,
        val duration: Long
    )

}
