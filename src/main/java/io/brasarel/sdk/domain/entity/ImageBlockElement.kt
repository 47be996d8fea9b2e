/*
 * One image entry, used as a gallery item; its caption may be null.
 */
package io.brasarel.sdk.domain.entity

data class ImageBlockElement(
    val caption: String?,
    val image: Image,
) {

    data class Image(
        val id: Long,
        val url: String,
    )

}
