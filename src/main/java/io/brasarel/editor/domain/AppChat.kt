/*
 * Immutable chat value with an id, a name and a direct flag.
 */
package io.brasarel.editor.domain

data class AppChat(val id: Long, val name: String, val direct: Boolean)
