/*
 * Registers the chat layer's dependencies in a Koin module. Caches, remote and local sources, and
 * repositories are singletons. Use cases and actions are factories. Each get() fills a constructor
 * argument by its inferred type when the definition is first requested, so the order of
 * declarations inside the block does not matter. A missing binding shows up only at that
 * resolution, not when the module loads. Repositories keep their state once per container, while
 * each injected use case is a fresh object wired to those shared instances.
 */
package io.brasarel.sdk.data.di

import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.data.cache.ChatsLocal
import io.brasarel.sdk.chat.data.interactors.LoadChannelChatsImpl
import io.brasarel.sdk.chat.data.interactors.ReactOnMessageImpl
import io.brasarel.sdk.chat.data.repo.ChatRepositoryImpl
import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import io.brasarel.sdk.chat.domain.interactors.ReactOnMessage
import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.data.db.TypingCache
import io.brasarel.sdk.data.repo.MembersRepositoryImpl
import io.brasarel.sdk.data.repo.MessagesRepositoryImpl
import io.brasarel.sdk.data.usecases.GetChatFlowByIdImpl
import io.brasarel.sdk.data.usecases.GetChatMembersFlowImpl
import io.brasarel.sdk.data.usecases.GetChatTypingUsersFlowImpl
import io.brasarel.sdk.data.usecases.GetLastMessafeFlowImpl
import io.brasarel.sdk.data.usecases.GetMessageByIdImpl
import io.brasarel.sdk.data.usecases.JoinToChatImpl
import io.brasarel.sdk.data.usecases.SetTypingStatusImpl
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.domain.repo.MessagesRepository
import io.brasarel.sdk.domain.usecases.GetChatTypingUsersFlow
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import io.brasarel.sdk.domain.usecases.chat.GetDirectChats
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChats
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFlow
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFromRemote
import io.brasarel.sdk.domain.usecases.chat.GetLastMessageFlow
import io.brasarel.sdk.domain.usecases.chat.GetMessageById
import io.brasarel.sdk.domain.usecases.chat.GetPublicChatFlow
import io.brasarel.sdk.domain.usecases.chat.GetPublicChats
import io.brasarel.sdk.domain.usecases.chat.JoinToChat
import io.brasarel.sdk.domain.usecases.chat.SetTypingStatus
import io.brasarel.sdk.messaging.actions.LoadAttachment
import io.brasarel.sdk.messaging.actions.LoadChatHistory
import io.brasarel.sdk.messaging.actions.LoadChatMembersByIds
import io.brasarel.sdk.messaging.actions.LoadChatsMembers
import io.brasarel.sdk.messaging.actions.SaveMessageRead
import io.brasarel.sdk.messaging.actions.UpdateChatDescription
import io.brasarel.sdk.messaging.actions.UpdateChatMembersCount
import io.brasarel.sdk.messaging.actions.UpdateChatName
import io.brasarel.sdk.messaging.actions.UpdateChatReadReceipts

import org.koin.core.module.Module
import org.koin.dsl.module

val ChatModule: Module = module {
    // single keeps one TypingCache per Koin container, so every definition that resolves this type
    // sees the same instance and its state.
    single<TypingCache> { TypingCache() }

    // The single get() is resolved by the type of ChatRemote's constructor parameter, whatever
    // definition elsewhere supplies it.
    single<ChatRemote> { ChatRemote(get()) }
    single<ChatsLocal> { ChatsLocal(get()) }
    // Bound to the imported domain ChatRepository interface, so callers asking for that interface
    // receive this implementation; its two get() calls are filled by its two parameter types.
    single<ChatRepository> { ChatRepositoryImpl(get(), get()) }

    // Written with its full package name because the plain name ChatRepository already refers to
    // the imported domain interface. Koin keys the two definitions by distinct types, so neither
    // overrides the other.
    single<io.brasarel.sdk.data.repo.ChatRepository> { io.brasarel.sdk.data.repo.ChatRepository(get(), get()) }
    single<MessagesRepository> { MessagesRepositoryImpl(get()) }
    single<MembersRepository> { MembersRepositoryImpl(get(), get()) }
    // factory creates a new object on each injection, so these use cases keep no state between
    // callers beyond what the shared singletons hold.
    factory<GetFollowedChats> { GetFollowedChats(get()) }
    factory<GetFollowedChatsListFlow> { GetFollowedChatsListFlow(get()) }
    factory<GetFollowedChatsListFromRemote> { GetFollowedChatsListFromRemote(get()) }
    factory<GetDirectChats> { GetDirectChats(get()) }
    factory<GetPublicChats> { GetPublicChats(get()) }
    factory<GetPublicChatFlow> { GetPublicChatFlow(get()) }
    factory<LoadAttachment> { LoadAttachment(get(), get()) }
    factory<LoadChatsMembers> { LoadChatsMembers(get()) }
    // Has no constructor arguments, so it resolves nothing from the container.
    factory<SetTypingStatus> { SetTypingStatusImpl() }
    factory<GetLastMessageFlow> { GetLastMessafeFlowImpl(get()) }
    factory<GetChatMemberFlow> { GetChatMembersFlowImpl(get()) }
    factory<GetChatFlowById> { GetChatFlowByIdImpl(get(), get()) }
    factory<GetMessageById> { GetMessageByIdImpl(get()) }
    factory<GetChatTypingUsersFlow> { GetChatTypingUsersFlowImpl(get(), get()) }
    factory<UpdateChatReadReceipts> { UpdateChatReadReceipts(get()) }
    factory<LoadChatMembersByIds> { LoadChatMembersByIds(get()) }
    factory<UpdateChatMembersCount> { UpdateChatMembersCount(get()) }
    factory<UpdateChatName> { UpdateChatName(get()) }
    factory<UpdateChatDescription> { UpdateChatDescription(get()) }
    factory<SaveMessageRead> { SaveMessageRead(get()) }
    factory<LoadChatHistory> { LoadChatHistory(get()) }
    factory<LoadChannelChats> { LoadChannelChatsImpl(get()) }
    factory<ReactOnMessage> { ReactOnMessageImpl(get()) }
    // If a definition that one of these factories needs is removed, the error appears only when
    // that factory is first requested.
    factory<JoinToChat> { JoinToChatImpl(get()) }
}
