/*
 * Pairs a video URL with an optional preview URL for the player view.
 */
package io.brasarel.video_player

data class VideoSource(
  val videoUrl: String,
  val previewUrl: String?,
)
