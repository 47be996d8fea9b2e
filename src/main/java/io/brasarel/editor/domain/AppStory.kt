/*
 * Immutable story value that holds only an id and a name.
 */
package io.brasarel.editor.domain

data class AppStory(val id: Long, val name: String)
