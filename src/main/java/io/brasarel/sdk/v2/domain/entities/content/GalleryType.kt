/*
 * Lists the kinds of content a gallery post's type field can declare.
 */
package io.brasarel.sdk.v2.domain.entities.content

enum class GalleryType {
    Image,
    Video,
    Audio,
    Text,
    Gallery;
}
