/*
 * Tracks which users are typing in each chat as a set of user ids per chat id, guarded by one
 * lock. set sends a typing presence to add or remove. add, list and remove all store an empty set
 * for a chat they have not seen before, so even a plain query leaves an entry in the map.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.Messaging
import io.brasarel.sdk.messaging.internal.TypingPresence

class TypingManager {
    /**
     * Every read and write of mTyping happens inside this lock.
     */
    private var mLock = Any()
    private var mTyping = LinkedHashMap<Long, HashSet<Long>>()

    @Deprecated("")
    fun add(chatId: Long, userId: Long): Boolean {
        synchronized(mLock) {
            var result = mTyping[chatId]
            if (result == null) {
                result = HashSet()
                mTyping[chatId] = result
            }
            // Returns false when the user was already marked as typing in that chat.
            return result.add(userId)
        }
    }

    @Deprecated("")
    fun list(chatId: Long): List<Long> {
        synchronized(mLock) {
            var result = mTyping[chatId]
            if (result == null) {
                result = HashSet()
                mTyping[chatId] = result
            }
            // Returns a new list, so callers can iterate it outside the lock.
            return result.toList()
        }
    }

    @Deprecated("")
    fun remove(chatId: Long, userId: Long): Boolean {
        synchronized(mLock) {
            var result = mTyping[chatId]
            if (result == null) {
                result = HashSet()
                mTyping[chatId] = result
            }
            // Returns false when the user was not in the set.
            return result.remove(userId)
        }
    }

    @Deprecated("")
    fun sendTyping(mPubNub: Messaging, chatId: Long, typing: Boolean) {
        Descriptor.CHAT.descriptor(chatId)
    }

    @Deprecated("")
    fun set(presence: TypingPresence): Boolean {
        return if (presence.typing) {
            add(presence.chatId, presence.userId)
        } else {
            remove(presence.chatId, presence.userId)
        }
    }
}
