package io.brasarel.app.ui.adapter.posts.common

/**
 * One row of the extra-tags popup. ArrayAdapter shows toString(), so it prints as "#name", like
 * the tags on the card.
 */
data class Tag(val id: Long, val name: String) {
    override fun toString(): String = "#$name"
}
