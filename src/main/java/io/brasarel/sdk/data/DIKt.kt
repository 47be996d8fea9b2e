/*
 * Declares the Koin modules of the data layer, where each entry hands Koin a definition object
 * that builds one type from the scope. Entries under single yield one shared instance per
 * container, made on first request; entries under factory yield a new instance every time one is
 * injected.
 */
package io.brasarel.sdk.data

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

/**
 * Names the Retrofit instance that PostsApiDefinition asks for, so a Retrofit registered under
 * this qualifier is chosen over an unqualified one.
 */
internal val JacksonRetrofit = StringQualifier("retrofit_jackson")

val PostModule: Module = module {
}

/**
 * Definitions are resolved lazily when requested, so their order here does not decide the order in
 * which objects are constructed.
 */
val DataModule: Module = module {
	single(definition = PreferenceStorageDefinition)

	single(definition = RichTextRemoteDefinition)

	single(definition = NotesRemotesDefinition)

	factory(definition = GetNotesDefinition)

	factory(definition = GetNotesFlowDefinition)

	single(definition = NotesLocalDefinition)

	single(definition = PostsApiDefinition)

	single(definition = PostsRemoteDefinition)

	single(definition = CommentsCacheDefinition)

	factory(definition = SetPostReadUseCaseDefinition)

	factory(definition = UpdateChannelNotificationPreferenceDefinition)

	factory(definition = GetStoriesToPublishUseCaseDefinition)

	single(definition = ChannelsRemoteDefinition)

	factory(definition = GetAuthProviderDefinition)

	factory(definition = DeletePostUseCaseDefinition)

	factory(definition = GetSearchQueriesDefinition)

	factory(definition = PinPostSearchQueryDefinition)

	// Entries that only the repeat copy data/DI.kt had, moved here with their factory objects.
	single(definition = RichTextLocalFactory)
	factory(definition = GetRichTextUseCaseFactory)
	factory(definition = GetUserChannelsFlowFactory)
	factory(definition = LoadPostFactory)
	factory(definition = LoadUserPostsFactory)
	single(definition = ChannelsRepositoryFactory)
	single(definition = NotesAPIFactory)
	factory(definition = SavePostSearchQueryFactory)
	factory(definition = UnPinPostSearchQueryFactory)
	factory(definition = GetSearchQueriesDataSourceFactory)
	factory(definition = DeletePostSearchQueryFactory)
	factory(definition = DeleteAllPostSearchQueriesFactory)
	factory(definition = GetCurrentUserFactory)
	factory(definition = GetCurrentUserFlowFactory)
	factory(definition = GetAllPostsReactionsFlowFactory)
	factory(definition = GetAllPostsTranslationsFlowFactory)
}
