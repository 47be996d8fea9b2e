/*
 * Immutable channel value grouping its id, name, and lists of stories and chats.
 */
package io.brasarel.editor.domain

data class AppChannel(val id: Long, val name: String, val stories: List<AppStory>, val chats: List<AppChat>)
