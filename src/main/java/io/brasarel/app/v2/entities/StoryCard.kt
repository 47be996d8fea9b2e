/*
 * Wraps a Story as a Card; equality follows the Story's identity.
 */
package io.brasarel.app.v2.entities

data class StoryCard(val story: Story) : Card()
