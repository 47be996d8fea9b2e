/*
 * Tracks the last read message per chat in two maps: one for receipts from the chat and one for
 * the user's own receipts. The set methods only move a value forward, while the onReceive methods
 * overwrite it.
 */
package io.brasarel.sdk.messaging

import io.kit.base.extentions.each
import io.kit.base.extentions.get
import io.brasarel.sdk.each

class ReadReceiptsCache {

    private val mChatReceipts = mutableMapOf<Long, Long>() // chatId - messageId
    private val mMyReadReceipts = mutableMapOf<Long, Long>() // chatId - messageId


    /**
     * Builds a new map, so later changes to the cache do not reach the returned snapshot.
     */
    fun getMyReadReceipts(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        mMyReadReceipts.each { chatId, messageId -> map[chatId.toString()] = messageId.toString() }
        return map
    }

    /**
     * Overwrites without comparing, so incoming receipts may lower a stored id; on duplicate chat
     * ids, the last pair wins.
     */
    fun onReceiveMyReadReceipts(receipts: List<Pair<Long, Long>>) {
        receipts.each { chatId, messageId -> mMyReadReceipts[chatId] = messageId }
    }

    fun onReceiveReadReceipt(chatId: Long, messageId: Long) {
        mChatReceipts[chatId] = messageId
    }

    /**
     * Returns true only when messageId is strictly greater than the stored value, with 0L as the
     * fallback. For example, with 5 stored, 5 gives false and 6 stores 6 and gives true.
     */
    fun setLastReadMessageIdInChat(chatId: Long, messageId: Long): Boolean {
        return if (mChatReceipts.get(chatId, 0L) < messageId) {
            mChatReceipts[chatId] = messageId
            true
        } else {
            false
        }
    }

    fun setMyLastReadReceipts(chatId: Long, messageId: Long): Boolean {
        return if (mMyReadReceipts.get(chatId, 0L) < messageId) {
            mMyReadReceipts[chatId] = messageId
            true
        } else {
            false
        }
    }
}
