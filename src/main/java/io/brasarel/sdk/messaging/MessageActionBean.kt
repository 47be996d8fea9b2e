package io.brasarel.sdk.messaging

/**
 * @property timetoken timetoken of the message action.
 * @property messageId [Long] equals to the timetoken of the message.
 * @property userId [Long] is the user identifier of the user who added the action.
 * @property type Message action type, e.g. "reaction"
 * @property value Message action value, e.g. one of "sad", "wow", "haha", "like", "love", "angry"
 * */
internal data class MessageActionBean(
    val timetoken: Long,
    val messageId: Long,
    val userId: Long,
    val type: String,
    val value: String
)
