/*
 * A text message with optional mention ids; toEntity is inherited, so mentions never reach the
 * stored row.
 */
package io.brasarel.sdk.messaging.events.messages

import com.google.gson.annotations.SerializedName
import io.brasarel.chat_sdk.db.entity.types.MessageType

/** A chat text message, payload type "text". */
class TextMessageEvent : MessageEvent() {
    @SerializedName("mentions")
    val mentions: List<Long>? = null

    override val messageType: MessageType get() = MessageType.Message
}
