/*
 * Typed service actions on one chat, each carrying chat, channel and user ids; a subclass adds no
 * data, so its class alone names the action.
 */
package io.brasarel.sdk.messaging.internal.infos

import io.brasarel.sdk.messaging.internal.PubnubMessage

/** A user-service or channel-service action on one chat. */
abstract class SMChatMessage(
    val chatId: Long,
    val channelId: Long,
    val userId: Long
) : PubnubMessage()

/**
 * These eight classes have no members of their own; handlers tell them apart only by type checks,
 * and SMEmpty marks an action that none of them match.
 */
class SMCreateChat(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)
class SMJoinChat(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)
class SMLeaveChat(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)
class SMRemoveChat(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)
class SMMentioned(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)
class SMCreatePublicChat(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)
class SMChangePublicChat(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)
class SMDeletePublicChat(chatId: Long, channelId: Long, userId: Long) : SMChatMessage(chatId, channelId, userId)

/** A service payload with an unknown serviceType/action. */
class SMEmpty : PubnubMessage()
