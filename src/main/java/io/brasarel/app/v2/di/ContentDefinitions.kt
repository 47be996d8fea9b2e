/*
 * Registers the content data layer and its use cases in a Koin module: the service, chat API,
 * remote source, local source and repository become lazily created singletons, and the use cases
 * become factories. Each binding is keyed by its interface type with no qualifier, and its lambda
 * passes Koin's resolving Scope and the caller's ParametersHolder to a matching definition object
 * that builds the instance. Koin resolves dependencies only when an instance is first requested,
 * so the order of these registrations does not limit which bindings may depend on which.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.api.content.ContentService
import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.GetForwardTargets
import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel
import io.brasarel.sdk.v2.domain.usecases.content.ContentSync
import io.brasarel.sdk.v2.domain.usecases.content.GetCachedPinnedStory
import io.brasarel.sdk.v2.domain.usecases.content.GetChannelUseCase
import io.brasarel.sdk.v2.domain.usecases.content.GetChannels
import io.brasarel.sdk.v2.domain.usecases.content.GetFeedMoreNews
import io.brasarel.sdk.v2.domain.usecases.content.GetFeedTopNews
import io.brasarel.sdk.v2.domain.usecases.content.LoadCachedStoriesUseCase
import io.brasarel.sdk.v2.domain.usecases.content.LoadMorePinnedStory
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItems
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryWithItems

import org.koin.core.module.Module

/**
 * As a Function1 over Module, the object has the same type as a Module.() -> Unit lambda, so it
 * can be passed wherever such a module-building block is expected.
 */
internal object ContentDefinitions : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            val contentService = ContentServiceDefinition
            // The null qualifier and false createdAtStart make this the unnamed ContentService
            // binding; it is built on first resolution and then shared for the life of the Koin
            // container.
            single<ContentService>(null, false) { contentService(this, it) }
            val chatApi = ChatApiDefinition
            single<ChatApi>(null, false) { chatApi(this, it) }
            val contentRemote = ContentRemoteDefinition
            single<ContentRemote>(null, false) { contentRemote(this, it) }
            val contentLocal = ContentLocalDefinition
            single<ContentLocal>(null, false) { contentLocal(this, it) }
            val contentRepository = ContentRepositoryImplDefinition
            single<ContentRepository>(null, false) { contentRepository(this, it) }
            val contentSync = ContentSyncDefinition
            // A factory runs its definition again on every get or inject, so each caller receives
            // a fresh ContentSync, while the singletons it draws on stay shared.
            factory<ContentSync>(null) { contentSync(this, it) }
            val getChannelUseCase = GetChannelUseCaseDefinition
            factory<GetChannelUseCase>(null) { getChannelUseCase(this, it) }
            val getChannels = GetChannelsDefinition
            factory<GetChannels>(null) { getChannels(this, it) }
            val getFeedTopNews = GetFeedTopNewsDefinition
            factory<GetFeedTopNews>(null) { getFeedTopNews(this, it) }
            val getFeedMoreNews = GetFeedMoreNewsDefinition
            factory<GetFeedMoreNews>(null) { getFeedMoreNews(this, it) }
            val loadCachedStoriesUseCase = LoadCachedStoriesUseCaseDefinition
            factory<LoadCachedStoriesUseCase>(null) { loadCachedStoriesUseCase(this, it) }
            val getCachedPinnedStory = GetCachedPinnedStoryDefinition
            factory<GetCachedPinnedStory>(null) { getCachedPinnedStory(this, it) }
            val loadMorePinnedStory = LoadMorePinnedStoryDefinition
            factory<LoadMorePinnedStory>(null) { loadMorePinnedStory(this, it) }
            val loadStoryWithItems = LoadStoryWithItemsDefinition
            factory<LoadStoryWithItems>(null) { loadStoryWithItems(this, it) }
            val loadStoryItems = LoadStoryItemsDefinition
            factory<LoadStoryItems>(null) { loadStoryItems(this, it) }
            val getForwardTargets = GetForwardTargetsDefinition
            factory<GetForwardTargets>(null) { getForwardTargets(this, it) }
            val saveActiveChannel = SaveActiveChannelDefinition
            // As with the other use cases, each resolution of SaveActiveChannel yields a new
            // instance, so nothing set on one instance reaches other callers unless it goes
            // through a shared singleton.
            factory<SaveActiveChannel>(null) { saveActiveChannel(this, it) }
        }
    }
}
