package io.brasarel.sdk

import android.app.Application
import android.content.Context
import androidx.work.WorkManager
import io.brasarel.app.ConfigurationImpl
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.config.Configuration
import io.brasarel.sdk.data.PreferenceStorage
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.api.notes.NotesAPI
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.api.posts.PostsApi
import io.brasarel.sdk.data.api.posts.PostsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.sdk.messaging.apis.ApiHelper
import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.data.repository.user.UserRepositoryImpl
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.Logout
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemo
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import io.brasarel.sdk.v2.domain.usecases.user.IsUserRegistered
import io.brasarel.stubserver.StubServer
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.nio.file.Path
import io.brasarel.sdk.v2.data.db.AppDatabase as SettingsDatabase

/**
 * The sdk as the app's Koin start wires it (its definitions written out here), against the
 * stand-in server. Brasarel is one object per test JVM and binds its Koin lookups once, so the
 * tests that go through it share these instances; start() restarts Koin over them.
 */
object SdkTestGraph {
    val server: StubServer = StubServer.start(0, Path.of("stubs/seed.json"))

    /** The app's configuration, with the api host pointing at the stand-in server. */
    private val configuration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Configuration::class.java)) { _, m, args ->
        if (m.name == "getApi") object : Configuration.ApiConfiguration { override val host = server.url() }
        else m.invoke(ConfigurationImpl, *(args ?: emptyArray()))
    } as Configuration
    private val app = RuntimeEnvironment.getApplication()
    val db: AppDatabase = AppDatabase.create(app)
    val settings: SettingsDatabase = SettingsDatabase.create(app)

    /** Firebase is a vendor service: a fixed push token and installation id. */
    val firebase = object : FirebaseRepository {
        override suspend fun getFcmToken(): String = "fcm-token"
        override suspend fun getFcmId(): String = "fcm-id"
        override suspend fun clear() {}
    }

    private val client: OkHttpClient by lazy { ApiHelper.okHttpClient(GetUserToken(settings), GetFcmId(firebase)) }
    private val retrofit: Retrofit by lazy { ApiHelper.retrofit(client) }
    /** The sdk's Jackson Retrofit (ApiFactory's mapper), which the content beans are written for. */
    private val jackson: Retrofit by lazy { ApiFactory.retrofit(server.url(), client) }
    val content: ContentRepository by lazy {
        ContentRepository(
            jackson.create(ContentApi::class.java), db,
            PostSearchRemote(jackson.create(PostSearchApi::class.java)),
            PostsRemote(jackson.create(PostsApi::class.java), configuration),
            NotesRemotes(jackson.create(NotesAPI::class.java))
        )
    }
    val signIn: SignInOld by lazy {
        val users = UserRepositoryImpl(
            UserApi(retrofit.create(UserService::class.java)),
            MediaApi(retrofit.create(MediaService::class.java), app), settings, settings
        )
        SignInOld(db, users, firebase, content, PreferenceStorage(app))
    }

    private val modules = module {
        single<Configuration> { configuration }
        single<Context> { app }
        single<Application> { app }
        single { db }
        single { settings }
        single { IsLoggedIn(settings) }
        single { IsUserDemo(settings) }
        single { IsUserRegistered(settings) }
        single { IsUserDemoLiveData(settings) }
        single { GetMeBlocking(settings) }
        single { GetMeAsync(settings) }
        single { GetUserToken(settings) }
        single { Logout(settings, firebase) }
        single { PrefsManager(app) }
        single { client }
        single { retrofit }
        single { content }
    }

    /** What the app's start does: Koin, WorkManager (androidx.startup in the app), Brasarel.setup. */
    fun start() {
        stopKoin()
        startKoin { modules(modules) }
        runCatching { WorkManager.initialize(app, androidx.work.Configuration.Builder().build()) }
        Brasarel.setup(RuntimeEnvironment.getApplication())
    }
}
