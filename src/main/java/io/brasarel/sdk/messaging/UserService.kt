/*
 * Routes PubNub messages by channel name. For example, user-service.42 goes to the user handler
 * and chat.7 goes to the chat handler, while a null or non-matching channel is ignored. Both
 * handlers read the payload only when it is a JSON object, and for now they only log the changes
 * they pull out of it.
 */
package io.brasarel.sdk.messaging

import com.google.gson.JsonObject
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.kit.base.LOG
import io.brasarel.sdk.other.optLong
import io.brasarel.sdk.other.optString
import io.brasarel.sdk.types.DB

class UserService {

    fun onMessage(message: PNMessageResult) {
        val channel = message.channel
        when {
            channel != null && USER_SERVICE.matches(channel) -> onUserServiceMessage(message)
            channel != null && CHAT_SERVICE.matches(channel) -> onChatServiceMessage(message)
        }
    }

    private fun onUserServiceMessage(message: PNMessageResult) {
        val m = message.message as? JsonObject ?: return
        val action = m.optString("action")
        // Only the changeUsersAccessBanned action is handled, and the channel id is reported as
        // -1.
        if (action == "changeUsersAccessBanned") {
            onUserBannedInChat(-1L, m["chatId"].asLong)
        }
    }

    private fun onUserAccessChanged(channelId: Long, chatId: Long, userId: Long, access: DB.MemberAccess) {
        LOG.d("UserManager", "onUserAccessChanged channelId:$channelId\tchatId:$chatId\tuserId:$userId\taccess:$access\t")
    }

    private fun onUserBannedInChat(channelId: Long, chatId: Long) {
        LOG.d("UserManager", "onUserBannedInChat channelId:$channelId\tchatId:$chatId")
    }

    private fun onChatServiceMessage(message: PNMessageResult) {
        val m = message.message as? JsonObject ?: return
        val subtype = m.optString("subtype")
        // Falls back to 0 when the channel field is absent.
        val channelId = m.optLong("channel") ?: 0L
        if (subtype == "changeUsersAccess") {
            val chatId = m["chatId"].asLong
            val data = m["data"].asJsonObject
            val users = data["users"].asJsonArray
            // Each data.users entry needs a numeric id and a string access field, and becomes one
            // (userId, MemberAccess) pair.
            val userAccess = users.map { it as JsonObject }
                    .map { it["id"].asLong to it["access"].asString }
                    .map { it.first to DB.MemberAccess.parse(it.second) }
            userAccess.each { userId, access ->
                onUserAccessChanged(channelId, chatId, userId, access)
            }
        }
    }

    companion object {
        /**
         * The \b between the dot and the digits always holds, so the pattern means the prefix
         * followed by one or more digits to the end.
         */
        private val USER_SERVICE: Regex = Regex("^user-service\\.\\b\\d+$")
        private val CHAT_SERVICE: Regex = Regex("^chat\\.\\b\\d+$")
    }

    /**
     * Unpacks each pair into two arguments for block, in list order.
     */
    fun <T1, T2> List<Pair<T1, T2>>.each(block: (T1, T2) -> Unit) {

        forEach {
            block(it.first, it.second)
        }

    }
}
