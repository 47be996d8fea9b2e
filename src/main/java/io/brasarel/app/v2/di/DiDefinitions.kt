/*
 * Koin definitions: each object is a function of the resolving Scope and the call's
 * ParametersHolder that builds one type, and none of them reads its parameters. Dependencies come
 * from scope.get, typed either explicitly or by the constructor parameter they fill. They are
 * resolved only when the definition runs, and a type missing from the container makes that lookup
 * throw. Two families sit side by side: the v2 AppDatabase and ContentRepository, and the sdk ones
 * imported as ContentDatabase and LegacyContentRepository. The Retrofit services are created on
 * the instance fetched with the JacksonRetrofit qualifier.
 */
package io.brasarel.app.v2.di

import io.brasarel.base.prefs.PrefsManager
import io.brasarel.config.Configuration
import io.brasarel.promotions.domain.interactor.GetPromotedChats
import io.brasarel.promotions.domain.interactor.IsUserAuthorized
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import io.brasarel.sdk.FirebaseRepositoryImpl
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.messaging.apis.ApiHelper
import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.api.content.ContentService
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.db.cache.CommentsCache
import io.brasarel.sdk.v2.data.db.cache.ContentCache
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.data.repository.content.ContentRepositoryImpl
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.data.repository.media.MediaRepositoryImpl
import io.brasarel.sdk.v2.data.repository.preferences.PreferencesRepositoryImpl
import io.brasarel.sdk.v2.data.repository.user.UserRepositoryImpl
import io.brasarel.sdk.v2.data.repository.users.UsersRepositoryImpl
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.repos.MediaRepository
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.repos.UsersRepository
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.GetForwardTargets
import io.brasarel.sdk.v2.domain.usecases.Logout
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
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmToken
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemo
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegisteredLiveData
import io.brasarel.sdk.v2.domain.usecases.user.UpdateFcmToken
import kotlinx.coroutines.flow.Flow
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import io.brasarel.sdk.messaging.apis.ApiFactory
import retrofit2.Retrofit
import io.brasarel.sdk.data.db.AppDatabase as ContentDatabase
import io.brasarel.sdk.data.repo.ContentRepository as LegacyContentRepository

/*
 * The definition objects that the module blocks of this package (CoreModulesModule,
 * DatabaseModuleModule, LocalModulesModule, NetworkModuleBlock, RepositoryModuleBlock,
 * ContentDefinitions, ContentModuleDefinitions, ModulesBlock) register: each builds one type from
 * what the container already holds.
 */

private typealias Def<T> = Function2<Scope, ParametersHolder, T>

