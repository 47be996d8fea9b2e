/*
 * One titled sharing target, story or chat, and whether it is published.
 */
package io.brasarel.sdk.model.sharing

data class Destination(
    val id: Long,
    val type: Type,
    val title: CharSequence,
    val published: Boolean,
) {
    enum class Type {
        Story,
        Chat
    }

}
