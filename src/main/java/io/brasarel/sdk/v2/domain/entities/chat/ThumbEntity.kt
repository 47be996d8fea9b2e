/*
 * Value pairing an initials string with an optional image string.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class ThumbEntity(
    val initials: String,
    val image: String?
)
