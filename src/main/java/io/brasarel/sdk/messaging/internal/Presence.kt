package io.brasarel.sdk.messaging.internal

/** A presence event on a chat channel, see toPresence(). */
sealed class Presence

/** A user's typing state in a chat, carried in the presence state {isTyping}. */
data class TypingPresence(
    val userId: Long,
    val chatId: Long,
    val isTyping: Boolean
) : Presence() {
    val typing: Boolean get() = isTyping
}

/** Any other presence event. */
object UnknownPresence : Presence()
