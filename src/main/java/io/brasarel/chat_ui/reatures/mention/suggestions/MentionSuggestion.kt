/*
 * Holds one mention candidate, and title is what the list filters, sorts and shows.
 */
package io.brasarel.chat_ui.reatures.mention.suggestions

data class MentionSuggestion(
    val id: Long,
    val title: String,
    val subtitle: String,
    val icon: String?
)
