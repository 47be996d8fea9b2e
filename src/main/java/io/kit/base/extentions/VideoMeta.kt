package io.kit.base.extentions

/**
 * Media metadata.
 * @param width video width
 * @param height video height
 * @param duration video duration
 */
data class VideoMeta(val width: Int, val height: Int, val duration: Long)
