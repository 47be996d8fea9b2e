/*
 * Wraps the chat network API in suspend calls that turn response beans into domain entities. Chat
 * list loads return the chats paired with Keys built from the response's token, pubKey and subKey.
 * Attachments come back as PostTable rows and members as Member. Join and leave send an input
 * flagged true and return nothing. Exceptions thrown by the api are not caught here and reach the
 * caller.
 */
package io.brasarel.sdk.chat.data.api

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.data.api.beans.chat.MemberBean
import io.brasarel.sdk.data.api.beans.chat.asMember
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.repo.MapperUtil
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member

class ChatRemote(
  private val api: ChatApi
) {
  suspend fun loadChats(channel: Long): Pair<List<Chat>, Keys> {
    val response = api.getChats(channel)
    return response.chats.map { it.asEntity() } to Keys(response.token, response.pubKey, response.subKey)
  }

  /**
   * Same mapping as loadChats, but against the V4 chats endpoint.
   */
  suspend fun loadChatsV4(channelId: Long): Pair<List<Chat>, Keys> {
    val response = api.getChatsV4(channelId)
    return response.chats.map { it.asEntity() } to Keys(response.token, response.pubKey, response.subKey)
  }

  suspend fun loadChat(channel: Long, chatId: Long): Chat =
    api.getChat(channel, chatId).asEntity()

  suspend fun join(channelId: Long, chatId: Long) {
    api.joinChat(channelId, chatId, ChatApi.JoinChatInput(true))
  }

  suspend fun leave(channelId: Long, chatId: Long) {
    api.leaveChat(channelId, chatId, ChatApi.LeaveChatInput(true))
  }

  suspend fun loadAttachments(chatId: Long, attachmentsIds: List<Long>): List<PostTable> {
    // Skips the network call entirely when no ids are requested.
    if(attachmentsIds.isEmpty()) return emptyList()
    val assets = api.getAttachments(chatId, attachmentsIds)
    // MapperUtil.Posts.map may yield null or a pair. Null results and null first parts are
    // dropped, and only the PostTable from each pair is kept.
    return assets.map { MapperUtil.Posts.map(it) }.mapNotNull { it?.first }
  }

  suspend fun loadMembersByIds(channelId: Long, chatId: Long, userIds: List<Long>): List<Member> =
    api.getMembersByIdsV3(channelId, chatId, userIds).map(MemberBean::asMember)

  suspend fun loadPublicChats(channel: Long, offset: Int?, limit: Int?): List<Chat> =
    api.getPublicChats(channel, offset, limit).chats.map(ChatBean::asEntity)
}
