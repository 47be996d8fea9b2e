/*
 * Holds a story's fields read-only; as a plain class, not a data class, it compares by identity
 * rather than by field values.
 */
package io.brasarel.app.v2.entities

import java.util.Date

class Story(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val preview: Media.Image?,
    val author: User?,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val readOnly: Boolean,
    val allowAccessToEditorLimited: Boolean
)
