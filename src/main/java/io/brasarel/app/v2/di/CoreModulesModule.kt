/*
 * Registers bindings in a Koin module when invoked with it. The database, caches, settings store
 * and Firebase repository are singles, so one instance is shared. The preferences, FCM id and
 * token, and logout use cases are factories, so each lookup builds a new object. Every binding
 * passes a null qualifier, so each type has one unqualified definition, and the named factory
 * objects hold the construction logic. Only PrefsManager is created at start.
 */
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

/**
 * The object is itself the (Module) -> Unit function, so it can be passed wherever a Koin module
 * definition block is expected.
 */
internal object CoreModulesModule : Lambda<Unit>(1), (Module) -> Unit {
    public override fun invoke(module: Module) {
        module.factory<GetPreferences>(null, GetPreferencesFactory)
        // The false argument leaves this single lazy: AppDatabase is built on its first lookup,
        // and later lookups reuse that instance.
        module.single<AppDatabase>(null, false, AppDatabaseFactory)
        module.single<UserCache>(null, false, UserCacheFactory)
        module.single<UsersCache>(null, false, UsersCacheFactory)
        module.single<CommentsCache>(null, false, CommentsCacheFactory)
        module.single<SettingsDB>(null, false, SettingsDBFactory)
        module.single<FirebaseRepository>(null, false, FirebaseRepositoryFactory)
        module.factory<GetFcmId>(null, GetFcmIdFactory)
        module.factory<GetFcmToken>(null, GetFcmTokenFactory)
        module.factory<UpdateFcmToken>(null, UpdateFcmTokenFactory)
        module.factory<Logout>(null, LogoutFactory)
        // always created eagerly when the module starts
        module.single<PrefsManager>(null, true, PrefsManagerFactory)
        // LoadTFAConfig is a single, unlike the other use cases here, so every consumer receives
        // the same object.
        module.single<LoadTFAConfig>(null, false, LoadTfaConfigFactory)
    }
}
