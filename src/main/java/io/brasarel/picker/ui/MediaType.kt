/*
 * Declares a media type enum whose only constant is named MediaType.
 */
package io.brasarel.picker.ui

enum class MediaType {
    MediaType
}
