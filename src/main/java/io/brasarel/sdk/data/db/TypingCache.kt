/*
 * Tracks which user ids are typing in each chat, using one StateFlow per chat that is created on
 * first use. Every method locks the shared map.
 */
package io.brasarel.sdk.data.db

import io.brasarel.sdk.each
import kotlinx.coroutines.flow.MutableStateFlow

class TypingCache {

    private val cache = mutableMapOf<Long, MutableStateFlow<Set<Long>>>()

    @Synchronized
    fun clear() {
        // Resets every chat's typing set instead of dropping the flows
        cache.each { _, flow -> flow.value = emptySet() }
    }

    @Synchronized
    fun getTypingFlow(chatId: Long): MutableStateFlow<Set<Long>> {
        return cache.getOrPut(chatId) { MutableStateFlow(emptySet()) }
    }

    @Synchronized
    fun setTyping(chatId: Long, userId: Long, typing: Boolean) {
        // Adding an id that is already present, or removing one that is absent, yields an equal
        // set, and StateFlow does not re-emit an equal value. For example, {5} plus 7 becomes {5,
        // 7}.
        val typingSet = cache.getOrPut(chatId) { MutableStateFlow(emptySet()) }
        val set = when (typing) {
            true -> typingSet.value + userId
            false -> typingSet.value - userId
        }
        typingSet.value = set
    }
}
