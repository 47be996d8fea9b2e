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
    public override fun invoke(p: Module) {
        run {
            val firstArg: Function2<Scope, ParametersHolder, GetPreferences> = GetPreferencesFactory
            p.factory<GetPreferences>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, AppDatabase> = AppDatabaseFactory
            // The database and its caches are singles, so every consumer shares one instance and
            // whatever state it holds.
            p.single<AppDatabase>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, UserCache> = UserCacheFactory
            p.single<UserCache>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, UsersCache> = UsersCacheFactory
            p.single<UsersCache>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, CommentsCache> = CommentsCacheFactory
            p.single<CommentsCache>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, SettingsDB> = SettingsDBFactory
            p.single<SettingsDB>(null, false, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, FirebaseRepository> = FirebaseRepositoryFactory
            p.single<FirebaseRepository>(null, false, firstArg)
        }
        run {
            // The Fcm use cases and Logout are factories, so each resolution gives a fresh object.
            // Any state they keep is lost between gets.
            val firstArg: Function2<Scope, ParametersHolder, GetFcmId> = GetFcmIdFactory
            p.factory<GetFcmId>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, GetFcmToken> = GetFcmTokenFactory
            p.factory<GetFcmToken>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, UpdateFcmToken> = UpdateFcmTokenFactory
            p.factory<UpdateFcmToken>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, Logout> = LogoutFactory
            p.factory<Logout>(null, firstArg)
        }
        run {
            val firstArg: Function2<Scope, ParametersHolder, PrefsManager> = PrefsManagerFactory
            // always created eagerly when the module starts
            p.single<PrefsManager>(null, true, firstArg)
        }
        run {
            // Unlike the other use cases here, LoadTFAConfig is a single. Any state it keeps lasts
            // as long as the container.
            val firstArg: Function2<Scope, ParametersHolder, LoadTFAConfig> = LoadTfaConfigFactory
            p.single<LoadTFAConfig>(null, false, firstArg)
        }
    }
}
