/*
 * Processing state shared by the image, video and audio data classes.
 */
package io.brasarel.sdk.v2.data.entities.media

enum class MediaStatus {
    Success,
    Processing,
    Error
}
