/*
 * Immutable video record built by VideoBean.toData, with null strings already replaced by empty
 * strings.
 */
package io.brasarel.sdk.v2.data.entities.media

data class VideoData(
    val id: Long,
    val width: Int,
    val height: Int,
    val name: String,
    val url: String,
    val thumb: String,
    val preview: String,
    val copyright: Copyright,
    val status: MediaStatus
)
