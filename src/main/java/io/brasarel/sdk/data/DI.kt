/*
 * Registers the data layer's objects with Koin as one module, DataModule, which must be loaded
 * into a Koin container before any of these types can be injected. Stores, remotes, local sources
 * and caches are declared with single, so one instance is built on first request and then shared.
 * Use cases are declared with factory, so each request builds a fresh object. Every constructor
 * here is called with no arguments, so the module itself passes nothing into them.
 */
package io.brasarel.sdk.data

import io.brasarel.editor.domain.GetStoriesToPublishUseCase
import io.brasarel.sdk.data.api.channels.ChannelsRemote
import io.brasarel.sdk.data.api.notes.NotesAPI
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.api.posts.PostsApi
import io.brasarel.sdk.data.api.posts.PostsRemote
import io.brasarel.sdk.data.api.remotes.rich_text.RichTextRemote
import io.brasarel.sdk.data.comments.CommentsCache
import io.brasarel.sdk.data.db.local.RichTextLocal
import io.brasarel.sdk.data.db.notes.NotesLocal
import io.brasarel.sdk.data.usecases.notes.GetNotes
import io.brasarel.sdk.domain.repo.ChannelsRepository
import io.brasarel.sdk.domain.usecases.GetCurrentUser
import io.brasarel.sdk.domain.usecases.GetCurrentUserFlow
import io.brasarel.sdk.domain.usecases.auth.GetAuthProvider
import io.brasarel.sdk.domain.usecases.channel.GetUserChannelsFlow
import io.brasarel.sdk.domain.usecases.channel.UpdateChannelNotificationPreference
import io.brasarel.sdk.domain.usecases.notes.GetNotesFlow
import io.brasarel.sdk.domain.usecases.posts.DeletePostUseCase
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsReactionsFlow
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsTranslationsFlow
import io.brasarel.sdk.domain.usecases.posts.GetRichTextUseCase
import io.brasarel.sdk.domain.usecases.posts.LoadPost
import io.brasarel.sdk.domain.usecases.posts.LoadUserPosts
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import io.brasarel.sdk.domain.usecases.search.DeleteAllPostSearchQueries
import io.brasarel.sdk.domain.usecases.search.DeletePostSearchQuery
import io.brasarel.sdk.domain.usecases.search.GetSearchQueries
import io.brasarel.sdk.domain.usecases.search.GetSearchQueriesDataSource
import io.brasarel.sdk.domain.usecases.search.PinPostSearchQuery
import io.brasarel.sdk.domain.usecases.search.SavePostSearchQuery
import io.brasarel.sdk.domain.usecases.search.UnPinPostSearchQuery
import org.koin.dsl.module

/**
 * Each definition is keyed by its class type, so each class appears once here; declaring the same
 * type again in a loaded module would clash with or override this entry, depending on the
 * container's override setting.
 */
val DataModule = module {

    // Definitions are resolved only when requested, so their order in this block does not decide
    // construction order.
    single { PreferenceStorage() }

    // Rich text
    single { RichTextRemote() }
    single { RichTextLocal() }
    factory { GetRichTextUseCase() }

    factory { GetUserChannelsFlow() }

    factory { LoadPost() }
    factory { LoadUserPosts() }

    single { ChannelsRepository() }

    single { NotesAPI() }
    single { NotesRemotes() }
    factory { GetNotes() }
    factory { GetNotesFlow() }
    single { NotesLocal() }

    single { PostsApi() }
    single { PostsRemote() }

    // Kept as single so every requester sees the same cache; as a factory, each requester would
    // get a separate instance and nothing stored by one would be visible to another.
    single { CommentsCache() }

    factory { SetPostReadUseCase() }

    factory { UpdateChannelNotificationPreference() }

    // This use case lives in the editor package but is registered here, so it can be injected only
    // where DataModule is loaded.
    factory { GetStoriesToPublishUseCase() }

    single { ChannelsRemote() }

    factory { GetAuthProvider() }

    factory { DeletePostUseCase() }

    // The search query use cases are all factories, so no instance is shared between callers;
    // switching one to single would share any state it holds across every caller.
    factory { GetSearchQueries() }
    factory { PinPostSearchQuery() }
    factory { SavePostSearchQuery() }
    factory { UnPinPostSearchQuery() }
    factory { GetSearchQueriesDataSource() }
    factory { DeletePostSearchQuery() }
    factory { DeleteAllPostSearchQueries() }

    factory { GetCurrentUser() }
    factory { GetCurrentUserFlow() }

    factory { GetAllPostsReactionsFlow() }
    factory { GetAllPostsTranslationsFlow() }
}