// Database and caches: the Room database implements every cache interface.
internal object AppDatabaseFactory : Def<AppDatabase> {
    // Builds the v2 Room database from the Android context; the cache definitions below resolve it
    // from the container rather than building their own.
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AppDatabase.create(scope.androidContext())
}
internal object UserCacheFactory : Def<UserCache> {
    /**
     * Returns whatever AppDatabase the container supplies, typed as UserCache, so its lifetime
     * follows the AppDatabase definition; the next three definitions do the same for their
     * interfaces.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserCache = scope.get<AppDatabase>()
}
internal object UsersCacheFactory : Def<UsersCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UsersCache = scope.get<AppDatabase>()
}
internal object CommentsCacheFactory : Def<CommentsCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentsCache = scope.get<AppDatabase>()
}
internal object SettingsDBFactory : Def<SettingsDB> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsDB = scope.get<AppDatabase>()
}
internal object MemoryCacheFactory : Def<MemoryCache> {
    /**
     * Makes a new MemoryCache on every invoke.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MemoryCache()
}
internal object ContentCacheFactory : Def<ContentCache> {
    /**
     * ContentCache is served by the MemoryCache instance the container resolves, not by the Room
     * database.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentCache = scope.get<MemoryCache>()
}
internal object PrefsManagerFactory : Def<PrefsManager> {
    /**
     * PrefsManager is given the Application, not just any context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PrefsManager(scope.androidApplication())
}

// Firebase and user state use cases.
internal object FirebaseRepositoryFactory : Def<FirebaseRepository> {
    /**
     * The Firebase repository is built without anything from the container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseRepository = FirebaseRepositoryImpl()
}
internal object GetFcmIdFactory : Def<GetFcmId> {
    /**
     * scope.get() takes its type from GetFcmId's constructor parameter; if nothing of that type is
     * registered, Koin throws when this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFcmId(scope.get())
}
internal object GetFcmTokenFactory : Def<GetFcmToken> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFcmToken(scope.get())
}
internal object UpdateFcmTokenFactory : Def<UpdateFcmToken> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateFcmToken(scope.get())
}
internal object LogoutFactory : Def<Logout> {
    /**
     * Two dependencies, resolved in the order of Logout's constructor parameters, each by its own
     * type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = Logout(scope.get(), scope.get())
}
internal object GetUserTokenFactory : Def<GetUserToken> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetUserToken(scope.get())
}
internal object IsLoggedInFactory : Def<IsLoggedIn> {
    /**
     * This sign-in check and the ones below each take one dependency, resolved by the
     * constructor's parameter type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsLoggedIn(scope.get())
}
internal object IsUserDemoFactory : Def<IsUserDemo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsUserDemo(scope.get())
}
internal object IsUserDemoLiveDataFactory : Def<IsUserDemoLiveData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsUserDemoLiveData(scope.get())
}
internal object IsUserRegisteredFactory : Def<IsUserRegistered> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsUserRegistered(scope.get())
}
internal object IsUserRegisteredLiveDataFactory : Def<IsUserRegisteredLiveData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = IsUserRegisteredLiveData(scope.get())
}

// Network: the project's own client (token and FCM headers) and Retrofit instances.
internal object OkHttpClientFactory : Def<OkHttpClient> {
    /**
     * Both arguments are resolved by the types that ApiHelper.okHttpClient declares, so those must
     * be in the container before OkHttpClient is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ApiHelper.okHttpClient(scope.get(), scope.get())
}
internal object RetrofitFactory : Def<Retrofit> {
    /**
     * ApiHelper's Retrofit, built from whatever the container resolves for its parameter; the
     * content services below ask for Retrofit by the JacksonRetrofit qualifier instead.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ApiHelper.retrofit(scope.get())
}
/** The sdk's Jackson Retrofit (ApiFactory's mapper: Kotlin module, unknown fields skipped), which the content beans are written for. */
internal object JacksonRetrofitFactory : Def<Retrofit> {
    /**
     * The base URL is the api host of the Configuration in the container; the second argument is
     * resolved by the parameter type of ApiFactory.retrofit.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
        ApiFactory.retrofit(scope.get<Configuration>().api.host, scope.get())
}

// Repositories.
internal object UserRepositoryFactory : Def<UserRepository> {
    /**
     * Four dependencies, each resolved by the type of the matching UserRepositoryImpl parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository =
        UserRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
internal object MediaApiFactory : Def<MediaApi> {
    /**
     * MediaService is named explicitly here, and the context is the Android context of the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MediaApi(scope.get<MediaService>(), scope.androidContext())
}
internal object MediaRepositoryFactory : Def<MediaRepository> {
    /**
     * The single dependency is resolved by the parameter type of MediaRepositoryImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaRepository = MediaRepositoryImpl(scope.get())
}
internal object UsersRepositoryFactory : Def<UsersRepository> {
    /**
     * Two dependencies, resolved by the parameter types of UsersRepositoryImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UsersRepository =
        UsersRepositoryImpl(scope.get(), scope.get())
}
internal object PreferencesRepositoryFactory : Def<PreferencesRepository> {
    /**
     * Preferences are built from the Android context alone.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesRepository =
        PreferencesRepositoryImpl(scope.androidContext())
}

// Content (v2): the Retrofit services, remote, in-memory local store, repository and use cases.
internal object ContentServiceDefinition : Def<ContentService> {
    /**
     * Creates the ContentService interface on the Retrofit stored under the JacksonRetrofit
     * qualifier; without that registration the lookup fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentService =
        scope.get<Retrofit>(JacksonRetrofit).create(ContentService::class.java)
}
/** ChatApi's beans are Jackson-annotated (publishKey, subscribeKey, ...): the Jackson Retrofit reads them. */
internal object ChatApiDefinition : Def<ChatApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatApi = scope.get<Retrofit>(JacksonRetrofit).create(ChatApi::class.java)
}
internal object ContentRemoteDefinition : Def<ContentRemote> {
    /**
     * ContentRemote wraps one dependency, resolved by its parameter type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContentRemote(scope.get())
}
internal object ContentLocalDefinition : Def<ContentLocal> {
    /**
     * ContentLocal takes nothing from the container, so each invoke yields a separate instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContentLocal()
}
internal object ContentRepositoryImplDefinition : Def<ContentRepository> {
    /**
     * The repository joins two dependencies, resolved by the parameter types of
     * ContentRepositoryImpl.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentRepository =
        ContentRepositoryImpl(scope.get(), scope.get())
}
internal object ContentSyncDefinition : Def<ContentSync> {
    /**
     * This use case and each one down to LoadStoryItems take one dependency, resolved by the type
     * of their constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContentSync(scope.get())
}
internal object GetChannelUseCaseDefinition : Def<GetChannelUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetChannelUseCase(scope.get())
}
internal object GetChannelsDefinition : Def<GetChannels> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetChannels(scope.get())
}
internal object GetFeedTopNewsDefinition : Def<GetFeedTopNews> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFeedTopNews(scope.get())
}
internal object GetFeedMoreNewsDefinition : Def<GetFeedMoreNews> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetFeedMoreNews(scope.get())
}
internal object LoadCachedStoriesUseCaseDefinition : Def<LoadCachedStoriesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadCachedStoriesUseCase(scope.get())
}
internal object GetCachedPinnedStoryDefinition : Def<GetCachedPinnedStory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetCachedPinnedStory(scope.get())
}
internal object LoadMorePinnedStoryDefinition : Def<LoadMorePinnedStory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadMorePinnedStory(scope.get())
}
internal object LoadStoryWithItemsDefinition : Def<LoadStoryWithItems> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadStoryWithItems(scope.get())
}
internal object LoadStoryItemsDefinition : Def<LoadStoryItems> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LoadStoryItems(scope.get())
}
internal object GetForwardTargetsDefinition : Def<GetForwardTargets> {
    /**
     * GetForwardTargets is the one use case here with two dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetForwardTargets(scope.get(), scope.get())
}
internal object SaveActiveChannelDefinition : Def<SaveActiveChannel> {
    /**
     * SaveActiveChannel is built with no dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SaveActiveChannel()
}

// Content (sdk data layer): Retrofit services, the Room database and the repository over them.
internal object ContentApiDefinition : Def<ContentApi> {
    /**
     * The sdk content API is created on the JacksonRetrofit instance, like the v2 services.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentApi = scope.get<Retrofit>(JacksonRetrofit).create(ContentApi::class.java)
}
internal object PostSearchApiDefinition : Def<PostSearchApi> {
    /**
     * Post search also uses the JacksonRetrofit instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PostSearchApi =
        scope.get<Retrofit>(JacksonRetrofit).create(PostSearchApi::class.java)
}
internal object AppDatabaseDefinition : Def<ContentDatabase> {
    /**
     * The sdk Room database (ContentDatabase), a different class from the v2 AppDatabase built
     * above, is also made from the Android context.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContentDatabase.create(scope.androidContext())
}
internal object PostSearchRemoteDefinition : Def<PostSearchRemote> {
    /**
     * PostSearchRemote takes one dependency, resolved by its parameter type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PostSearchRemote(scope.get())
}
internal object ContentRepositoryDefinition : Def<LegacyContentRepository> {
    /**
     * The legacy repository takes five dependencies, each resolved in order by the type of its
     * constructor parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LegacyContentRepository(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}

// Promotions: the interactors over the promotions repository and the sign-in state.
internal object IsUserAuthorizedFactory : Def<IsUserAuthorized> {
    /**
     * IsUserAuthorizedImpl is built with nothing from the container.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserAuthorized = IsUserAuthorizedImpl()
}
internal object GetPromotedChatsFactory : Def<GetPromotedChats> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPromotedChats {
        // The repository is resolved once, when this definition runs, and the object below keeps
        // it.
        val repo = scope.get<ChatPromotionRepo>()
        return object : GetPromotedChats {
            // Returns the repository's flow of promoted chats for the channel unchanged; the
            // suspend call only forwards it.
            override suspend fun invoke(channelId: Long): Flow<List<PromotedChat>> = repo.getPromotedChats(channelId)
        }
    }
}
