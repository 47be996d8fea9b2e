package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.settings.GetPreferences
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.cache.CommentsCache
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.db.cache.UsersCache
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.Logout
import io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmToken
import io.brasarel.sdk.v2.domain.usecases.user.UpdateFcmToken

import kotlin.jvm.internal.Lambda

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module body. Factory entries build a new instance on every get, while single entries build
 * one instance per Koin container. A single is created on its first request unless its flag asks
 * for eager creation.
 */
internal object CoreModulesModule : Lambda<Unit>(1), (Module) -> Unit {
    public override fun invoke(module: Module) {
        run {
            val firstArg: Function2<Scope, ParametersHolder, GetPreferences> = GetPreferencesFactory
            module.factory<GetPreferences>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, AppDatabase> = AppDatabaseFactory
            // The database and its caches are singles, so every consumer shares one instance and
            // whatever state it holds.
            module.single<AppDatabase>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, UserCache> = UserCacheFactory
            module.single<UserCache>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, UsersCache> = UsersCacheFactory
            module.single<UsersCache>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, CommentsCache> = CommentsCacheFactory
            module.single<CommentsCache>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, SettingsDB> = SettingsDBFactory
            module.single<SettingsDB>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, FirebaseRepository> = FirebaseRepositoryFactory
            module.single<FirebaseRepository>(null, false, firstArg)
        }
        run {
            // The Fcm use cases and Logout are factories, so each resolution gives a fresh object.
            // Any state they keep is lost between gets.
            val firstArg: Function2<Scope, ParametersHolder, GetFcmId> = GetFcmIdFactory
            module.factory<GetFcmId>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, GetFcmToken> = GetFcmTokenFactory
            module.factory<GetFcmToken>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, UpdateFcmToken> = UpdateFcmTokenFactory
            module.factory<UpdateFcmToken>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, Logout> = LogoutFactory
            module.factory<Logout>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, PrefsManager> = PrefsManagerFactory
            // always created eagerly when the module starts
            module.single<PrefsManager>(null, true, firstArg)
        }
        run {
            // Unlike the other use cases here, LoadTFAConfig is a single. Any state it keeps lasts
            // as long as the container.
            val firstArg: Function2<Scope, ParametersHolder, LoadTFAConfig> = LoadTfaConfigFactory
            module.single<LoadTFAConfig>(null, false, firstArg)
        }
    }
}
