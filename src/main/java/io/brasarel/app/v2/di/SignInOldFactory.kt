/*
 * Builds the SignInOld use case for Koin from five unqualified scope lookups: the database, the
 * user, Firebase and content repositories, and preference storage.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.PreferenceStorage
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInOldFactory : Function2<Scope, ParametersHolder, SignInOld> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignInOld {
        // Arguments are positional and must match SignInOld's constructor order; if any of these
        // types has no definition, Koin fails the whole resolution.
        return SignInOld(
                scope.get<AppDatabase>(AppDatabase::class, null, null), scope.get<UserRepository>(UserRepository::class, null, null), scope.get<FirebaseRepository>(FirebaseRepository::class, null, null), scope.get<ContentRepository>(ContentRepository::class, null, null), scope.get<PreferenceStorage>(PreferenceStorage::class, null, null))
    }
}
